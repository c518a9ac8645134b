package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET ulong (UInt64) type on the bits of a Java long: unsigned comparison and
 * Parse.
 */
public final class UInt64Converter {

    private UInt64Converter() {
    }

    /** Compares two values as unsigned 64-bit numbers. */
    public static int compare(long a, long b) {
        return Long.compareUnsigned(a, b) < 0 ? -1 : (a == b ? 0 : 1);
    }

    /** UInt64.Parse with NumberStyles.Integer in the current culture. */
    public static long parse(String s) {
        return NumberParser.parseUInt64(s, NumberParser.INTEGER, null);
    }

    public static long parseWithBase(String s, int style) {
        return NumberParser.parseUInt64(s, style, null);
    }

    public static long parseWithCulture(String s, IFormatProvider provider) {
        return NumberParser.parseUInt64(s, NumberParser.INTEGER, provider);
    }

    public static long parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseUInt64(s, style, provider);
    }

    /** ToString(format, provider) of the unsigned value. */
    public static String format(long value, String format, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatUInt64(format, value, provider);
    }
}
