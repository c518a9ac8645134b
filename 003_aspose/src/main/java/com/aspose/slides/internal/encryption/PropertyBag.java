package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The entries of a drawing property table record: six-byte fixed entries (identifier word and
 * 32-bit value), then the extra data of the complex entries in the same order. Entries keep the
 * order they were read in; new identifiers are inserted in ascending order.
 */
public class PropertyBag {
    /**
     * Identifiers whose complex data is an array with a six-byte count/size header.
     */
    private static final int[] ARRAY_IDS = {
            0x0145, 0x0146, 0x0151, 0x0152, 0x0155, 0x0156, 0x0157, 0x0158, 0x0159,
            0x0197, 0x01CE, 0x0383, 0x03A0
    };

    private final List<PropertyValue> properties = new List<PropertyValue>();

    public PropertyBag() {
    }

    public final int getPropertyCount() {
        return properties.size();
    }

    public final int getCount() {
        return properties.size();
    }

    /**
     * The entry with the given identifier, or null.
     */
    public final PropertyValue getProperty(int id) {
        int index = indexOf(id);
        return index < 0 ? null : properties.get_Item(index);
    }

    public final PropertyValue get(int id) {
        return getProperty(id);
    }

    public final boolean containsProperty(int id) {
        return indexOf(id) >= 0;
    }

    /**
     * Stores the entry under its own identifier, replacing an entry with the same identifier in
     * place, or inserting it before the first entry with a larger identifier.
     */
    public final void set(PropertyValue property) {
        int index = indexOf(property.getId());
        if (index >= 0) {
            properties.set_Item(index, property);
            return;
        }
        int position = properties.size();
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get_Item(i).getId() > property.getId()) {
                position = i;
                break;
            }
        }
        properties.insertItem(position, property);
    }

    public final void setProperty(PropertyValue property) {
        set(property);
    }

    /**
     * Stores the entry under the given identifier, which must be the entry's own.
     */
    public final void setProperty(int id, PropertyValue property) {
        if (property.getId() != (id & 0x3FFF)) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "The property identifier does not match the key.", "id");
        }
        set(property);
    }

    public final void add(PropertyValue property) {
        set(property);
    }

    public final void addProperty(PropertyValue property) {
        set(property);
    }

    public final void addValue(PropertyValue property) {
        set(property);
    }

    public final void setFillState(FillState fillState) {
        set(fillState);
    }

    /**
     * Removes the entry with the given identifier; returns false when there was none.
     */
    public final boolean removeProperty(int id) {
        int index = indexOf(id);
        if (index < 0) {
            return false;
        }
        properties.removeAt(index);
        return true;
    }

    public final boolean remove(int id) {
        return removeProperty(id);
    }

    /**
     * Copies into the target table every entry of this table whose identifier the target does not
     * hold yet; the target's own entries are kept.
     */
    public final void copyTo(PropertyBag target) {
        for (int i = 0; i < properties.size(); i++) {
            if (!target.containsProperty(properties.get_Item(i).getId())) {
                target.set(properties.get_Item(i));
            }
        }
    }

    public final void clear() {
        properties.clear();
    }

    /**
     * The byte count of the table as written: six bytes per entry plus the complex data.
     */
    public final int getSize() {
        int size = 0;
        for (int i = 0; i < properties.size(); i++) {
            PropertyValue property = properties.get_Item(i);
            size += 6;
            if (property.isComplex()) {
                size += property.getOperand();
            }
        }
        return size;
    }

    /**
     * Reads count entries from a record body of the given length. Complex data that would run
     * past the body is cut to what the body holds.
     */
    public final void read(BinaryReader reader, short count, int length) {
        long start = reader.getBaseStream().getPosition();
        long end = start + (length & 0xFFFFFFFFL);
        int entries = count & 0xFFF;
        if (entries * 6L > (length & 0xFFFFFFFFL)) {
            entries = (int) ((length & 0xFFFFFFFFL) / 6);
        }
        List<PropertyValue> complex = new List<PropertyValue>();
        for (int i = 0; i < entries; i++) {
            int opid = reader.readUInt16();
            int op = reader.readInt32();
            PropertyValue property = create(opid, op);
            properties.addItem(property);
            if (property.isComplex()) {
                complex.addItem(property);
            }
        }
        for (int i = 0; i < complex.size(); i++) {
            PropertyValue property = complex.get_Item(i);
            long left = end - reader.getBaseStream().getPosition();
            if (left <= 0) {
                ((Block) property).resize(0);
                continue;
            }
            if (property instanceof ElementTable) {
                property.readFrom(reader);
            } else {
                Block block = (Block) property;
                if (block.getLength() > left) {
                    block.resize((int) left);
                }
                block.readFrom(reader);
            }
        }
    }

    public final void write(ByteBufferWriter writer) {
        for (int i = 0; i < properties.size(); i++) {
            PropertyValue property = properties.get_Item(i);
            writer.writeUInt16(property.getOpid());
            writer.writeInt32(property.getOperand());
        }
        for (int i = 0; i < properties.size(); i++) {
            PropertyValue property = properties.get_Item(i);
            if (property.isComplex()) {
                property.writeComplexData(writer);
            }
        }
    }

    private static PropertyValue create(int opid, int op) {
        int id = opid & 0x3FFF;
        boolean blipId = (opid & 0x4000) != 0;
        if ((opid & 0x8000) != 0) {
            if (isArray(id)) {
                return new ElementTable(id, op);
            }
            return new Block(id, op);
        }
        if (!blipId && (id & 0x3F) == 0x3F) {
            switch (id) {
                case 0x7F: {
                    LockValues locks = new LockValues();
                    locks.setBits(op);
                    return locks;
                }
                case 0x13F:
                    return new ColorModeFlags(op & 0xFFFFFFFFL);
                case 0x1BF:
                    return new com.aspose.slides.internal.escher.ShapeFlags(op & 0xFFFFFFFFL);
                case 0x1FF:
                    return new FillState(op);
                case 0x23F:
                    return new com.aspose.slides.internal.properties.EffectFlags(op);
                case 0x2BF:
                    return new ShapeFlags(op);
                case 0x2FF:
                    return new RigFlags(op);
                case 0x33F:
                    return new ShapeStyleState(op);
                case 0x3BF: {
                    GroupShapeBooleanProperties flags = new GroupShapeBooleanProperties();
                    flags.setBits(op);
                    return flags;
                }
                default:
                    return new BooleanProperty(id, op);
            }
        }
        if (!blipId && id == 927) {
            return new TableFlagsProperty(op);
        }
        return new PatternRef(id, blipId, op & 0xFFFFFFFFL);
    }

    private static boolean isArray(int id) {
        for (int i = 0; i < ARRAY_IDS.length; i++) {
            if (ARRAY_IDS[i] == id) {
                return true;
            }
        }
        return false;
    }

    private int indexOf(int id) {
        int key = id & 0x3FFF;
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get_Item(i).getId() == key) {
                return i;
            }
        }
        return -1;
    }
}
