package com.aspose.slides.ms.core.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * Single.Parse: the string read under a NumberStyles combination (NumberStyles.Float | AllowThousands when none is
 * given) in the provider's culture (the current culture when none is given).
 */
public final class SingleParser {

    private SingleParser() {
    }

    public static float parse(String s) {
        return NumberParser.parseSingle(s, NumberParser.FLOAT_AND_THOUSANDS, null);
    }

    public static float parseStyle(String s, int style) {
        return NumberParser.parseSingle(s, style, null);
    }

    public static float parseProvider(String s, IFormatProvider provider) {
        return NumberParser.parseSingle(s, NumberParser.FLOAT_AND_THOUSANDS, provider);
    }

    public static float parseStyleProvider(String s, int style, IFormatProvider provider) {
        return NumberParser.parseSingle(s, style, provider);
    }
}
