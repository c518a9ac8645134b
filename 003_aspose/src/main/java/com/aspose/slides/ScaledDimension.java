/*
 * Wraps an animation so its duration is the inner duration times a non-negative integer factor,
 * while seeking folds any time back into a single inner cycle.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

final class ScaledDimension extends AnimationDecorator implements Animation {
    private int factor = 1;
    private double scaledValue;

    public ScaledDimension(Animation animation, int factor) {
        super(animation);
        setFactor(factor);
        setScaledValue(inner.getDuration() * getFactor());
    }

    public final int getFactor() {
        return factor;
    }

    public final void setFactor(int value) {
        // Returning early on an equal value also skips the range check, so the constructor
        // computes the scaled value itself.
        if (factor == value) {
            return;
        }

        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        factor = value;
        // The scaled value is recomputed only here and in the constructor, from the inner duration
        // at that moment.
        setScaledValue(inner.getDuration() * getFactor());
    }

    @Override
    public final double getDuration() {
        return scaledValue;
    }

    private void setScaledValue(double value) {
        scaledValue = value;
    }

    @Override
    public final void seek(double value) {
        // With an inner duration of 2.0, a seek to 5.0 becomes 1.0; an inner duration of 0 gives
        // NaN under Java's double remainder.
        double remainder = value % inner.getDuration();
        inner.seek(remainder);
    }
}
