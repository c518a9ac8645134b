package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * The members of the runtime's double type under the name some chart and shape code uses: every
 * member of {@link FloatUtil}, with Double.Parse(s, provider) under one more name.
 */
public class DoubleConverter extends FloatUtil {

    protected DoubleConverter() {
    }

    /** Double.Parse(s, provider). */
    public static double parseDouble(String s, IFormatProvider provider) {
        return parseWithProvider(s, provider);
    }
}
