package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;

/**
 * A subtable of an OpenType layout table (GSUB, GPOS, GDEF): a structure at a position in the font
 * file, whose own offsets count from that position. Subclasses read themselves in {@link #read}.
 */
public abstract class OpenTypeTable
{
    /**
     * The position of the subtable in the font file.
     */
    protected long offset;

    /**
     * @param offset The position of the subtable in the font file.
     */
    OpenTypeTable(long offset)
    {
        this.offset = offset & 0xFFFFFFFFL;
    }

    /**
     * @param parentOffset The position of the structure the offset counts from.
     * @param offset The offset of the subtable from there.
     */
    OpenTypeTable(long parentOffset, long offset)
    {
        this((parentOffset & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL));
    }

    /**
     * Gets the position of the subtable in the font file.
     */
    public long getOffset()
    {
        return offset;
    }

    /**
     * Reads the subtable.
     *
     * @param reader The reader over the font file.
     * @param type The class of the table that asked for it (or of the subtables to make).
     */
    abstract void read(BinaryReader reader, Class<?> type);

    /**
     * Reads a subtable; the reader is left where the subtable ends.
     *
     * @throws FormatException When the subtable has offset 0 (no subtable).
     */
    static <T extends OpenTypeTable> T readTable(T table, BinaryReader reader, Class<?> type)
    {
        if (table.getOffset() == 0L)
        {
            throw new FormatException("Trying to load table with zero offset");
        }
        table.read(reader, type);
        return table;
    }

    /**
     * Reads a subtable, as {@link #readTable}.
     */
    static <T extends OpenTypeTable> T loadTable(T table, BinaryReader reader, Class<?> type)
    {
        return readTable(table, reader, type);
    }

    /**
     * Reads a 16-bit count and that many unsigned 16-bit values (offsets or glyph ids).
     *
     * @param reader The reader, at the count.
     */
    static List<Integer> readIntList(BinaryReader reader)
    {
        int count = reader.readUInt16Value() & 0xFFFF;
        List<Integer> values = new List<Integer>(count);
        for (int i = 0; i < count; i++)
        {
            values.addItem(Integer.valueOf(reader.readUInt16Value() & 0xFFFF));
        }
        return values;
    }
}
