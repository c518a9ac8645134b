package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * The members of the runtime's float (Single) type under the name some chart writers use: every
 * member of {@link FloatChecker}, with ToString(provider) under one more name.
 */
public class FloatFormatter extends FloatChecker {

    protected FloatFormatter() {
    }

    /** Single.ToString(): the shortest round-trip text in the current culture. */
    public static String toString(float value) {
        return format(value);
    }

    /** Single.ToString(provider): the shortest round-trip text in the provider's culture. */
    public static String formatFloat(float value, IFormatProvider provider) {
        return toString(value, provider);
    }
}
