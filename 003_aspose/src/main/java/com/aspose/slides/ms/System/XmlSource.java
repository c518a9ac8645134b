package com.aspose.slides.ms.System;

/**
 * The runtime's BitConverter (little-endian) under the name some readers and writers of binary
 * headers use: everything of {@link BitConverter}, with GetBytes of a 16-bit value, GetBytes of an
 * unsigned 32-bit value held in a long, ToInt32 and the hyphenated hex text of ToString(byte[]).
 */
public class XmlSource extends BitConverter {

    protected XmlSource() {
    }

    /** The two bytes of the 16-bit value. */
    public static byte[] toBytes(short value) {
        return getBytes(value);
    }

    /** The four bytes of an unsigned 32-bit value (these callers hold a UInt32 in a long). */
    public static byte[] toBytes(long value) {
        return getUInt32Bytes(value);
    }

    /** The 32-bit value at the index (BitConverter.ToInt32). */
    public static int readInt32(byte[] value, int startIndex) {
        return toInt32(value, startIndex);
    }

}
