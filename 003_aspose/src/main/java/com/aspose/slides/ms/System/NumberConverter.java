package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * The runtime's Convert class under the name some CSS and layout writers use: every member of
 * {@link Convert}, with ToInt32/ToInt64 of digits in a base and ToString of a float or double in
 * a given or the invariant culture.
 */
public class NumberConverter extends Convert {

    protected NumberConverter() {
    }

    /** Convert.ToInt32(value, fromBase) for base 2, 8, 10 or 16. */
    public static int toInt32(String value, int fromBase) {
        return parseInt32(value, fromBase);
    }

    /** Convert.ToInt64(value, fromBase) for base 2, 8, 10 or 16. */
    public static long toInt64(String value, int fromBase) {
        return parseInt64(value, fromBase);
    }

    /** The float's shortest round-trip text in the invariant culture. */
    public static String toInvariantString(float value) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatSingle(null, value, CultureInfo.getInvariantCulture());
    }

    /** The double's shortest round-trip text in the invariant culture. */
    public static String toInvariantString(double value) {
        return doubleToStringWith(value, CultureInfo.getInvariantCulture());
    }

    /** Single.ToString(provider). */
    public static String format(float value, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatSingle(null, value, provider);
    }

    /** Double.ToString(provider). */
    public static String format(double value, IFormatProvider provider) {
        return doubleToStringWith(value, provider);
    }
}
