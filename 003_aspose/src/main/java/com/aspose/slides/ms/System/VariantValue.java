package com.aspose.slides.ms.System;

/**
 * A variable of a 64-bit value type: a slot whose value is copied, never shared, when it is
 * assigned to another slot. A new or empty slot holds the default value 0.
 */
public final class VariantValue {

    private LongValue value = LongValue.fromValue(0L);

    public VariantValue() {
    }

    /** A slot holding the default value 0. */
    public static VariantValue empty() {
        return new VariantValue();
    }

    /** A slot holding the value. */
    public static VariantValue ofLong(long value) {
        VariantValue result = new VariantValue();
        result.value = LongValue.fromValue(value);
        return result;
    }

    /** The value held. */
    public LongValue getValue() {
        return value;
    }

    /** Copies this slot's value into target. */
    public void assign(VariantValue target) {
        target.value = value;
    }

    void setValue(LongValue value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
