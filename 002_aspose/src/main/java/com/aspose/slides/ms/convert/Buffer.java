/*
 * Copies raw bytes between unwrapped primitive arrays. blockCopy checks its arguments first. A
 * byte[] to byte[] copy goes straight to System.arraycopy. Any other pair is read one byte at a
 * time into a temporary array with getByte, then written with setByte. Both use elementSize and
 * elementBits to find a byte inside its element, and a boolean counts as one byte.
 */
package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * The runtime's Buffer class: BlockCopy copies bytes between arrays of primitive values, counting
 * offsets and length in bytes and laying the elements out little-endian, so a char[] copied into a
 * byte[] gives the UTF-16LE bytes of the characters.
 */
public final class Buffer {

    private Buffer() {
    }

    /**
     * Copies count bytes from the source array, starting at byte srcOffset, into the destination
     * array at byte dstOffset. Overlapping ranges of the same array copy as if through a temporary
     * buffer.
     */
    public static void blockCopy(ArrayBase src, int srcOffset, ArrayBase dst, int dstOffset, int count) {
        if (src == null) {
            throw new ArgumentNullException("src");
        }
        if (dst == null) {
            throw new ArgumentNullException("dst");
        }
        Object s = ArrayBase.unwrap(src);
        Object d = ArrayBase.unwrap(dst);
        // Lengths are in bytes, so an int[3] counts as 12.
        int srcLength = byteLength(s, "src");
        int dstLength = byteLength(d, "dst");
        if (srcOffset < 0) {
            throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        }
        if (dstOffset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // Subtracting instead of adding count to the offset keeps large values from overflowing
        // int. For example, srcLength 12, srcOffset 10 and count 3 throw because 3 > 2.
        if (count > srcLength - srcOffset || count > dstLength - dstOffset) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (s instanceof byte[] && d instanceof byte[]) {
            System.arraycopy(s, srcOffset, d, dstOffset, count);
            return;
        }
        // The whole range is read before any byte is written, so overlapping ranges of one array
        // behave as if copied through a temporary buffer.
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = getByte(s, srcOffset + i);
        }
        for (int i = 0; i < count; i++) {
            setByte(d, dstOffset + i, bytes[i]);
        }
    }

    /** The length of the primitive array in bytes; other arrays throw ArgumentException. */
    private static int byteLength(Object array, String name) {
        if (array instanceof byte[]) {
            return ((byte[]) array).length;
        }
        if (array instanceof boolean[]) {
            return ((boolean[]) array).length;
        }
        if (array instanceof char[]) {
            return ((char[]) array).length * 2;
        }
        if (array instanceof short[]) {
            return ((short[]) array).length * 2;
        }
        if (array instanceof int[]) {
            return ((int[]) array).length * 4;
        }
        if (array instanceof float[]) {
            return ((float[]) array).length * 4;
        }
        if (array instanceof long[]) {
            return ((long[]) array).length * 8;
        }
        if (array instanceof double[]) {
            return ((double[]) array).length * 8;
        }
        throw new ArgumentException("Object must be an array of primitives.", name);
    }

    /** The little-endian bits of the element that holds the byte, and the byte's shift in it. */
    private static long elementBits(Object array, int index) {
        if (array instanceof char[]) {
            return ((char[]) array)[index];
        }
        if (array instanceof short[]) {
            // A short sign-extends into the long, but only its low 16 bits are read or written
            // back, so the upper bits have no effect.
            return ((short[]) array)[index];
        }
        if (array instanceof int[]) {
            return ((int[]) array)[index];
        }
        if (array instanceof float[]) {
            return Float.floatToRawIntBits(((float[]) array)[index]);
        }
        if (array instanceof long[]) {
            return ((long[]) array)[index];
        }
        // Only double[] reaches this line, because the callers handle byte[] and boolean[] first.
        return Double.doubleToRawLongBits(((double[]) array)[index]);
    }

    private static int elementSize(Object array) {
        if (array instanceof char[] || array instanceof short[]) {
            return 2;
        }
        if (array instanceof int[] || array instanceof float[]) {
            return 4;
        }
        // 8 covers long[] and double[].
        return 8;
    }

    private static byte getByte(Object array, int byteIndex) {
        if (array instanceof byte[]) {
            return ((byte[]) array)[byteIndex];
        }
        if (array instanceof boolean[]) {
            return (byte) (((boolean[]) array)[byteIndex] ? 1 : 0);
        }
        int size = elementSize(array);
        // For example, byte index 3 of a char[] is element 1 at shift 8, which is the high byte of
        // the second char.
        long bits = elementBits(array, byteIndex / size);
        return (byte) (bits >>> (8 * (byteIndex % size)));
    }

    private static void setByte(Object array, int byteIndex, byte value) {
        if (array instanceof byte[]) {
            ((byte[]) array)[byteIndex] = value;
            return;
        }
        if (array instanceof boolean[]) {
            ((boolean[]) array)[byteIndex] = value != 0;
            return;
        }
        int size = elementSize(array);
        int index = byteIndex / size;
        int shift = 8 * (byteIndex % size);
        long bits = elementBits(array, index);
        // Clears the target eight bits, then ORs in the byte masked to 0..255 so a negative byte
        // does not sign-extend over the other bits. Setting byte 1 of int 0x000000FF to 0x12 gives
        // 0x000012FF.
        bits = (bits & ~(0xFFL << shift)) | ((value & 0xFFL) << shift);
        // The narrowing casts keep only the element's own bits, and float and double are rebuilt
        // from their raw bit patterns.
        if (array instanceof char[]) {
            ((char[]) array)[index] = (char) bits;
        } else if (array instanceof short[]) {
            ((short[]) array)[index] = (short) bits;
        } else if (array instanceof int[]) {
            ((int[]) array)[index] = (int) bits;
        } else if (array instanceof float[]) {
            ((float[]) array)[index] = Float.intBitsToFloat((int) bits);
        } else if (array instanceof long[]) {
            ((long[]) array)[index] = bits;
        } else {
            ((double[]) array)[index] = Double.longBitsToDouble(bits);
        }
    }
}
