package com.aspose.slides.ms.core.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * SByte.Parse: the string read under a NumberStyles combination (NumberStyles.Integer when none is
 * given) in the provider's culture (the current culture when none is given).
 */
public final class SByteParser {

    private SByteParser() {
    }

    public static byte parse(String s) {
        return NumberParser.parseSByte(s, NumberParser.INTEGER, null);
    }

    public static byte parseStyle(String s, int style) {
        return NumberParser.parseSByte(s, style, null);
    }

    public static byte parseProvider(String s, IFormatProvider provider) {
        return NumberParser.parseSByte(s, NumberParser.INTEGER, provider);
    }

    public static byte parseStyleProvider(String s, int style, IFormatProvider provider) {
        return NumberParser.parseSByte(s, style, provider);
    }
}
