package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET short (Int16) type on a Java short: Parse and ToString with a culture.
 */
public final class ShortConverter {

    private ShortConverter() {
    }

    public static short parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseInt16(s, style, provider);
    }

    /** Int16.GetHashCode: the unsigned value in the low half and the value again in the high half. */
    public static int getHashCode(short value) {
        return (value & 0xFFFF) | (value << 16);
    }

    public static String formatWithCulture(short value, IFormatProvider provider) {
        return NumberFormatter.formatInt16(null, value, provider);
    }

    /** ToString(format, provider). */
    public static String format(short value, String format, IFormatProvider provider) {
        return NumberFormatter.formatInt16(format, value, provider);
    }
}
