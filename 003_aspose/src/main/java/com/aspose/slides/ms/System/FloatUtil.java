package com.aspose.slides.ms.System;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET double type on a Java double, under the names these files use: the
 * tests for NaN and infinity, Equals, GetHashCode, ToString, Parse and TryParse, and a few Math
 * helpers on doubles. Everything of DoubleHelper is here as well.
 */
public class FloatUtil extends DoubleHelper {

    protected FloatUtil() {
    }

    /** True for NaN, the value that marks an unset double. */
    public static boolean isInvalid(double value) {
        return isNaN(value);
    }

    /** True for a value that is neither NaN nor infinite. */
    public static boolean isFinite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /** True for NaN and both infinities. */
    public static boolean isNaNOrInfinity(double value) {
        return !isFinite(value);
    }

    /** Equals: NaN equals NaN. */
    public static boolean areEqual(double a, double b) {
        return isEqual(a, b);
    }

    /** GetHashCode. */
    public static int getHashCode(double value) {
        return hashCodeOf(value);
    }

    /** ToString() in the current culture. */
    public static String format(double value) {
        return NumberFormatter.formatDouble(null, value, NumberFormatInfo.getCurrentInfo());
    }

    /** ToString(provider). */
    public static String format(double value, IFormatProvider provider) {
        return toStringWithProvider(value, provider);
    }

    public static String toStringValue(double value) {
        return format(value);
    }

    /** ToString(CultureInfo.InvariantCulture). */
    public static String toInvariantString(double value) {
        return toStringWithProvider(value, NumberFormatInfo.getInvariantInfo());
    }

    /** Parse in the provider's culture. */
    public static double parse(String s, IFormatProvider provider) {
        return parseWithProvider(s, provider);
    }

    public static double parseWithStyle(String s, int style, IFormatProvider provider) {
        return parseWithStyleAndProvider(s, style, provider);
    }

    /** float.Parse in the provider's culture. */
    public static float parseFloat(String s, IFormatProvider provider) {
        return NumberParser.parseSingle(s, NumberParser.FLOAT_AND_THOUSANDS, provider);
    }

    /** Convert.ToDouble(string, provider): null gives 0. */
    public static double convert(String s, IFormatProvider provider) {
        return s == null ? 0 : parseWithProvider(s, provider);
    }

    /** TryParse with the NumberStyles and provider; false and 0 when the text is not a double. */
    public static boolean tryParse(String s, int style, IFormatProvider provider, double[] result) {
        return tryParseWithStyle(s, style, provider, result);
    }

    public static double absValue(double value) {
        return Math.abs(value);
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    public static double truncate(double value) {
        return MathHelper.truncate(value);
    }

    /** Math.Round(value, digits), halves to even. */
    public static double roundToDigits(double value, int digits) {
        return MathHelper.roundToDigits(value, digits);
    }

    /** Math.Log(value, newBase). */
    public static double logBase(double value, double newBase) {
        return MathHelper.log(value, newBase);
    }

    /** The value, or the maximum when it is above it. */
    public static double clamp(double value, double max) {
        return Math.min(value, max);
    }

    /** The checked conversion of an int to int: the value itself. */
    public static int checkedInt(int value) {
        return value;
    }
}
