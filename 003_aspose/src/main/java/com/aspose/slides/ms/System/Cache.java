package com.aspose.slides.ms.System;

/**
 * A value that may be absent (the runtime's Nullable&lt;T&gt;) under the name some format classes
 * use for values they compute once: everything of {@link Nullable}, with Value read as a given
 * type and the lifted != operator.
 */
public class Cache<T> extends Nullable<T> {

    /** A cache without a value. */
    public Cache() {
    }

    /** A cache holding the value (a null value gives one without a value). */
    public Cache(T value) {
        super(value);
    }

    /** Value as the given type (a primitive class gives its boxed value); throws when there is none. */
    @SuppressWarnings("unchecked")
    public <V> V getValueAs(Class<V> type) {
        Object value = getValue();
        if (type.isPrimitive()) {
            return (V) value;
        }
        return type.cast(value);
    }

    /** The lifted != operator: a null reference counts as a cache without a value. */
    public static boolean notEqual(Nullable<?> a, Nullable<?> b) {
        return notEquals(a, b);
    }
}
