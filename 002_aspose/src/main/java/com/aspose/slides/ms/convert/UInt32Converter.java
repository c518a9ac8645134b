package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET uint (UInt32) type on a Java long (0 to 4294967295): Parse with a
 * NumberStyles combination and culture, and ToString with a format.
 */
public class UInt32Converter {

    protected UInt32Converter() {
    }

    public static long parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseUInt32(s, style, provider);
    }

    /** UInt32.Parse(s, style) in the current culture. */
    public static long parse(String s, int style) {
        return NumberParser.parseUInt32(s, style, null);
    }

    /** ToString() of the unsigned value in the current culture. */
    public static String format(long value) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt32(null, value, null);
    }

    /** ToString(format) of the unsigned value in the current culture. */
    public static String format(long value, String format) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt32(format, value, null);
    }

    /** ToString(format, provider) of the unsigned value. */
    public static String format(long value, String format, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt32(format, value, provider);
    }
}
