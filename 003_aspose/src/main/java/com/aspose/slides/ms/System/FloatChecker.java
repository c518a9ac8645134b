package com.aspose.slides.ms.System;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.core.System.NumberFormatter;

/**
 * The members of the .NET float (Single) type on a Java float, under the names these files use:
 * the tests for NaN and infinity, Equals, GetHashCode, ToString and Parse. Everything of
 * FloatUtils is here as well.
 */
public class FloatChecker extends FloatUtils {

    protected FloatChecker() {
    }

    /** True for NaN, the value that marks an unset float. */
    public static boolean isInvalid(float value) {
        return isNaN(value);
    }

    /** True for any value but NaN. */
    public static boolean isValid(float value) {
        return !isNaN(value);
    }

    /** True for zero (either sign). */
    public static boolean isZero(float value) {
        return value == 0.0f;
    }

    /** ToString() in the current culture. */
    public static String format(float value) {
        return NumberFormatter.formatSingle(null, value, NumberFormatInfo.getCurrent());
    }

    /** ToString(provider). */
    public static String format(float value, IFormatProvider provider) {
        return formatWithCulture(value, provider);
    }

    public static String toText(float value) {
        return format(value);
    }

    public static String toString(float value, IFormatProvider provider) {
        return formatWithCulture(value, provider);
    }

    public static String toFormattedText(float value, IFormatProvider provider) {
        return formatWithCulture(value, provider);
    }

    /** GetHashCode. */
    public static int getHashCode(float value) {
        return hashOf(value);
    }

    public static int hashFloat(float value) {
        return hashOf(value);
    }

    public static int getHash(float value) {
        return hashOf(value);
    }

    /** Parse in the current culture. */
    public static float parseFloat(String s) {
        return parse(s);
    }

    /** Parse in the provider's culture. */
    public static float parseFloat(String s, IFormatProvider provider) {
        return parseWithCulture(s, provider);
    }

    /** TryParse with the NumberStyles and provider; false and 0 when the text is not a float. */
    public static boolean tryParse(String s, int style, IFormatProvider provider, float[] result) {
        return tryParseWithStyle(s, style, provider, result);
    }
}
