package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Finds a sequence of bytes in a byte array.
 */
public final class ByteSearch {

    private ByteSearch() {
    }

    /**
     * The index of the first place at or after start where pattern occurs wholly inside the count
     * bytes from start, or -1; an empty pattern is found at start.
     */
    public static int indexOf(byte[] data, int start, int count, byte[] pattern) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if (pattern == null) {
            throw new ArgumentNullException("pattern");
        }
        int end = Math.min(data.length, start + count) - pattern.length;
        for (int i = Math.max(start, 0); i <= end; i++) {
            int k = 0;
            while (k < pattern.length && data[i + k] == pattern[k]) {
                k++;
            }
            if (k == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
