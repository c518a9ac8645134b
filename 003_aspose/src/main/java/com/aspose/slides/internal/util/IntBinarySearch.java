package com.aspose.slides.internal.util;

/**
 * Binary search in a sorted range of an int array, as the runtime's Array.BinarySearch does it.
 */
public final class IntBinarySearch {

    private IntBinarySearch() {
    }

    /**
     * The index of key among the length elements from index (sorted ascending), or the bitwise
     * complement of the index where it would be inserted when it is not there.
     */
    public static int binarySearch(int[] keys, int index, int length, int key) {
        return java.util.Arrays.binarySearch(keys, index, index + length, key);
    }
}
