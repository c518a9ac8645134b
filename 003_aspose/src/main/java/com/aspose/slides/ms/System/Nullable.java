package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * A value that may be absent, like the runtime's Nullable&lt;T&gt; struct: HasValue, Value (which
 * throws when there is none), GetValueOrDefault, struct copy with copyTo, and the lifted equality
 * operators, where a null reference counts as a Nullable without a value.
 */
public class Nullable<T> {

    private T value;
    private boolean hasValue;

    /** A Nullable without a value. */
    public Nullable() {
    }

    /** A Nullable holding the value (a null value gives one without a value). */
    public Nullable(T value) {
        this.value = value;
        this.hasValue = value != null;
    }

    /** Whether there is a value. */
    public boolean hasValue() {
        return hasValue;
    }

    /** The value; throws InvalidOperationException when there is none. */
    public T getValue() {
        if (!hasValue) {
            throw new InvalidOperationException("Nullable object must have a value.");
        }
        return value;
    }

    /** The value, or null when there is none. */
    public T getValueOrDefault() {
        return value;
    }

    /** The value, or the given default when there is none. */
    public T getValueOrDefault(T defaultValue) {
        return hasValue ? value : defaultValue;
    }

    /** The value, or the default value of the type (0, false, a new struct) when there is none. */
    @SuppressWarnings("unchecked")
    public T getValueOrDefault(Class<?> type) {
        return hasValue ? value : (T) ValueConverter.createDefault(type);
    }

    /** Copies this value into the target, as struct assignment does. */
    public void copyTo(Nullable<T> target) {
        target.value = value;
        target.hasValue = hasValue;
    }

    /** A copy of this Nullable. */
    public Nullable<T> copy() {
        Nullable<T> result = new Nullable<T>();
        copyTo(result);
        return result;
    }

    /** A copy of this Nullable (the struct's MemberwiseClone). */
    public Object Clone() {
        return copy();
    }

    /** Equals: without a value, equal to null or another empty Nullable; else by the values. */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Nullable) {
            return areEqual(this, (Nullable<?>) obj);
        }
        if (!hasValue) {
            return obj == null;
        }
        return value.equals(obj);
    }

    /** The value's hash code, or 0 without a value. */
    @Override
    public int hashCode() {
        return hasValue ? value.hashCode() : 0;
    }

    /** The value's text, or the empty string without a value. */
    @Override
    public String toString() {
        return hasValue ? value.toString() : "";
    }

    /**
     * The lifted == operator: true when neither has a value, false when only one has, else whether
     * the values are equal. A null reference counts as a Nullable without a value.
     */
    public static boolean areEqual(Nullable<?> a, Nullable<?> b) {
        boolean ha = a != null && a.hasValue;
        boolean hb = b != null && b.hasValue;
        if (!ha || !hb) {
            return ha == hb;
        }
        return a.value.equals(b.value);
    }

    /** The lifted != operator. */
    public static boolean notEquals(Nullable<?> a, Nullable<?> b) {
        return !areEqual(a, b);
    }
}
