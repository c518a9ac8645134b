package com.aspose.slides.ms.System;

import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Parse and format helpers for an unsigned 32-bit integer, which callers keep in the low 32 bits
 * of a long, like UInt32.Parse and UInt32.ToString with the current culture.
 */
public final class UIntUtil {
    private UIntUtil() {
    }

    /**
     * Parses the text with the given NumberStyles bits (0x203 is a hex number with optional
     * leading and trailing white space) and returns a value from 0 to 4294967295. A value out of
     * that range throws OverflowException; text not in the style throws FormatException.
     */
    public static long parse(String value, int style) {
        return NumberParser.parseUInt32(value, style, CultureInfo.getCurrentCulture());
    }

    /**
     * Formats the low 32 bits of the value as an unsigned number with a standard or custom numeric
     * format, so "X8" gives eight upper-case hex digits.
     */
    public static String format(long value, String format) {
        return NumberFormatter.formatUInt32(format, value & 0xFFFFFFFFL, CultureInfo.getCurrentCulture());
    }
}
