package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class BinaryUtils {

    /** The Constant SEMICOLON_CHARS. */
    private static final char[] SEMICOLON_CHARS = {';'};
    
    /** The Constant COMMA_CHARS. */
    private static final char[] COMMA_CHARS = {','};

    /** The hex digit chars. */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /** The Constant EMPTY_BYTES. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Write int in little-endian format.
     *
     * @param value  the value
     * @param buffer the buffer
     * @param offset the offset
     */
    public static void writeIntLE(int value, byte[] buffer, int offset) {
        // Writes the lowest byte first: 0x11223344 at offset 0 gives 44 33 22 11. The arithmetic
        // shift only changes the bits that are cut off by the byte cast, so negative values come
        // out as their two's-complement bytes. Needs offset+3 inside the buffer.
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) value;
            value = value >> 8;
        }
    }

    /**
     * Checks if is odd.
     *
     * @param n the N
     * @return true, if is odd
     */
    public static boolean isOdd(long n) {
        return (n & 0x1) != 0;
    }

    /**
     * Divides, rounding the quotient up.
     *
     * @param n       the numerator
     * @param divisor the denominator
     * @return the quotient rounded up
     */
    public static int ceilDiv(long n, int divisor) {
        // Integer division truncates toward zero, so the remainder bump gives the ceiling only for
        // non-negative n and a positive divisor. For example 10/4 gives 2, then 3. A zero divisor
        // throws ArithmeticException, and a quotient past int range is cut off by the cast.
        long quot = n / divisor;
        if (n % divisor != 0)
            ++quot;
        return (int) quot;
    }

    /**
     * Round positive integer up to multiple.
     *
     * @param n      the n
     * @param target the target
     * @return n rounded up to multiple of target
     */
    public static int roundUpToMultiple(long n, int target) {
        // For example n=10 and target=4 gives 3*4 = 12. A value that is already a multiple, like
        // 8, stays at 8.
        return ceilDiv(n, target) * target;
    }

    /**
     * Align stream position by expanding.
     *
     * @param stream    the stream
     * @param alignment the alignment
     */
    public static void alignStreamPosition(SeekableStream stream, int alignment) {
        // The stream is made longer first so that the new position is never past the end. The
        // bytes added for padding are whatever setLength fills in.
        int targetPosition = roundUpToMultiple(stream.getPosition(), alignment);
        if (stream.getLength() < targetPosition) {
            stream.setLength(targetPosition);
        }
        stream.setPosition(targetPosition);
    }

    /**
     * Peek bytes.
     *
     * @param s   the s
     * @param len the len
     * @return the byte[]
     */
    public static byte[] peekBytes(SeekableStream s, long len) {
        // The read may return fewer than len bytes; the rest of the array stays zero. The position
        // is put back no matter how many bytes were read.
        long pos = s.getPosition();
        byte[] result = new byte[(int) len];
        s.read(result, 0, result.length);
        s.setPosition(pos);
        return result;
    }

    /**
     * Copy stream.
     *
     * @param source      the source
     * @param destination the destination
     */
    public static void copyStream(SeekableStream source, SeekableStream destination) {
        if (source == null) {
            throw new ArgumentNullException("srcStream");
        }

        if (destination == null) {
            throw new ArgumentNullException("dstStream");
        }

        byte[] buffer = new byte[4096];
        int bytesRead;
        // The loop stops on the first read that returns 0 or less. It copies from the source's
        // current position, not from its start.
        while ((bytesRead = source.read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Stream to bytes.
     *
     * @param stream the stream
     * @return the byte[]
     */
    public static byte[] streamToBytes(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("srcStream");
        }

        // The buffer is sized from the length before copying. The position is set to 0 so that the
        // whole stream is copied. Streams longer than Integer.MAX_VALUE do not fit in the array.
        byte[] bytes = new byte[(int) stream.getLength()];
        MemoryStream ms = new MemoryStream(bytes);
        try {
            stream.setPosition(0);
            copyStream(stream, ms);

            return bytes;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Read file bytes.
     *
     * @param fileName the file name
     * @return the byte[]
     */
    public static byte[] readFileBytes(String fileName) {
        FileStream stream = FileHelper.openRead(fileName);
        try {
            return streamToBytes(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Checks if is non empty.
     *
     * @param value the value
     * @return true, if is non empty
     */
    public static boolean isNonEmpty(String value) {
        return (value != null) && (value.length() > 0);
    }

    /**
     * Checks if is ASCII.
     *
     * @param value the value
     * @return true, if is ASCII
     */
    public static boolean isAscii(String value) {
        // The scan is over UTF-16 chars, so any surrogate or char above 127 makes the result
        // false. An empty string returns true, and a null string throws.
        for (int i = 0; i < value.length(); i++) {
            if (!(value.charAt(i) <= 127)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check not null or empty.
     *
     * @param value   the value
     * @param argName the arg name
     */
    public static void checkNotNullOrEmpty(String value, String argName) {
        if (!isNonEmpty(value)) {
            throw new ArgumentException("The argument cannot be null or empty string.", argName);
        }
    }

    /**
     * To round int.
     *
     * @param dbl the dbl
     * @return the int
     */
    public static int toRoundedInt(double dbl) {
        return ValueConverter.toInt32(IndexMath.round(dbl), 14);
    }

    /**
     * Compare two strings.
     *
     * @param string1                  the string1
     * @param string2                  the string2
     * @param ignoreCase               if set to <c>true</c> [ignore case].
     * @return true, if first string is not less than second
     */
    public static boolean isNotLessThan(String string1, String string2, boolean ignoreCase) {
        if (ignoreCase) {
            string1 = StringExtensions.toLowerCase(string1);
            string2 = StringExtensions.toLowerCase(string2);
        }

        // With ignoreCase, both strings are lower-cased before the comparison. Equal strings give
        // true.
        return StringExtensions.compare(string1, string2) >= 0;
    }

    /**
     * Checks if is hex digit.
     *
     * @param ch the ch
     * @return true, if is hex digit
     */
    public static boolean isHexDigit(char ch) {
        return ('0' <= ch && ch <= '9') || ('A' <= ch && ch <= 'F') || ('a' <= ch && ch <= 'f');
    }

    /**
     * Converts byte array to the hex string.
     *
     * @param value The byte array.
     * @param offset starting offset
     * @param len length
     * @param isLittleEndian the is little endian
     * @return The hex string representation of byte array.
     */
    public static String toHexString(byte[] value, int offset, int len, boolean isLittleEndian) {
        StringAccumulator chars = new StringAccumulator(len * 2);
        int dir = isLittleEndian ? -1 : 1;
        // For little-endian, the walk starts at the last byte and goes backwards, so bytes
        // {0x01,0x02} give "0201" instead of "0102".
        offset = isLittleEndian ? offset + (len - 1) : offset;
        for (int i = 0; i < len; i++) {
            chars.append(byteToHexChars(value[offset]));
            offset += dir;
        }
        return chars.toString();
    }

    /**
     * Byte to hex chars.
     *
     * @param b the b
     * @return the char[]
     */
    public static char[] byteToHexChars(byte b) {
        char[] chars = new char[2];
        // Masking with 0xFF first stops sign extension; byte -1 gives "FF" and not a negative
        // index.
        chars[0] = HEX_DIGITS[((b & 0xFF) >> 4) & 0x0F];
        chars[1] = HEX_DIGITS[(b & 0xFF) & 0x0F];
        return chars;
    }

    /**
     * To hex string.
     *
     * @param value the value
     * @return the string
     */
    public static String toHexString(byte[] value) {
        return toHexString(value, 0, value.length, false);
    }

    /**
     * Return true if both strings are equal, ignoring case.
     *
     * @param value the value
     * @param compare the comparison string
     * @return true if the values are then same but for case
     */
    public static boolean equalsIgnoreCase(String value, String compare) {
        return value.equalsIgnoreCase(compare);
    }

    /**
     * Looks to see if two rectangles are approximately equal +/- "tolerance".
     *
     * @param rect1 the first rectangle
     * @param rect2 the second rectangle
     * @param tolerance the amount of variance to accept
     * @return true if the rectangles are nearly equal
     */
    public static boolean isNearlyEqualRect(ShapeContext rect1, ShapeContext rect2, double tolerance) {
        // First check to see if the rectangles are approximately equal
        if ((IndexMath.abs(rect1.getWidth() - rect2.getWidth()) <= tolerance) && (IndexMath.abs(rect1.getHeight() - rect2.getHeight()) <= tolerance)) {
            // Only X and Y are compared; the size does not take part in the check.
            return true;
        } else // The first check failed. Check to see if they match with x and y swapped
        {
            // This also accepts a match where rect1's X lines up with rect2's Y and rect1's Y with
            // rect2's X.
            if ((IndexMath.abs(rect1.getWidth() - rect2.getHeight()) <= tolerance) && (IndexMath.abs(rect1.getHeight() - rect2.getWidth()) <= tolerance)) {
                return true;
            }
        }

        // The final check failed. These rectangles are not equal.
        return false;
    }

    /**
     * Converts a one-byte bitfield to an array of eight bools
     * Result[0] = LSB; Result[7] = MSB.
     *
     * @param value the value
     * @return the bool[]
     */
    public static boolean[] toBitArray(byte value) {
        boolean[] result = new boolean[8];
        for (int i = 0; i < result.length; i++) {
            // For example value 0x05 gives result[0]=true, result[1]=false, result[2]=true.
            result[i] = (((value & 0xFF) & (1 << i)) != 0);
        }
        return result;
    }

    /**
     * Converts List<Byte> to byte[].
     *
     * @param list the list
     * @return the byte[]
     */
    public static byte[] toByteArray(List<Byte> list) {
        byte[] result = new byte[list.size()];
        for (int i = 0; i < result.length; i++) {
            // The Byte is auto-unboxed, so a null element throws NullPointerException. The same
            // holds in toLongArray and toFloatArray.
            result[i] = list.get_Item(i);
        }
        return result;
    }

    /**
     * Converts byte[] to Byte[].
     *
     * @param array the array
     * @return the byte[]
     */
    public static Byte[] toByteObjectArray(byte[] array) {
        Byte[] result = new Byte[array.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Converts List<Long> to long[].
     *
     * @param list the list
     * @return the long[]
     */
    public static long[] toLongArray(List<Long> list) {
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i);
        }
        return result;
    }

    /**
     * Converts List<float> to float[].
     *
     * @param list list to process
     * @return array of floats
     */
    public static float[] toFloatArray(List<Float> list) {
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get_Item(i);
        }
        return result;
    }

    /**
     * Reverse the byte order of the first three header fields.
     *
     * @param h the header source
     * @return the header bytes
     */
    public static byte[] normalizeHeader(Guid h)
    {
        byte[] headerBytes = h.toByteArray();

        // Reverses bytes 0-3, 4-5 and 6-7 in place, and leaves the rest as it is. The array must
        // hold at least 8 bytes.
        ArrayBase.reverseRange(ArrayBase.wrap(headerBytes), 0, 4);
        ArrayBase.reverseRange(ArrayBase.wrap(headerBytes), 4, 2);
        ArrayBase.reverseRange(ArrayBase.wrap(headerBytes), 6, 2);
        
        return headerBytes;
    }
    
    public static boolean hasEnoughBytes(BinaryReader s, int count) {
        // Counts the bytes from the current position to the end, and does not move the position.
        return count <= (s.getStream().getLength() - s.getStream().getPosition());
    }
}
