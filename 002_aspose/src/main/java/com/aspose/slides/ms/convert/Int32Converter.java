package com.aspose.slides.ms.convert;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the .NET int (Int32) type on a Java int: Parse and TryParse under a NumberStyles
 * combination and culture, ToString with the standard and custom numeric formats, CompareTo,
 * Equals and GetHashCode.
 */
public class Int32Converter {

    protected Int32Converter() {
    }

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    public static int compare(int a, int b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    public static int getHashCode(int value) {
        return value;
    }

    // ------------------------------------------------------------------ ToString

    /** ToString() in the current culture. */
    public static String toString(int value) {
        return NumberFormatter.formatInt32(null, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String toStr(int value) {
        return toString(value);
    }

    public static String toStringValue(int value) {
        return toString(value);
    }

    public static String toText(int value) {
        return toString(value);
    }

    public static String intToString(int value) {
        return toString(value);
    }

    public static String format(int value) {
        return toString(value);
    }

    /** ToString(format) in the current culture. */
    public static String format(int value, String format) {
        return NumberFormatter.formatInt32(format, value, NumberFormatInfo.getCurrentInfo());
    }

    /** ToString(provider). */
    public static String format(int value, IFormatProvider provider) {
        return NumberFormatter.formatInt32(null, value, provider);
    }

    /** ToString(provider), under the name some callers use. */
    public static String toString(int value, IFormatProvider provider) {
        return format(value, provider);
    }

    /** ToString(format, provider). */
    public static String format(int value, String format, IFormatProvider provider) {
        return NumberFormatter.formatInt32(format, value, provider);
    }

    /** ToString(CultureInfo.InvariantCulture). */
    public static String toInvariantString(int value) {
        return NumberFormatter.formatInt32(null, value, NumberFormatInfo.getInvariantInfo());
    }

    public static String formatWithCulture(int value, IFormatProvider provider) {
        return format(value, provider);
    }

    /** ToString("x"): lower-case hexadecimal, negative values as their two's complement. */
    public static String toHexString(int value) {
        return format(value, "x");
    }

    // ------------------------------------------------------------------ Parse

    /** Int32.Parse with NumberStyles.Integer in the current culture. */
    public static int parse(String s) {
        return NumberParser.parseInt32(s, NumberParser.INTEGER, null);
    }

    public static int parseInt(String s) {
        return parse(s);
    }

    /** Int32.Parse with the NumberStyles in the current culture. */
    public static int parse(String s, int style) {
        return NumberParser.parseInt32(s, style, null);
    }

    public static int parseStyled(String s, int style) {
        return parse(s, style);
    }

    public static int parseWithStyle(String s, int style) {
        return parse(s, style);
    }

    /** Int32.Parse with NumberStyles.Integer in the provider's culture. */
    public static int parseWithCulture(String s, IFormatProvider provider) {
        return NumberParser.parseInt32(s, NumberParser.INTEGER, provider);
    }

    public static int parseWithStyleAndCulture(String s, int style, IFormatProvider provider) {
        return NumberParser.parseInt32(s, style, provider);
    }

    /** Convert.ToInt32(string): null gives 0. */
    public static int toInt32(String s) {
        return s == null ? 0 : parse(s);
    }

    /** TryParse with NumberStyles.Integer in the current culture; false and 0 when it fails. */
    public static boolean tryParse(String s, int[] result) {
        return tryParse(s, NumberParser.INTEGER, null, result);
    }

    public static boolean tryParse(String s, int style, IFormatProvider provider, int[] result) {
        try {
            result[0] = NumberParser.parseInt32(s, style, provider);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }
}
