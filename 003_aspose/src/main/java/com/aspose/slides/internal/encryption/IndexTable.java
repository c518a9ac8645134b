package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The tertiary drawing property table of a shape (record type 0xF122): a property table like the
 * primary one, with the shape's index list kept as property 928.
 */
public class IndexTable extends ShapeTextProperties {

    private int[] indices = null;

    private final PropertyBag table = getProperties();

    public final PropertyBag getTable() {
        return table;
    }

    /**
     * The property table that entries are written into; it always exists, so callers that make
     * sure of it before writing get it as it is.
     */
    public final PropertyBag ensureProperties() {
        return table;
    }

    public IndexTable() {
        super();
        getHeader().setRecordType(61730);
        getHeader().setVersion((byte) 0x03);
        setIndices(null);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        table.clear();
        // Clearing first keeps properties from an earlier read from mixing with the new ones.
        table.read(reader, getHeader().getInstance(), getHeader().getLength());
        ElementTable et = ValueConverter.castTo(getTable().getProperty(928), ElementTable.class);
        if (et != null) {
            // The mask reads the element count as unsigned 16-bit, so at most 65535 indices.
            int count = et.getElementCount() & 0xFFFF;
            indices = new int[count];
            for (int i = 0; i < count; i++) {
                // Elements are unsigned 32-bit; casting to int turns values above
                // Integer.MAX_VALUE negative, and writeIndices masks them back.
                indices[i] = (int) et.getElement(i);
            }
        }
    }

    // stores the indices in the property table as property 928
    private void writeIndices() {
        int count = indices.length;
        ElementTable et = new ElementTable(928, ValueHelper.toUnsignedInt(count), 4);
        for (int index = 0; index < count; index++) {
            et.setElement(index, (long) indices[index] & 0xFFFFFFFFL);
        }
        getTable().setProperty(928, et);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // An empty index list leaves property 928 untouched, so a table read earlier keeps its old
        // entry.
        if ((indices != null) && (indices.length > 0)) {
            writeIndices();
        }

        // The header instance carries the property count, so it must be set after writeIndices may
        // have added property 928.
        getHeader().setInstance((short) (table.getPropertyCount()));
        table.write(writer);
    }

    @Override
    public int getContentSize() {
        if ((indices != null) && (indices.length > 0)) {
            // Indices are pushed into the table before measuring, so the size includes property
            // 928.
            writeIndices();
        }

        return table.getSize();
    }

    public final int[] getIndices() {
        return indices;
    }

    public final void setIndices(int[] value) {
        // Null is stored as an empty array, so getIndices never returns null after construction.
        if (value != null) {
            indices = value;
        } else {
            indices = new int[0];
        }
    }

    public final boolean isEnabled() {
        BooleanProperty bp = ValueConverter.castTo(getTable().getProperty(927), BooleanProperty.class);
        if (bp != null) {
            return bp.getValue();
        }

        return false;
    }
}
