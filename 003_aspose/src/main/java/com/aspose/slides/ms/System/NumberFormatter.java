package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * ToString of 32-bit and 64-bit integers in the general ("G") format: the current culture's
 * negative sign unless a provider is given. The digits come from the runtime's number formatter
 * {@link com.aspose.slides.ms.core.System.NumberFormatter}.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** Int32.ToString() in the current culture. */
    public static String format(int value) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatInt32(null, value, CultureInfo.getCurrentCulture());
    }

    /** Int64.ToString() in the current culture. */
    public static String format(long value) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatInt64(null, value, CultureInfo.getCurrentCulture());
    }

    /** Int64.ToString(IFormatProvider). */
    public static String format(long value, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatInt64(null, value, provider);
    }

    /** Single.ToString(CultureInfo.InvariantCulture), the general format with a '.' point, as path data needs. */
    public static String format(float value) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatSingle(null, value, CultureInfo.getInvariantCulture());
    }

    public static String toString(int value) {
        return format(value);
    }

    public static String toString(long value) {
        return format(value);
    }

    public static String toStringValue(int value) {
        return format(value);
    }

    public static String toStringValue(long value) {
        return format(value);
    }
}
