package com.aspose.slides.ms.System;

/**
 * The runtime's Math overloads under the name some timing code uses: every member of
 * {@link MathUtils}, with Math.Round to the nearest integer.
 */
public class RoundingHelper extends MathUtils {

    protected RoundingHelper() {
    }

    /** Math.Round(value): the nearest integral value, halves to the even one (still a double). */
    public static double roundToLong(double value) {
        return roundToEven(value);
    }
}
