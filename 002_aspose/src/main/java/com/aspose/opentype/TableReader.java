package com.aspose.opentype;

import com.aspose.slides.exceptions.EndOfStreamException;

/**
 * Reads big-endian values from the bytes of one font table held in memory. Also reads OpenType
 * layout subtables from a font file ({@link #readTable}).
 */
public class TableReader
{
    private final byte[] data;
    private int position;

    public TableReader(byte[] data)
    {
        this.data = data;
    }

    /**
     * Reads a layout subtable from a font file, as {@link OpenTypeTable#readTable}.
     */
    static <T extends OpenTypeTable> T readTable(T table, BinaryReader reader, Class<?> type)
    {
        return OpenTypeTable.readTable(table, reader, type);
    }

    /**
     * Gets the position of the next byte to read.
     */
    public int getPosition()
    {
        return position;
    }

    /**
     * Gets the number of bytes of the table.
     */
    public int getLength()
    {
        return data.length;
    }

    /**
     * Moves to a position counted from the start of the table.
     */
    public void seek(int position)
    {
        this.position = position;
    }

    private int next()
    {
        if (position >= data.length)
        {
            throw new EndOfStreamException("Unable to read beyond the end of the table.");
        }
        return data[position++] & 0xFF;
    }

    public byte readByte()
    {
        return (byte) next();
    }

    public short readInt16()
    {
        int hi = next();
        return (short) ((hi << 8) | next());
    }

    public int readUInt16()
    {
        return readInt16() & 0xFFFF;
    }

    public int readInt32()
    {
        int b0 = next();
        int b1 = next();
        int b2 = next();
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | next();
    }

    public long readUInt32()
    {
        return readInt32() & 0xFFFFFFFFL;
    }

    public long readInt64()
    {
        long hi = readUInt32();
        return (hi << 32) | readUInt32();
    }
}
