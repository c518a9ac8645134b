package com.aspose.slides.ms.System;

/**
 * The runtime's Math overloads under the name some layout classes use: every member of
 * {@link MathUtils}, with Round to the nearest integer and Round to a number of decimals.
 */
public class SystemMath extends MathUtils {

    protected SystemMath() {
    }

    /** Math.Round(value): the nearest integer, halves to the even one. */
    public static double round(double value) {
        return roundToEven(value);
    }

    /** Math.Round(value, digits): rounded to that many decimals, halves to the even one. */
    public static double roundToDigits(double value, int digits) {
        return round(value, digits);
    }

    /** Math.Round(value, mode): the nearest integer, halves by the mode (0 to even, 1 away from zero). */
    public static double roundWithMode(double value, short mode) {
        return round(value, mode);
    }
}
