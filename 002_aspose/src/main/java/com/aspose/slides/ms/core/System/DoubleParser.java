package com.aspose.slides.ms.core.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * Double.Parse: the string read under a NumberStyles combination (NumberStyles.Float | AllowThousands when none is
 * given) in the provider's culture (the current culture when none is given).
 */
public final class DoubleParser {

    private DoubleParser() {
    }

    public static double parse(String s) {
        return NumberParser.parseDouble(s, NumberParser.FLOAT_AND_THOUSANDS, null);
    }

    public static double parseWithStyle(String s, int style) {
        return NumberParser.parseDouble(s, style, null);
    }

    public static double parse(String s, IFormatProvider provider) {
        return parseWithProvider(s, provider);
    }

    public static double parseWithProvider(String s, IFormatProvider provider) {
        return NumberParser.parseDouble(s, NumberParser.FLOAT_AND_THOUSANDS, provider);
    }

    public static double parseWithStyleAndProvider(String s, int style, IFormatProvider provider) {
        return NumberParser.parseDouble(s, style, provider);
    }
}
