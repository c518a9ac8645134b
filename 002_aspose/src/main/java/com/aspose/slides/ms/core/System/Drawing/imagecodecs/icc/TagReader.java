/*
 * Reads ICC profile data from a stream rewound to its start on construction, swapping byte order
 * so the big-endian multi-byte fields come out as numbers and turning sample arrays into floats.
 * Tag parsers call it field by field in stream order and use getPosition2 and setPosition2 to seek
 * to offsets counted from the stream start, while align rounds the position up to a multiple of
 * four.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Arrays;

public class TagReader {

    private BinaryReader reader;
    /**
     * Rewinding here makes every position later read or set on this reader an offset from the
     * start of the stream, whatever position the caller left it at.
     */
    public TagReader(FontSource stream) {
        stream.setPosition(0);
        reader = new BinaryReader(stream);
    }

	public byte readByte() {
        return reader.readByte();
    }

    /**
     * Both the 16- and 32-bit reads reverse the byte order of what the underlying reader returns.
     */
    public int readUInt16() {
        return decodeUInt16(reader.readUInt16());
    }

    public long readUInt32() {
        return swapUInt32(reader.readUInt32());
    }

    /**
     * Reads eight bytes and reverses all eight as one 64-bit value.
     */
    public long readUInt32Value() {
        return swapInt32(reader.readInt64());
    }

    public byte[] readBytes(int count) {
        return reader.readBytes(count);
    }

    public float[] readUInt8Array(int count) {
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = (TypeConverter.toSingle(readByte(), 6) / 255.0f);
        }

        return result;
    }

    /**
     * The buffer starts at no more than 65536 entries and doubles up to count as reads proceed, so
     * a large count from the file does not allocate its whole array up front: for count 200000 the
     * sizes go 65536, 131072, 200000. Samples are divided by 65535, so 65535 maps to 1.0.
     */
    public float[] readUInt16Array(int count) {
        float[] result = new float[Math.min(count, 65536)];
        for (int i = 0; i < count; i++) {
            if (i == result.length) {
                result = Arrays.copyOf(result, (int) Math.min((long) count, 2L * result.length));
            }
            result[i] = (TypeConverter.toSingle(readUInt16(), 8) / 65535.0f);
        }

        return result;
    }

    /**
     * Each 32-bit field goes through toInt32 before dividing by 65536, so 0x00010000 yields 1.0.
     */
    public float[] readU16Fixed16Array(int count) {
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = (TypeConverter.toInt32(readUInt32(), 10) / 65536.0f);
        }

        return result;
    }

    public long[] readUInt32Array(int count) {
        long[] result = new long[count];
        for (int i = 0; i < count; i++) {
            result[i] = readUInt32();
        }
        return result;
    }

    /**
     * Rounds the position up to the next multiple of four: 13 becomes 16, and 16 stays 16.
     */
    public void align() {
        long position = getPosition2();
        setPosition2((position + 3) & ~3L);
    }

    /**
     * Rebuilds the 16-bit value with its first byte as the high byte, reversing the order of the
     * two bytes.
     */
    private static int decodeUInt16(int encoded) {
        byte[] b = ByteConverter.uint16ToBytes(encoded);
        return TypeConverter.toUInt16(TypeConverter.toInt32(b[0], 6) << 8 |
            TypeConverter.toInt32(b[1], 6), 9);
    }

    /**
     * Reverses the four bytes of a 32-bit value; swapInt32 below does the same for all eight bytes
     * of a long.
     */
    private static long swapUInt32(long encoded) {
        byte[] bytes = ByteConverter.getUInt32Bytes(encoded);
        ArrayBase.reverse(ArrayBase.wrap(bytes));
        return ByteConverter.toUInt32(bytes, 0);
    }

    private static long swapInt32(long encoded) {
        byte[] bytes = ByteConverter.getBytes(encoded);
        ArrayBase.reverse(ArrayBase.wrap(bytes));
        return ByteConverter.toInt64(bytes, 0);
    }

    /**
     * Positions are those of the base stream, measured from the start the constructor rewound to.
     */
    public long getPosition2() { return reader.getBaseStream().getPosition();}

    public void setPosition2(long value) { reader.getBaseStream().setPosition(value);}

}
