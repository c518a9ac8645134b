package com.aspose.slides.ms.System;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;

/**
 * The members of the runtime's Single type under the name some callers use (the tests for NaN and
 * infinity, Parse, ToString); they are {@link FloatChecker}'s, with ToString of a float and the
 * text of a double value added.
 */
public class FloatHelper extends FloatChecker {

    protected FloatHelper() {
    }

    /** ToString() of the value in the current culture. */
    public static String toString(float value) {
        return format(value);
    }

    /** ToString() of the double value in the current culture. */
    public static String getFloatText(double value) {
        return NumberFormatter.formatDouble(null, value, NumberFormatInfo.getCurrent());
    }
}
