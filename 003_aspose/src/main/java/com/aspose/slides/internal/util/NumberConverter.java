package com.aspose.slides.internal.util;

/**
 * The unchecked integer casts of the original code on the Java types that hold unsigned values:
 * (uint) keeps the low 32 bits in a long, (ushort) the low 16 bits in an int.
 */
public final class NumberConverter {

    private NumberConverter() {
    }

    /** (uint)value: the low 32 bits, 0 to 4294967295. */
    public static long toUInt32(long value) {
        return value & 0xFFFFFFFFL;
    }

    /** (ushort)value: the low 16 bits, 0 to 65535. */
    public static int toUInt16(int value) {
        return value & 0xFFFF;
    }
}
