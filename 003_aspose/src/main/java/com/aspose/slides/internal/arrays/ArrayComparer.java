package com.aspose.slides.internal.arrays;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Element-by-element comparison of arrays, as Enumerable.SequenceEqual does for two arrays: equal
 * when both have the same length and every pair of elements at the same index is equal.
 */
public final class ArrayComparer {
    private ArrayComparer() {
    }

    /**
     * Whether two int sequences hold equal elements in the same order. Like SequenceEqual, throws
     * when either is null.
     */
    public static boolean sequenceEqual(int[] first, int[] second) {
        if (first == null)
            throw new ArgumentNullException("first");
        if (second == null)
            throw new ArgumentNullException("second");
        return java.util.Arrays.equals(first, second);
    }

    /**
     * Whether two arrays hold equal elements (by equals) in the same order; two null arrays are
     * equal, a null and a non-null one are not.
     */
    public static boolean arrayEquals(Object[] first, Object[] second) {
        return java.util.Arrays.equals(first, second);
    }

}
