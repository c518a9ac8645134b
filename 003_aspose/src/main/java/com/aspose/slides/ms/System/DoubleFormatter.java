package com.aspose.slides.ms.System;

/**
 * The members of the runtime's double type under the name the number format code uses: every
 * member of {@link FloatUtil}, with ToString() and ToString(format) in the current culture.
 */
public class DoubleFormatter extends FloatUtil {

    protected DoubleFormatter() {
    }

    /** ToString(format) in the current culture, e.g. "0.##" or "0". */
    public static String format(double value, String format) {
        return toStringWithFormat(value, format);
    }

    /** ToString() ("G", shortest round-trip digits) in the current culture. */
    public static String toGeneralString(double value) {
        return format(value);
    }
}
