package com.aspose.slides.internal.util;

/**
 * Reverses the byte order of numbers, to read big-endian values through a little-endian reader.
 */
public final class ByteSwap {

    private ByteSwap() {
    }

    /** The 16-bit value (its low 16 bits) with its two bytes exchanged, as an unsigned number. */
    public static int swap16(int value) {
        return (value & 0xFF) << 8 | (value >> 8) & 0xFF;
    }
}
