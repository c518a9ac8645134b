package com.aspose.slides.gradientfill;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.BinaryConverter;

/**
 * The little-endian byte array and stream helpers of BinaryConverter under the name the record
 * and compound file code uses, with the few readers it adds: unsigned stream reads, a whole-array
 * int read and the 16.16 fixed point form.
 */
public class BinaryUtils extends BinaryConverter {

    public static int toInt32(byte[] bytes) {
        return readInt32(bytes, 0);
    }

    /**
     * Four bytes from the stream as an unsigned 32-bit value.
     */
    public static long readUInt32(SeekableStream stream) {
        return readUInt32(readBytes(stream, 4));
    }

    /**
     * Two bytes from the stream as an unsigned 16-bit value.
     */
    public static int readUInt16(SeekableStream stream) {
        return readUInt16(readBytes(stream, 2), 0);
    }

    /**
     * The value as 16.16 fixed point, rounded to the nearest unit: 0.5 gives 0x8000, -1 gives
     * -0x10000.
     */
    public static long toFixedPoint(float value) {
        return Math.round(value * 65536.0);
    }

    /**
     * The signed 16-bit value at offset.
     */
    public static short getInt16(byte[] bytes, int offset) {
        return readInt16(bytes, offset);
    }

    /**
     * The unsigned 16-bit value at offset.
     */
    public static int getUInt16(byte[] bytes, int offset) {
        return readUInt16(bytes, offset);
    }

    /**
     * The signed 32-bit value at offset.
     */
    public static int getInt32(byte[] bytes, int offset) {
        return readInt32(bytes, offset);
    }

    /**
     * The unsigned 32-bit value at offset.
     */
    public static long getUInt32(byte[] bytes, int offset) {
        return readUInt32(bytes, offset);
    }

    /**
     * Stores the value in the first two bytes of the array.
     */
    public static void putInt16(byte[] bytes, short value) {
        writeInt16(bytes, 0, value);
    }

    /**
     * Stores the value in the first four bytes of the array.
     */
    public static void putInt32(byte[] bytes, int value) {
        writeInt32(bytes, 0, value);
    }

    /**
     * Stores the value in the first eight bytes of the array.
     */
    public static void putInt64(byte[] bytes, long value) {
        writeInt64(bytes, 0, value);
    }

    /**
     * A copy of count bytes from offset.
     */
    public static byte[] subArray(byte[] bytes, int offset, int count) {
        return copyRange(bytes, offset, count);
    }

    /**
     * Writes the low 16 bits of the value to the stream, low byte first.
     */
    public static void writeInt16(SeekableStream stream, int value) {
        byte[] bytes = new byte[2];
        writeInt16(bytes, 0, value);
        stream.write(bytes, 0, bytes.length);
    }
}
