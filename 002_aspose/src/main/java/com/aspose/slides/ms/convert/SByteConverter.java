package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET sbyte type on a Java byte: Parse and ToString with a culture.
 */
public final class SByteConverter {

    private SByteConverter() {
    }

    public static byte parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseSByte(s, style, provider);
    }

    public static String formatWithCulture(byte value, IFormatProvider provider) {
        return NumberFormatter.formatSByte(null, value, provider);
    }

    /** ToString(format, provider). */
    public static String format(byte value, String format, IFormatProvider provider) {
        return NumberFormatter.formatSByte(format, value, provider);
    }
}
