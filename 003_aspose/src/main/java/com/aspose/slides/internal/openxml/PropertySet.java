package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.PptReadException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.PropVariant;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;

import java.util.Iterator;

/**
 * One section of a binary property set stream. Properties are keyed by numeric id: id 0 holds the
 * table of property names and id 1 the code page. It is stored as size, count, an id/offset table,
 * then the values in id order.
 */
public class PropertySet {

    private static final String HYPERLINKS_NAME = "_PID_HLINKS";

    /** Kept sorted by id, so toBytes writes the table and the values in ascending id order. */
    private final SortedList<Long, ByteSerializable> properties = new SortedList<Long, ByteSerializable>();

    /** 1252 is the fallback for a read section with no usable code page. */
    private int codePage = 1252;

    private CodePageStringTable names;

    /**
     * A new section holds the name table at id 0, code page 1200 at id 1 and an empty hyperlink
     * table at id 2, named "_PID_HLINKS" in the name table.
     */
    public PropertySet() {
        codePage = 1200;
        names = new CodePageStringTable(new byte[4], codePage);
        properties.set_Item(0L, names);
        properties.set_Item(1L, new BinaryVariant((short) codePage));
        names.getEntries().set_Item(2L, HYPERLINKS_NAME);
        properties.set_Item(2L, new NameTable());
    }

    /**
     * Reads the section that starts at offset in data; the offsets in its table are relative to
     * that start. With readHyperlinks the "_PID_HLINKS" value is read into a NameTable.
     */
    PropertySet(byte[] data, int offset, boolean readHyperlinks) {
        if (offset < 0 || offset + 8 > data.length)
            throw new PptReadException("Invalid property set section (Offset)");

        long sectionSize = BinaryConverter.readUInt32(data, offset);
        long propertyCount = BinaryConverter.readUInt32(data, offset + 4);
        // A size or count with the low 16 bits clear and higher bits set was written big-endian.
        if ((sectionSize & 0xFFFFL) == 0 && (sectionSize & ~0xFFFFL) != 0)
            throw new PptReadException("Property set stored in BigEndian format (Size)");
        if ((propertyCount & 0xFFFFL) == 0 && (propertyCount & ~0xFFFFL) != 0)
            throw new PptReadException("Property set stored in BigEndian format (Number)");
        if (sectionSize < 8 || propertyCount > (sectionSize - 8) / 8 || offset + sectionSize > data.length)
            throw new PptReadException("Invalid property set section (Number)");

        // Keyed by offset so that each value runs up to the next one, the last to the section end.
        SortedList<Long, Long> idsByOffset = new SortedList<Long, Long>();
        for (int i = 0; i < propertyCount; i++) {
            long id = BinaryConverter.readUInt32(data, offset + 8 + i * 8);
            long valueOffset = BinaryConverter.readUInt32(data, offset + 12 + i * 8);
            if (valueOffset > sectionSize)
                throw new PptReadException("Invalid property set section (Offset)");
            idsByOffset.set_Item(valueOffset, id);
        }

        byte[] nameTableBytes = null;
        for (int i = 0; i < idsByOffset.size(); i++) {
            long start = idsByOffset.getKey(i);
            long end = (i + 1 < idsByOffset.size()) ? idsByOffset.getKey(i + 1) : sectionSize;
            long id = idsByOffset.getByIndex(i);
            byte[] value = BinaryConverter.copyRange(data, offset + (int) start, (int) (end - start));
            // The name table is decoded after the code page is known.
            if (id == 0)
                nameTableBytes = value;
            else
                properties.set_Item(id, new BinaryVariant(value));
        }

        if (properties.containsKey(1L) && properties.get_Item(1L) instanceof BinaryVariant) {
            short[] value = {0};
            if (((BinaryVariant) properties.get_Item(1L)).tryGetShort(value))
                codePage = value[0] & 0xFFFF;
        }

        if (nameTableBytes != null) {
            names = new CodePageStringTable(nameTableBytes, codePage);
            properties.set_Item(0L, names);
        }

        if (!readHyperlinks || names == null)
            return;

        Iterator iterator = names.getEntries().iterator();
        while (iterator.hasNext()) {
            KeyValuePair<Long, String> entry = (KeyValuePair<Long, String>) iterator.next();
            if (StringExtensions.isEqual(entry.getValue(), HYPERLINKS_NAME)
                    && properties.get_Item(entry.getKey()) instanceof BinaryVariant) {
                properties.set_Item(entry.getKey(), new NameTable((BinaryVariant) properties.get_Item(entry.getKey())));
            }
        }
    }

    /** The values by id. */
    public final SortedList<Long, ByteSerializable> getProperties() {
        return properties;
    }

    /** The table of property names by id, or null when the section has none. */
    public final CodePageStringTable getNames() {
        return names;
    }

    /** Whether a value is stored under the id. */
    public final boolean containsId(long id) {
        return properties.containsKey(id);
    }

    /** The id after the highest one in use. */
    public final long getNextId() {
        if (properties.size() == 0)
            return 0;
        return (properties.getKey(properties.size() - 1) + 1) & 0xFFFFFFFFL;
    }

    /**
     * Stores the value under the name: an existing name keeps its id, a new one takes the lowest
     * free id from 2 up.
     */
    public final void setValue(String name, ByteSerializable value) {
        if (names == null) {
            names = new CodePageStringTable(new byte[4], codePage);
            properties.set_Item(0L, names);
        }

        int index = names.getEntries().indexOfValue(name);
        if (index >= 0) {
            properties.set_Item(names.getEntries().getKey(index), value);
            return;
        }

        long id = 2;
        while (properties.containsKey(id))
            id++;
        names.getEntries().set_Item(id, name);
        properties.set_Item(id, value);
    }

    /** Removes the name and its value; an unknown name is ignored. */
    public final void removeProperty(String name) {
        if (names == null)
            return;

        int index = names.getEntries().indexOfValue(name);
        if (index < 0)
            return;

        long id = names.getEntries().getKey(index);
        names.getEntries().removeItemByKey(id);
        properties.removeItemByKey(id);
    }

    /** The section bytes: size, count, the id/offset table, then every value. */
    public final byte[] toBytes() {
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        int count = properties.size();
        byte[][] values = new byte[count][];
        int size = 8 + count * 8;
        for (int i = 0; i < count; i++) {
            values[i] = properties.getByIndex(i).toBytes();
            size += values[i].length;
        }

        writer.writeUInt32(size & 0xFFFFFFFFL);
        writer.writeUInt32(count);
        int valueOffset = 8 + count * 8;
        for (int i = 0; i < count; i++) {
            writer.writeUInt32(properties.getKey(i));
            writer.writeUInt32(valueOffset);
            valueOffset += values[i].length;
        }

        for (int i = 0; i < count; i++)
            writer.writeBytes(values[i]);

        writer.flush();
        return stream.toArray();
    }

    private BinaryVariant getVariant(long id) {
        ByteSerializable value = properties.containsKey(id) ? properties.get_Item(id) : null;
        return (value instanceof BinaryVariant) ? (BinaryVariant) value : null;
    }

    /** Looks the name up in the name table; on a miss id[0] is 0 and false is returned. */
    public final boolean tryGetLong(String name, long[] id) {
        int index = (names == null) ? -1 : names.getEntries().indexOfValue(name);
        id[0] = (index >= 0) ? names.getEntries().getKey(index) : 0;
        return index >= 0;
    }

    /** The raw 8-byte file time stored under the id. */
    public final boolean tryGetLong(long id, long[] value) {
        BinaryVariant variant = getVariant(id);
        if (variant != null)
            return variant.tryGetLong(value);
        value[0] = 0;
        return false;
    }

    /** The string under the id, decoded with the section's code page. */
    public final boolean tryGetString(long id, String[] value) {
        BinaryVariant variant = getVariant(id);
        if (variant != null)
            return variant.tryGetString(value, codePage);
        value[0] = StringExtensions.Empty;
        return false;
    }

    /** The file time under the id, copied into value[0]. */
    public final boolean tryGetPropVariant(long id, DateTime[] value) {
        BinaryVariant variant = getVariant(id);
        if (variant != null)
            return variant.tryGetBigInteger(value);
        PropVariant.fromLong(0).copyFrom(value[0]);
        return false;
    }

    /** The blob under the id. */
    public final boolean tryGetBlob(long id, LengthPrefixedString[] value) {
        BinaryVariant variant = getVariant(id);
        if (variant != null)
            return variant.tryGetBlob(value);
        value[0] = null;
        return false;
    }

    public final boolean tryGetInt(String name, int[] value) {
        long[] id = {0};
        BinaryVariant variant = tryGetLong(name, id) ? getVariant(id[0]) : null;
        if (variant != null)
            return variant.tryGetInt(value);
        value[0] = 0;
        return false;
    }

    public final boolean tryGetBoolean(String name, boolean[] value) {
        long[] id = {0};
        BinaryVariant variant = tryGetLong(name, id) ? getVariant(id[0]) : null;
        if (variant != null)
            return variant.tryGetBoolean(value);
        value[0] = false;
        return false;
    }

    public final boolean tryGetFloat(String name, float[] value) {
        long[] id = {0};
        BinaryVariant variant = tryGetLong(name, id) ? getVariant(id[0]) : null;
        if (variant != null)
            return variant.tryGetFloat(value);
        value[0] = 0;
        return false;
    }

    public final boolean tryGetDouble(String name, double[] value) {
        long[] id = {0};
        BinaryVariant variant = tryGetLong(name, id) ? getVariant(id[0]) : null;
        if (variant != null)
            return variant.tryGetDouble(value);
        value[0] = 0;
        return false;
    }

    public final boolean tryGetPropVariant(String name, DateTime[] value) {
        long[] id = {0};
        if (tryGetLong(name, id))
            return tryGetPropVariant(id[0], value);
        PropVariant.fromLong(0).copyFrom(value[0]);
        return false;
    }

    public final boolean tryGetString(String name, String[] value) {
        long[] id = {0};
        if (tryGetLong(name, id))
            return tryGetString(id[0], value);
        value[0] = StringExtensions.Empty;
        return false;
    }
}
