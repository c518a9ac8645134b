package com.aspose.slides.ms.System;

/**
 * A 64-bit integer held as an object, the way a boxed long value travels through code that
 * passes values by reference: fromValue wraps a long and getValue gives it back.
 */
public final class LongValue {

    private final long value;

    private LongValue(long value) {
        this.value = value;
    }

    /** The holder of the value. */
    public static LongValue fromValue(long value) {
        return new LongValue(value);
    }

    /** The value held. */
    public long getValue() {
        return value;
    }

    /** Stores this value in the variable target (a struct assignment). */
    public void assign(VariantValue target) {
        target.setValue(this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LongValue && ((LongValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
