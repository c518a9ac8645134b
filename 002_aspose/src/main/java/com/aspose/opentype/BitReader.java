package com.aspose.opentype;

import com.aspose.slides.exceptions.EndOfStreamException;

/**
 * Reads single bits and bit fields from a byte array, the most significant bit of each byte
 * first, as the compressed font data (MicroType Express) stores them.
 */
public class BitReader
{
    private final byte[] data;
    private final boolean bytePositions;
    private long bitPosition;

    /**
     * Makes a reader whose position is counted in bits.
     */
    public BitReader(byte[] data)
    {
        this(data, false);
    }

    /**
     * @param data The bytes to read.
     * @param bytePositions Whether the position is counted in whole bytes (so that it can be
     * exchanged with a byte reader over the same data) rather than in bits.
     */
    public BitReader(byte[] data, boolean bytePositions)
    {
        this.data = data;
        this.bytePositions = bytePositions;
    }

    /**
     * Reads the next bit.
     */
    public boolean readBit()
    {
        int index = (int) (bitPosition >> 3);
        if (index >= data.length)
        {
            throw new EndOfStreamException("Unable to read beyond the end of the data.");
        }
        int bit = (data[index] >> (7 - (int) (bitPosition & 7))) & 1;
        bitPosition++;
        return bit != 0;
    }

    /**
     * Reads the next count bits (at most 32) as an unsigned number, the first bit read being the
     * most significant.
     */
    public int readBits(int count)
    {
        int value = 0;
        for (int i = 0; i < count; i++)
        {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    /**
     * Gets the position: in bytes (a byte partly read counts as read) or in bits.
     */
    public int getPosition()
    {
        return (int) (bytePositions ? (bitPosition + 7) >> 3 : bitPosition);
    }

    /**
     * Moves to a position, in bytes or in bits as the reader counts them.
     */
    public void setPosition(int value)
    {
        bitPosition = bytePositions ? (long) value << 3 : value;
    }

    /**
     * Moves to a position, as {@link #setPosition}.
     */
    public void seek(int value)
    {
        setPosition(value);
    }
}
