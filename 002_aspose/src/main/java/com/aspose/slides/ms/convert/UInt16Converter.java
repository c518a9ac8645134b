package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET ushort (UInt16) type on a Java int (0 to 65535): Parse with a culture.
 */
public final class UInt16Converter {

    private UInt16Converter() {
    }

    public static int parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseUInt16(s, style, provider);
    }

    /** ToString(format, provider) of the unsigned value. */
    public static String format(int value, String format, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt16(format, value, provider);
    }
}
