package com.aspose.opentype;

/**
 * Reads big-endian values from bytes held in memory (the streams of a compressed glyph table, a
 * font being assembled), under the names the MicroType-style glyph code uses.
 */
class ByteReader extends TableReader
{
    ByteReader(byte[] data)
    {
        super(data);
    }

    /**
     * Gets the position of the next byte to read, as {@link #getPosition()}.
     */
    public int position()
    {
        return getPosition();
    }

    /**
     * Gets the number of bytes.
     */
    public int length()
    {
        return getLength();
    }

    /**
     * Reads one byte, as {@link #readByte()}.
     */
    public byte readRawByte()
    {
        return readByte();
    }

    public short readShort()
    {
        return readInt16();
    }

    public int readUShort()
    {
        return readUInt16();
    }

    public int readUnsignedShort()
    {
        return readUInt16();
    }

    public int readInt()
    {
        return readInt32();
    }
}
