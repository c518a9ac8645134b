package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * The members of the runtime's float (Single) type under the runtime's own member names, as some
 * XAML writers call them: every member of {@link FloatChecker}, with Single.IsNaN and
 * Single.ToString(provider).
 */
public class AsposeFloat extends FloatChecker {

    protected AsposeFloat() {
    }

    /** Single.IsNaN. */
    public static boolean IsNaN(float value) {
        return isNaN(value);
    }

    /** Single.ToString(provider): the shortest round-trip text in the provider's culture. */
    public static String ToString(float value, IFormatProvider provider) {
        return toString(value, provider);
    }
}
