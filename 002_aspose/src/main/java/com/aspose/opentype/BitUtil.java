package com.aspose.opentype;

/**
 * Bit counting for the font data compressor.
 */
class BitUtil
{
    private BitUtil()
    {
    }

    /**
     * Gets the number of bits the value needs, counting from its highest set bit; 0 and 1 need
     * one bit. Example: 99 needs 7 bits.
     */
    public static int bitLength(int value)
    {
        int bits;
        for (bits = 32; bits > 1 && (value & (1 << (bits - 1))) == 0; bits--)
        {
        }
        return bits;
    }
}
