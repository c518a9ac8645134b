package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ParameterType;

import java.lang.reflect.Array;

/**
 * Static array operations of the runtime's Array class under the names most callers use
 * (CreateInstance, Copy, Clear, IndexOf), working on ArrayBase wrappers, and the steps between a
 * wrapper and the plain Java array it holds.
 */
public class ArrayHelper {
    protected ArrayHelper() {
    }

    /**
     * A new one-dimensional array of the element type, as Array.CreateInstance makes it: value
     * type elements hold their default value, others null.
     */
    public static ArrayBase createInstance(ParameterType elementType, int length) {
        return ArrayBase.createArray(elementType, length);
    }

    /**
     * A new array of the element type with the given lengths, one per dimension, as
     * Array.CreateInstance(type, length1, length2 ...) makes it.
     */
    public static ArrayBase createInstance(ParameterType elementType, int... lengths) {
        return ArrayBase.createArray(elementType, lengths);
    }

    /**
     * The Java array that the wrapper holds.
     */
    public static Object toJavaArray(ArrayBase array) {
        return ArrayBase.unwrap(array);
    }

    public static Object unwrap(ArrayBase array) {
        return ArrayBase.unwrap(array);
    }

    public static Object unboxArray(ArrayBase array) {
        return ArrayBase.unwrap(array);
    }

    public static Object unbox(ArrayBase array) {
        return ArrayBase.unwrap(array);
    }

    /**
     * Wraps a Java array (of any element type) as an ArrayBase; null stays null.
     */
    public static ArrayBase wrap(Object array) {
        return ArrayBase.wrap(array);
    }

    /**
     * Copies length elements from sourceArray at sourceIndex to destinationArray at
     * destinationIndex, as Array.Copy does (overlapping ranges of one array are copied as if
     * through a temporary array).
     */
    public static void copy(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length) {
        ArrayBase.copyArray(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Sets length elements from index on to their default value (0, false or null), as
     * Array.Clear does.
     */
    public static void clear(ArrayBase array, int index, int length) {
        ArrayBase.clearRange(array, index, length);
    }

    public static void clear(int[] array, int index, int length) {
        ArrayBase.clearRange(array, index, length);
    }

    /**
     * The index of the first element equal to value, or -1.
     */
    public static int indexOf(ArrayBase array, Object value) {
        return ArrayBase.indexOf2(array, value);
    }

    /**
     * A list view of the array: reads and writes go to the array, and its size is fixed.
     */
    public static <T> IGenericList<T> asGenericList(T[] array) {
        return ArrayBase.asGenericList(array);
    }

    /** The same list view as asGenericList. */
    public static <T> IGenericList<T> asList(T[] array) {
        return asGenericList(array);
    }

    /**
     * The array as an array of primitives: an array of boxed numbers, characters or booleans
     * (or a wrapper of one) is copied into the matching primitive array; a primitive array is
     * returned as it is.
     */
    public static Object toPrimitive(Object array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        Object source = array instanceof ArrayBase ? ArrayBase.unwrap((ArrayBase) array) : array;
        Class<?> component = source.getClass().getComponentType();
        if (component == null) {
            throw new IllegalArgumentException("The object is not an array.");
        }
        if (component.isPrimitive()) {
            return source;
        }
        Class<?> primitive = primitiveOf(component);
        if (primitive == null) {
            throw new IllegalArgumentException("The array elements have no primitive type.");
        }
        int length = Array.getLength(source);
        Object result = Array.newInstance(primitive, length);
        for (int i = 0; i < length; i++) {
            Array.set(result, i, Array.get(source, i));
        }
        return result;
    }

    private static Class<?> primitiveOf(Class<?> boxed) {
        if (boxed == Integer.class) {
            return int.class;
        }
        if (boxed == Long.class) {
            return long.class;
        }
        if (boxed == Short.class) {
            return short.class;
        }
        if (boxed == Byte.class) {
            return byte.class;
        }
        if (boxed == Character.class) {
            return char.class;
        }
        if (boxed == Boolean.class) {
            return boolean.class;
        }
        if (boxed == Float.class) {
            return float.class;
        }
        if (boxed == Double.class) {
            return double.class;
        }
        return null;
    }

    /**
     * Whether the two byte arrays hold the same bytes in the same order; two nulls are equal, a
     * null and an array are not.
     */
    public static boolean areEqual(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }
}
