/*
 * Holds a double that setValue keeps at zero or above, throwing ArgumentOutOfRangeException for
 * negatives. Both constructors go through setValue, so the check also applies when an instance is
 * created.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class PositiveScalar extends CloneableValue {
    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        // Zero is accepted. NaN is accepted too, because it never compares less than zero.
        if (value < 0.0) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.value = value;
    }

    public PositiveScalar() { this(0.0); }

    public PositiveScalar(double sourceValue) {
        setValue(sourceValue);
    }

    @Override
    public CloneableValue copy() {
        return new PositiveScalar(value);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
