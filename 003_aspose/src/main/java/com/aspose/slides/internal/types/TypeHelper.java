package com.aspose.slides.internal.types;

import java.util.HashMap;
import java.util.Map;

/**
 * Element-type rules for array copies and stores: which primitive a boxed type stands for,
 * which numeric conversions only widen, and when a raw block copy is safe.
 */
public final class TypeHelper {
    private static final Map<Class<?>, Class<?>> PRIMITIVES = new HashMap<Class<?>, Class<?>>();
    private static final Map<Class<?>, Integer> RANKS = new HashMap<Class<?>, Integer>();

    static {
        PRIMITIVES.put(Boolean.class, boolean.class);
        PRIMITIVES.put(Character.class, char.class);
        PRIMITIVES.put(Byte.class, byte.class);
        PRIMITIVES.put(Short.class, short.class);
        PRIMITIVES.put(Integer.class, int.class);
        PRIMITIVES.put(Long.class, long.class);
        PRIMITIVES.put(Float.class, float.class);
        PRIMITIVES.put(Double.class, double.class);
        for (Class<?> primitive : PRIMITIVES.values().toArray(new Class<?>[0]))
            PRIMITIVES.put(primitive, primitive);

        RANKS.put(byte.class, 1);
        RANKS.put(short.class, 2);
        RANKS.put(char.class, 2);
        RANKS.put(int.class, 3);
        RANKS.put(long.class, 4);
        RANKS.put(float.class, 5);
        RANKS.put(double.class, 6);
    }

    private TypeHelper() {
    }

    /**
     * The primitive type that type is or boxes (int for Integer and for int), or null.
     */
    public static Class<?> getPrimitiveType(Class<?> type) {
        return type == null ? null : PRIMITIVES.get(type);
    }

    /**
     * True when a value of type from can be stored as type to without loss: the same type, a
     * reference assignment, or a widening numeric conversion (byte to int, int to double...).
     * Boxed and primitive forms count as the same type.
     */
    public static boolean canWiden(Class<?> from, Class<?> to) {
        if (from == null || to == null)
            return false;
        if (to.isAssignableFrom(from))
            return true;
        Class<?> f = getPrimitiveType(from);
        Class<?> t = getPrimitiveType(to);
        if (f == null || t == null)
            return false;
        if (f == t)
            return true;
        if (f == boolean.class || t == boolean.class)
            return false;
        // char widens only to int and wider; nothing widens to char, and short does not widen
        // to char or back.
        if (t == char.class)
            return false;
        if (f == char.class && t == short.class)
            return false;
        if (f == byte.class && t == char.class)
            return false;
        return RANKS.get(f) < RANKS.get(t);
    }

    /**
     * True when elements can be block-copied from an array of source to an array of target
     * with no conversion or cast: the same primitive type, or reference types where every
     * source element is already a target.
     */
    public static boolean canCopyDirectly(Class<?> source, Class<?> target) {
        if (source == null || target == null)
            return false;
        if (source.isPrimitive() || target.isPrimitive())
            return source == target;
        return target.isAssignableFrom(source);
    }
}
