package com.aspose.slides.internal.primitives;

/**
 * The pairs of Java primitive classes and their box classes (int and Integer, ...), looked up in
 * either direction.
 */
public final class PrimitiveTypes {

    private static final Class<?>[][] PAIRS = {
            {boolean.class, Boolean.class}, {char.class, Character.class}, {byte.class, Byte.class},
            {short.class, Short.class}, {int.class, Integer.class}, {long.class, Long.class},
            {float.class, Float.class}, {double.class, Double.class}, {void.class, Void.class}};

    private PrimitiveTypes() {
    }

    /** The primitive class of a box class (Integer gives int); null for any other class. */
    public static Class<?> getPrimitiveType(Class<?> boxedType) {
        for (Class<?>[] pair : PAIRS) {
            if (pair[1] == boxedType) {
                return pair[0];
            }
        }
        return null;
    }

    /** The box class of a primitive class (int gives Integer); null for any other class. */
    public static Class<?> getBoxedType(Class<?> primitiveType) {
        for (Class<?>[] pair : PAIRS) {
            if (pair[0] == primitiveType) {
                return pair[1];
            }
        }
        return null;
    }
}
