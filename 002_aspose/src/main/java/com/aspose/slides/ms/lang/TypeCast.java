package com.aspose.slides.ms.lang;

/**
 * Reference casts as the runtime's "as", "is" and cast operators do them: castOrNull gives null
 * where the value is not of the type, castTo and unbox throw ClassCastException there, and
 * isInstanceOf tests the type (null is never an instance).
 */
public class TypeCast {

    protected TypeCast() {
    }

    /** The "as" operator: the value as the type, or null when it is null or of another type. */
    public static <T> T castOrNull(Object value, Class<T> type) {
        return wrapper(type).isInstance(value) ? (T) value : null;
    }

    /** The cast operator: null stays null, a value of another type throws ClassCastException. */
    public static <T> T castTo(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (!wrapper(type).isInstance(value)) {
            throw new ClassCastException("Unable to cast object of type '" + value.getClass().getName()
                    + "' to type '" + type.getName() + "'.");
        }
        return (T) value;
    }

    /** The "is" operator. */
    public static boolean isInstanceOf(Object value, Class<?> type) {
        return wrapper(type).isInstance(value);
    }

    /**
     * Unboxing: the boxed value of a primitive type (boolean.class gives a Boolean). Null or a
     * value of another type throws, as unboxing does.
     */
    public static <T> T unbox(Object value, Class<T> type) {
        if (value == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return castTo(value, type);
    }

    /** The box class of a primitive type; other types as they are. */
    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        return Void.class;
    }
}
