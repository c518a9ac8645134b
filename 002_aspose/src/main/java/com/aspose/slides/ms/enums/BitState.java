package com.aspose.slides.ms.enums;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the class-style enumerations: each constant is a public static final field of the
 * subclass holding an int value, and several constants can be combined as flags. A subclass calls
 * register once its constants exist; fromValue then finds the constant for a value, or makes a new
 * instance for a value no constant has (a combination of flags). Two instances are equal when
 * they are of the same class and hold the same value.
 */
public abstract class BitState<T extends BitState<T>> {
    private static final ConcurrentHashMap<Class<?>, ConcurrentHashMap<Integer, Object>> constants =
            new ConcurrentHashMap<Class<?>, ConcurrentHashMap<Integer, Object>>();
    private static final ConcurrentHashMap<Class<?>, ConcurrentHashMap<Integer, String>> names =
            new ConcurrentHashMap<Class<?>, ConcurrentHashMap<Integer, String>>();

    private int value;

    protected BitState() {
    }

    protected BitState(int value) {
        this.value = value;
    }

    /**
     * The number this instance stands for.
     */
    public int getValue() {
        return value;
    }

    /**
     * Records the constants of enumClass (its public static final fields of its own type), so
     * fromValue and toString can find them; the first field with a value keeps its name.
     */
    protected static <T extends BitState<T>> void register(Class<T> enumClass) {
        ConcurrentHashMap<Integer, Object> byValue = new ConcurrentHashMap<Integer, Object>();
        ConcurrentHashMap<Integer, String> nameByValue = new ConcurrentHashMap<Integer, String>();
        for (Field f : enumClass.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) || !Modifier.isFinal(m) || f.getType() != enumClass) {
                continue;
            }
            try {
                f.setAccessible(true);
                Object c = f.get(null);
                if (c != null) {
                    Integer key = Integer.valueOf(((BitState<?>) c).value);
                    if (byValue.putIfAbsent(key, c) == null) {
                        nameByValue.put(key, f.getName());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read constant " + f.getName() + " of " + enumClass.getName(), e);
            }
        }
        constants.put(enumClass, byValue);
        names.put(enumClass, nameByValue);
    }

    /**
     * The constant of enumClass with the given value, or a new instance holding the value when no
     * constant has it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BitState<T>> T fromValue(int value, Class<T> enumClass) {
        ConcurrentHashMap<Integer, Object> byValue = constants.get(enumClass);
        if (byValue == null) {
            // Loading the class runs its static block, which registers it.
            try {
                Class.forName(enumClass.getName(), true, enumClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            byValue = constants.get(enumClass);
        }
        if (byValue != null) {
            Object c = byValue.get(Integer.valueOf(value));
            if (c != null) {
                return (T) c;
            }
        }
        try {
            Constructor<T> ctor = enumClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T result = ctor.newInstance();
            ((BitState<T>) result).value = value;
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a value of " + enumClass.getName(), e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && obj.getClass() == getClass() && ((BitState<?>) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    /**
     * The name of the constant with this value, or the value as a decimal number.
     */
    @Override
    public String toString() {
        ConcurrentHashMap<Integer, String> nameByValue = names.get(getClass());
        String name = nameByValue == null ? null : nameByValue.get(Integer.valueOf(value));
        return name != null ? name : Integer.toString(value);
    }
}
