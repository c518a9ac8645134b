/*
 * Wraps one value in a mutable box with a public field. copy, clone and Clone all build a new box
 * through copyInto, which assigns the same reference, so the boxed object is shared rather than
 * duplicated. equals treats two boxes as equal when ObjectEquality.areEqual accepts their values.
 */
package com.aspose.slides.internal.boxing;

import com.aspose.slides.ms.System.ObjectEquality;

/**
 * Generic holder for a single value.
 */
public class ValueBox<T> extends com.aspose.slides.internal.conversion.ValueType {
    public T value;

    public ValueBox() {
    }

    public ValueBox(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }

    /**
     * Overwrites dest.value with this box's reference, and any earlier value in dest is lost; dest
     * keeps its own identity.
     */
    public void copyInto(ValueBox dest) {
        dest.value = value;
    }

    public ValueBox copy() {
        ValueBox b = new ValueBox<T>();
        copyInto(b);
        return b;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(ValueBox other) {
        return ObjectEquality.areEqual(other.value, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof ValueBox))
            return false;
        return valueEquals((ValueBox) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        copyInto((ValueBox) o);
    }
}
