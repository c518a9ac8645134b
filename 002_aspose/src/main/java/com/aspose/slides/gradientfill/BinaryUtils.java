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
}
