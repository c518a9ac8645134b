package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The .NET BitConverter on a little-endian machine: the bytes of a number (GetBytes) and the
 * number at a position in a byte array (ToInt32, ToUInt16, ToSingle ...), unsigned values held in
 * the next wider Java type; and the members of the .NET byte type (Parse, ToString), a byte being
 * 0 to 255 kept in a Java byte.
 */
public class ByteConverter {

    protected ByteConverter() {
    }

    // ------------------------------------------------------------------ GetBytes

    public static byte[] getBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] getBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] getBytes(long value) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
        return b;
    }

    public static byte[] getBytes(float value) {
        return getBytes(Float.floatToRawIntBits(value));
    }

    public static byte[] getBytes(double value) {
        return getBytes(Double.doubleToRawLongBits(value));
    }

    public static byte[] toBytes(int value) {
        return getBytes(value);
    }

    public static byte[] toBytes(long value) {
        return getBytes(value);
    }

    /** The bytes a base-64 string stands for (Convert.FromBase64String). */
    public static byte[] toBytes(String value) {
        if (value == null) {
            throw new ArgumentNullException("s");
        }
        return java.util.Base64.getMimeDecoder().decode(value);
    }

    public static byte[] getSingleBytes(float value) {
        return getBytes(value);
    }

    /** The two bytes of an unsigned 16-bit value. */
    public static byte[] uint16ToBytes(int value) {
        return getBytes((short) value);
    }

    /** The four bytes of an unsigned 32-bit value. */
    public static byte[] getUInt32Bytes(long value) {
        return getBytes((int) value);
    }

    // ------------------------------------------------------------------ To...

    private static void check(byte[] value, int startIndex, int size) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (startIndex < 0 || startIndex >= value.length) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        if (startIndex > value.length - size) {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
    }

    public static short toInt16(byte[] value, int startIndex) {
        check(value, startIndex, 2);
        return (short) ((value[startIndex] & 0xFF) | (value[startIndex + 1] << 8));
    }

    public static int toUInt16(byte[] value, int startIndex) {
        return toInt16(value, startIndex) & 0xFFFF;
    }

    public static int toInt32(byte[] value, int startIndex) {
        check(value, startIndex, 4);
        return (value[startIndex] & 0xFF) | ((value[startIndex + 1] & 0xFF) << 8)
                | ((value[startIndex + 2] & 0xFF) << 16) | (value[startIndex + 3] << 24);
    }

    public static int readInt(byte[] value, int startIndex) {
        return toInt32(value, startIndex);
    }

    public static long toUInt32(byte[] value, int startIndex) {
        return toInt32(value, startIndex) & 0xFFFFFFFFL;
    }

    public static long toInt64(byte[] value, int startIndex) {
        check(value, startIndex, 8);
        long v = 0;
        for (int i = 7; i >= 0; i--) {
            v = (v << 8) | (value[startIndex + i] & 0xFF);
        }
        return v;
    }

    public static float toSingle(byte[] value, int startIndex) {
        return Float.intBitsToFloat(toInt32(value, startIndex));
    }

    public static float toFloat(byte[] value, int startIndex) {
        return toSingle(value, startIndex);
    }

    public static double toDouble(byte[] value, int startIndex) {
        return Double.longBitsToDouble(toInt64(value, startIndex));
    }

    // ------------------------------------------------------------------ the byte type

    /** Byte.Parse with NumberStyles.Integer in the current culture: 0 to 255 in a Java byte. */
    public static byte parse(String s) {
        return (byte) NumberParser.parseByte(s, NumberParser.INTEGER, null);
    }

    /** Byte.Parse with NumberStyles.Integer in the provider's culture: 0 to 255 in a Java byte. */
    public static byte parseWithCulture(String s, IFormatProvider provider) {
        return (byte) NumberParser.parseByte(s, NumberParser.INTEGER, provider);
    }

    /** ToString() of the unsigned byte in the current culture. */
    public static String toText(byte value) {
        return NumberFormatter.formatByte(null, value, NumberFormatInfo.getCurrentInfo());
    }

    /** ToString(format) of the unsigned byte in the current culture. */
    public static String format(byte value, String format) {
        return NumberFormatter.formatByte(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatWithCulture(byte value, IFormatProvider provider) {
        return NumberFormatter.formatByte(null, value, provider);
    }

    /** ToString(format, provider) of the unsigned byte. */
    public static String format(byte value, String format, IFormatProvider provider) {
        return NumberFormatter.formatByte(format, value, provider);
    }
}
