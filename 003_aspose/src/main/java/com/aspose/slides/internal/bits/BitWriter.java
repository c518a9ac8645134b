package com.aspose.slides.internal.bits;

/**
 * Writes single bits into a byte array, most significant bit first, as 1-bit-per-pixel rows are
 * laid out. Bits start cleared; setBit sets the current bit and next moves to the following one.
 * A byte is stored when its eighth bit is passed, on seek, or on flush.
 */
public class BitWriter
{
    private final byte[] data;
    private int position;
    private int bitIndex;
    private int current;

    public BitWriter(byte[] data)
    {
        this.data = data;
    }

    /**
     * Stores the pending byte and moves to the first bit of the byte at the given index.
     */
    public void seek(int byteIndex)
    {
        flush();
        position = byteIndex;
        bitIndex = 0;
        current = 0;
    }

    /**
     * Sets the current bit.
     */
    public void setBit()
    {
        current |= 0x80 >> bitIndex;
    }

    /**
     * Moves to the next bit; after the eighth bit the byte is stored and the next byte begins.
     */
    public void next()
    {
        bitIndex++;
        if (bitIndex == 8)
        {
            data[position++] = (byte) current;
            bitIndex = 0;
            current = 0;
        }
    }

    /**
     * Stores the bits of a partly written byte; its remaining bits stay cleared.
     */
    public void flush()
    {
        if (bitIndex > 0)
        {
            data[position] = (byte) current;
        }
    }
}
