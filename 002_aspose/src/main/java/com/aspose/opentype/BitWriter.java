package com.aspose.opentype;

import com.aspose.slides.ms.System.IDisposable;

import java.io.ByteArrayOutputStream;

/**
 * Collects single bits and bit fields into bytes, the most significant bit of each byte first, as
 * the compressed font data (MicroType Express) stores them; the counterpart of {@link BitReader}.
 */
public class BitWriter implements IDisposable
{
    private ByteArrayOutputStream output = new ByteArrayOutputStream();
    private int current;
    private int bitCount;

    /**
     * Writes one bit.
     */
    public void writeBit(boolean value)
    {
        current = (current << 1) | (value ? 1 : 0);
        if (++bitCount == 8)
        {
            output.write(current);
            current = 0;
            bitCount = 0;
        }
    }

    /**
     * Writes the low count bits of the value (at most 32), the most significant of them first.
     */
    public void writeBits(int value, int count)
    {
        for (int i = count - 1; i >= 0; i--)
        {
            writeBit(((value >>> i) & 1) != 0);
        }
    }

    /**
     * Writes a byte partly filled with bits, its unused low bits being zero.
     */
    public void flush()
    {
        if (bitCount > 0)
        {
            output.write(current << (8 - bitCount));
            current = 0;
            bitCount = 0;
        }
    }

    /**
     * Gets the bytes written so far (a byte partly filled is not among them until flush).
     */
    public byte[] toArray()
    {
        return output.toByteArray();
    }

    /**
     * Drops the bytes written; the writer is not used afterwards.
     */
    @Override
    public void dispose()
    {
        output = new ByteArrayOutputStream();
        current = 0;
        bitCount = 0;
    }
}
