package com.aspose.slides.runtime.lang.system;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Describes the element type of a Java array for the array accessors: which class the elements
 * have (a primitive class for primitive arrays) and how to read the array's length. forArrays
 * stands for arrays whose elements are themselves arrays or other objects.
 */
public final class TypeDescriptor {
    private static final ConcurrentHashMap<Class<?>, TypeDescriptor> cache = new ConcurrentHashMap<Class<?>, TypeDescriptor>();
    private static final TypeDescriptor ARRAYS = new TypeDescriptor(Object.class);

    private final Class<?> elementClass;

    private TypeDescriptor(Class<?> elementClass) {
        this.elementClass = elementClass;
    }

    /**
     * The descriptor of arrays with elements of the given class; one instance per class.
     */
    public static TypeDescriptor fromClass(Class<?> elementClass) {
        if (elementClass == null) {
            throw new NullPointerException("elementClass");
        }
        TypeDescriptor d = cache.get(elementClass);
        if (d == null) {
            d = new TypeDescriptor(elementClass);
            TypeDescriptor prev = cache.putIfAbsent(elementClass, d);
            if (prev != null) {
                d = prev;
            }
        }
        return d;
    }

    /**
     * The number of elements of array, which must be a Java array.
     */
    public int getLength(Object array) {
        return java.lang.reflect.Array.getLength(array);
    }
}
