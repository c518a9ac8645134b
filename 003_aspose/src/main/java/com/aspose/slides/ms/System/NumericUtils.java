package com.aspose.slides.ms.System;

/**
 * The runtime's Math overloads under the name some layout classes use (every member of
 * {@link MathUtils}), with the explicit conversion of a number to float.
 */
public class NumericUtils extends MathUtils {

    protected NumericUtils() {
    }

    /** The value as a float, as the explicit (float) conversion gives it. */
    public static float toFloat(double value) {
        return (float) value;
    }
}
