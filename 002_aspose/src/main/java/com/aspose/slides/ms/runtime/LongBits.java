package com.aspose.slides.ms.runtime;

/**
 * Bit operations on 64-bit integers as the .NET shift operators do them on long.
 */
public final class LongBits
{
    private LongBits()
    {
    }

    /**
     * The value shifted left by count bits; as in .NET, only the low six bits of count are used.
     */
    public static long shiftLeft(long value, int count)
    {
        return value << (count & 63);
    }
}
