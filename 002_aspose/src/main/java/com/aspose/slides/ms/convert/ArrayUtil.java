package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.diagnostics.Debug;

/**
 * Array helpers: Array.IndexOf over a range, and a dump of a byte array to the debug output.
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * Array.IndexOf(array, value, startIndex, count): the first index in the range whose element
     * equals the value (null matches null), or -1.
     */
    public static <T> int indexOf(T[] array, T value, int startIndex, int count) {
        if (array == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("array");
        }
        if (startIndex < 0 || startIndex > array.length) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("startIndex",
                    "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        if (count < 0 || count > array.length - startIndex) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("count",
                    "Count must be positive and count must refer to a location within the string/array/collection.");
        }
        for (int i = startIndex; i < startIndex + count; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Writes the elements of the range to the debug output, separated by spaces, then a line break. */
    public static void dump(byte[] array, int startIndex, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i < startIndex + count; i++) {
            if (i > startIndex) {
                sb.append(' ');
            }
            sb.append(array[i]);
        }
        Debug.writeLine(sb.toString());
    }
}
