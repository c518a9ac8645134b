package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET ushort (UInt16) type on a Java int (0 to 65535): Parse with number
 * styles and a culture, and ToString with a format.
 */
public class UInt16Converter {

    protected UInt16Converter() {
    }

    public static int parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseUInt16(s, style, provider);
    }

    /** UInt16.Parse(s, style) in the current culture. */
    public static int parse(String s, int style) {
        return NumberParser.parseUInt16(s, style, null);
    }

    /** ToString(format) of the unsigned value in the current culture. */
    public static String format(int value, String format) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt16(format, value, null);
    }

    /** ToString(format, provider) of the unsigned value. */
    public static String format(int value, String format, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt16(format, value, provider);
    }
}
