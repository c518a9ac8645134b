package com.aspose.slides.ms.convert;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET long (Int64) type on a Java long: Parse, TryParse and ToString.
 */
public class Int64Converter {

    protected Int64Converter() {
    }

    /** ToString() in the current culture. */
    public static String toString(long value) {
        return NumberFormatter.formatInt64(null, value, NumberFormatInfo.getCurrentInfo());
    }

    /** ToString(): the decimal digits of the value in the current culture. */
    public static String toDecimalString(long value) {
        return toString(value);
    }

    public static String formatWithCulture(long value, IFormatProvider provider) {
        return NumberFormatter.formatInt64(null, value, provider);
    }

    /** Int64.Parse with the NumberStyles in the provider's culture. */
    public static long parseWithBaseAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseInt64(s, style, provider);
    }

    /** TryParse with NumberStyles.Integer in the current culture; false and 0 when it fails. */
    public static boolean tryParse(String s, long[] result) {
        try {
            result[0] = NumberParser.parseInt64(s, NumberParser.INTEGER, null);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    /** ToString(format) in the current culture ("X6" gives six upper-case hexadecimal digits). */
    public static String format(long value, String format) {
        return NumberFormatter.formatInt64(format, value, NumberFormatInfo.getCurrentInfo());
    }

    /** ToString(format, provider). */
    public static String format(long value, String format, IFormatProvider provider) {
        return NumberFormatter.formatInt64(format, value, provider);
    }

    /** TryParse with the NumberStyles and provider; false and 0 when it fails. */
    public static boolean tryParse(String s, int style, IFormatProvider provider, long[] result) {
        try {
            result[0] = NumberParser.parseInt64(s, style, provider);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }
}
