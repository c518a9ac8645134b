package com.aspose.opentype;

import com.aspose.slides.exceptions.EndOfStreamException;

/**
 * Writes big-endian values into a byte array of fixed size, at a position that can be moved.
 */
public class ByteWriter
{
    private final byte[] data;
    private int position;

    public ByteWriter(byte[] data)
    {
        this.data = data;
    }

    /**
     * Gets the position of the next byte to write.
     */
    public int position()
    {
        return position;
    }

    /**
     * Moves to a position counted from the start of the array.
     */
    public void setPosition(int value)
    {
        position = value;
    }

    /**
     * Moves to a position, as {@link #setPosition}.
     */
    public void seek(int value)
    {
        position = value;
    }

    public void writeByte(byte value)
    {
        if (position >= data.length)
        {
            throw new EndOfStreamException("Unable to write beyond the end of the array.");
        }
        data[position++] = value;
    }

    public void writeInt16(short value)
    {
        writeByte((byte) (value >> 8));
        writeByte((byte) value);
    }

    public void writeShort(short value)
    {
        writeInt16(value);
    }

    public void writeUInt16(int value)
    {
        writeInt16((short) value);
    }

    public void writeUShort(int value)
    {
        writeInt16((short) value);
    }

    public void writeInt32(int value)
    {
        writeByte((byte) (value >> 24));
        writeByte((byte) (value >> 16));
        writeByte((byte) (value >> 8));
        writeByte((byte) value);
    }

    public void writeUInt32(long value)
    {
        writeInt32((int) value);
    }

}
