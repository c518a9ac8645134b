package com.aspose.slides.internal.arrays;

import java.lang.reflect.Array;

/**
 * Builds new arrays from existing ones by appending elements, leaving the given arrays as they
 * are.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /**
     * A new array of elementType holding the elements of array followed by value.
     */
    public static <T> T[] add(Class<T> elementType, T[] array, T value) {
        T[] result = newArray(elementType, array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = value;
        return result;
    }

    /**
     * A new array of elementType holding the elements of first followed by those of second.
     */
    public static <T> T[] addAll(Class<T> elementType, T[] first, T[] second) {
        T[] result = newArray(elementType, first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] newArray(Class<T> elementType, int length) {
        return (T[]) Array.newInstance(elementType, length);
    }
}
