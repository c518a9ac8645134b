package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET uint (UInt32) type on a Java long (0 to 4294967295): Parse with a
 * culture.
 */
public final class UInt32Converter {

    private UInt32Converter() {
    }

    public static long parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseUInt32(s, style, provider);
    }

    /** ToString(format, provider) of the unsigned value. */
    public static String format(long value, String format, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt32(format, value, provider);
    }
}
