/*
 * Base for tone curves that map a 0..1 input to an output value, with an optional sample array.
 * Subclasses supply evaluate and report whether the curve is invertible. inverse solves
 * evaluate(x) = input over 0..1 by bisection.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * Abstract base class for tone curves.
 */
abstract class ToneCurve extends CurveBase {
    protected float[] values = null;

    public abstract float evaluate(float input);

    public abstract boolean isInvertible();

    public void reset() {
    }

    public float inverse(float input) {
        return bisect(input, 0f, evaluate(0f), 1f, evaluate(1f));
    }

    /**
     * Assumes evaluate never decreases over 0..1. Halving until the interval is at most 1e-05
     * takes 17 steps, and then the endpoint whose output is nearer input is returned.
     */
    private float bisect(float input, float low, float fl, float high, float fh) {
        if (input <= fl) return low;
        if (input >= fh) return high;

        if (high - low <= 1e-05) {
            if (MathHelper.abs(input - fl) < MathHelper.abs(fh - input))
                return low;
            return high;
        }

        float mid = (low + high) / 2f;
        float fm = evaluate(mid);

        if (input <= fm)
            return bisect(input, low, fl, mid, fm);
        else
            return bisect(input, mid, fm, high, fh);
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] value) {
        values = value;
    }
}
