/*
 * Converts between integers and little-endian byte arrays, reads and writes fixed-size values on a
 * SeekableStream, and packs doubles into a 32-bit fixed-point word and back. Every typed reader
 * and writer goes through the two private loops readLittleEndian and writeLittleEndian with a
 * width of 2, 4 or 8 bytes. The stream helpers first fill a byte buffer through readBytes and then
 * decode it with the array readers.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class BinaryConverter {

    public static short readInt16(byte[] bytes, int additionalOffset) {
        return (short) readLittleEndian(bytes, additionalOffset, 2);
    }

    public static int readUInt16(byte[] bytes, int additionalOffset) {
        int r = readInt16(bytes, additionalOffset);
        // Maps the signed 16-bit reading into 0..65535: bytes {0xFF, 0xFF} read as -1 and become
        // 65535.
        return r >= 0 ? r : 65536 + r;
    }

    public static short readInt16(byte[] bytes) {
        return readInt16(bytes, 0);
    }

    public static int readInt32(byte[] bytes, int additionalOffset) {
        return (int) readLittleEndian(bytes, additionalOffset, 4);
    }

    public static int readInt32(byte[] bytes) {
        return readInt32(bytes, 0);
    }

    public static long readUInt32(byte[] bytes, int additionalOffset) {
        return readLittleEndian(bytes, additionalOffset, 4);
    }

    public static long readUInt32(byte[] bytes) {
        return readUInt32(bytes, 0);
    }

    public static long readInt64(byte[] bytes, int additionalOffset) {
        return readLittleEndian(bytes, additionalOffset, 8);
    }

    public static long readInt64(byte[] bytes) {
        return readInt64(bytes, 0);
    }

    public static void writeInt16(byte[] bytes, int additionalOffset, short value) {
        writeLittleEndian(bytes, additionalOffset, value, 2);
    }

    public static void writeInt16(byte[] bytes, int additionalOffset, int value) {
        writeLittleEndian(bytes, additionalOffset, value, 2);
    }

    public static void writeInt16(byte[] bytes, short value) {
        writeInt16(bytes, 0, value);
    }

    public static void writeInt32(byte[] bytes, int additionalOffset, int value) {
        writeLittleEndian(bytes, additionalOffset, value, 4);
    }

    public static void writeInt32(byte[] bytes, int value) {
        writeInt32(bytes, 0, value);
    }

    public static void writeUInt32(byte[] bytes, int additionalOffset, long value) {
        writeLittleEndian(bytes, additionalOffset, value, 4);
    }

    public static void writeInt64(byte[] bytes, int additionalOffset, long value) {
        writeLittleEndian(bytes, additionalOffset, value, 8);
    }

    public static void writeInt64(byte[] bytes, long value) {
        writeInt64(bytes, 0, value);
    }

    public static short readInt16(SeekableStream stream) {
        // Reads exactly two bytes through readBytes, so a partial read throws and an exhausted
        // stream decodes as zero.
        return (short) ValueHelper.toUnsignedShort(readInt16(readBytes(stream, 2)));
    }

    public static int readInt32(SeekableStream stream) {
        return readInt32(readBytes(stream, 4));
    }

    static void writeInt32(SeekableStream stream, int value) {
        byte[] bytes = new byte[4];
        writeInt32(bytes, 0, value);
        stream.write(bytes, 0, bytes.length);
    }

    public static byte[] readBytes(SeekableStream stream, int count) {
        byte[] bytes = new byte[count];
        int readBytes = stream.read(bytes, 0, bytes.length);
        // A return of -1 (end of stream) yields a zeroed buffer, so reads past the end decode as
        // 0; any other short count throws.
        if (readBytes == -1)
            ArrayBase.clearRange(ArrayBase.wrap(bytes), 0, count);
        else if (readBytes != count)
            throw new BufferUnderrunException();
        return bytes;
    }

    /**
     * Walks from the highest-addressed byte down, shifting left 8 bits per step, so {0x34, 0x12}
     * at width 2 gives 0x1234. Each byte is masked to 0..255, so the long is never sign-extended;
     * callers cast to short or int for signed values.
     */
    private static long readLittleEndian(byte[] bytes, int additionalOffset, int bytesCount) {
        final long mask = 0xFF;

        long value = 0;
        for (int i = additionalOffset + bytesCount - 1; i >= additionalOffset; i--) {
            value = value << 8 | (((byte) ((bytes[i] & 0xFF) & mask)) & 0xff);
        }

        return value;
    }

    /**
     * Stores the lowest byte first and shifts right 8 bits per step; higher bits beyond bytesCount
     * are dropped, so 0x1234 at width 2 gives {0x34, 0x12}.
     */
    private static void writeLittleEndian(byte[] bytes, int additionalOffset, long value, int bytesCount) {
        final long mask = 0xFF;

        long remainingValue = value;

        for (int i = additionalOffset; i < additionalOffset + bytesCount; i++) {
            bytes[i] = (byte) (remainingValue & mask);
            remainingValue >>= 8;
        }
    }

    public static byte[] copyRange(byte[] bytes, int offset, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(bytes, offset, copy, 0, count);

        return copy;
    }

    /**
     * The low 16 bits are a fraction over 65535 and the next 16 bits a signed integer part.
     * Example: 0x00018000 gives 1 + 32768/65535, just over 1.5; 0xFFFF0000 has the sign bit set,
     * so 65535 - 65536 = -1.
     */
    public static double fromF2Dot14(long value) {
        long x = value;

        x &= 0xFFFFFFFFL;

        long i16bit = x;
        i16bit &= 0xFFFF;
        i16bit &= 0xFFFFFFFFL;

        double frac = i16bit / 65535.0;
        x >>= 16;

        x &= 0xFFFFFFFFL;

        int i2bit = (int) x;
        i2bit &= 0xFFFF;

        double z;
        if ((i2bit & (0xFFFF & 0x8000)) != 0)
            z = (i2bit & 0xFFFF) - 65536 + frac;
        else
            z = (i2bit & 0xFFFF) + frac;
        return z;
    }

    /**
     * Puts floor(value) in the high 16 bits and the fraction times 65536 in the low 16. For
     * negatives the fraction is measured up from the floor: -1.25 has floor -2, stored as 65536 -
     * 2 = 0xFFFE, and fraction (1 - 1.25 + 1) * 65536 = 49152, giving 0xFFFEC000.
     */
    public static long toF2Dot14(double value) {
        long res;
        double intPart = IndexMath.floor(value);
        if (value < 0)
            res = ((65536 + ValueConverter.toShort(intPart, 14) & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL
                    | ValueConverter
                    .toUInt32((1 - IndexMath.abs(value) + (IndexMath.abs(intPart) - 1)) * 0x10000, 14)
                    & 0xFFFFFFFFL & 0xFFFF) & 0xFFFFFFFFL;
        else
            res = ((ValueConverter.toUInt32(intPart, 14) & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL
                    | ValueConverter.toUInt32((value - intPart) * 0x10000, 14) & 0xFFFFFFFFL & 0xFFFF)
                    & 0xFFFFFFFFL;
        return res;
    }

    /**
     * Thrown by readBytes when the stream delivers some, but fewer than the requested, bytes.
     */
    static class BufferUnderrunException extends com.aspose.slides.exceptions.Exception {
        public BufferUnderrunException() {
            super("buffer underrun");
        }
    }
}
