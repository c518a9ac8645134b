package com.aspose.slides.ms.System;

/**
 * A value that may be absent (the runtime's Nullable&lt;T&gt;) under the name some callers use:
 * everything of {@link Nullable}, with struct assignment into another holder, the HasValue and
 * Value accessors under the callers' names, and the lifted == operator.
 */
public class ValueHolder<T> extends PointMapper<T> {

    /** A holder without a value. */
    public ValueHolder() {
    }

    /** A holder with the value (a null value gives one without a value). */
    public ValueHolder(T value) {
        super(value);
    }

    /** Copies this holder's state into the target, as struct assignment target = this does. */
    public void set(Nullable<T> target) {
        copyTo(target);
    }

    /** Copies the source holder's state into this one, as struct assignment this = source does. */
    public void copyFrom(Nullable<T> source) {
        source.copyTo(this);
    }

    /** HasValue. */
    public boolean isSet() {
        return hasValue();
    }

    /** Value; throws InvalidOperationException when there is none. */
    public T getIndex() {
        return getValue();
    }

    /**
     * The lifted != operator, as its callers use it (isEqual(x, null) guards a read of x's value):
     * true when one has a value and the other not, or both have values that differ; a null
     * reference counts as a holder without a value.
     */
    public static boolean isEqual(Nullable<?> a, Nullable<?> b) {
        return notEquals(a, b);
    }
}
