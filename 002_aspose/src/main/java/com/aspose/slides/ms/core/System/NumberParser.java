/*
 * Parses strings into numbers the way the .NET Parse methods do, under NumberStyles bit flags and
 * a culture's NumberFormatInfo. Each typed entry point first validates the style bits. The
 * floating ones then check the culture's NaN and infinity symbols and otherwise read the string
 * through parse into an exact BigDecimal before rounding to double or float. The integral ones
 * take either the hex path (parseHex, then reinterpretation of the bits) or the decimal path
 * (parse, then an exact BigInteger range check). All members are static and share no mutable
 * state.
 */
package com.aspose.slides.ms.core.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.IFormatProvider;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Number parsing the way the .NET Parse methods do it: the string is read under a NumberStyles
 * combination (leading/trailing white space and sign, parentheses, decimal point, thousands
 * separators, exponent, currency symbol, hex digits) with the signs, separators and symbols of the
 * culture's NumberFormatInfo. A string that does not match throws FormatException, a value out of
 * the type's range throws OverflowException, a null string throws ArgumentNullException.
 */
public final class NumberParser {

    /** NumberStyles flags. */
    public static final int ALLOW_LEADING_WHITE = 1;
    public static final int ALLOW_TRAILING_WHITE = 2;
    public static final int ALLOW_LEADING_SIGN = 4;
    public static final int ALLOW_TRAILING_SIGN = 8;
    public static final int ALLOW_PARENTHESES = 16;
    public static final int ALLOW_DECIMAL_POINT = 32;
    public static final int ALLOW_THOUSANDS = 64;
    public static final int ALLOW_EXPONENT = 128;
    public static final int ALLOW_CURRENCY_SYMBOL = 256;
    public static final int ALLOW_HEX_SPECIFIER = 512;

    /** NumberStyles.Integer, the default of the integral Parse methods. */
    public static final int INTEGER = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN;
    /** NumberStyles.Float | NumberStyles.AllowThousands, the default of Single and Double Parse. */
    public static final int FLOAT_AND_THOUSANDS = INTEGER | ALLOW_DECIMAL_POINT | ALLOW_EXPONENT | ALLOW_THOUSANDS;

    private static final int INVALID_STYLES = ~(ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN
            | ALLOW_TRAILING_SIGN | ALLOW_PARENTHESES | ALLOW_DECIMAL_POINT | ALLOW_THOUSANDS | ALLOW_EXPONENT
            | ALLOW_CURRENCY_SYMBOL | ALLOW_HEX_SPECIFIER);

    private NumberParser() {
    }

    // ------------------------------------------------------------------ typed entry points

    public static double parseDouble(String s, int style, IFormatProvider provider) {
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        checkFloatStyle(style);
        // Checked before parse, which accepts only digits, separators, signs and the currency
        // symbol, so a NaN or infinity symbol would otherwise fail with FormatException.
        Double special = special(s, nfi);
        if (special != null) {
            return special;
        }
        // BigDecimal.doubleValue rounds to the nearest double, and values beyond its range become
        // infinite. For example, "1e400" gives Infinity and so OverflowException. Values too small
        // to represent round to zero without error.
        double d = parse(s, style, nfi).doubleValue();
        if (Double.isInfinite(d)) {
            throw new OverflowException("Value was either too large or too small for a Double.");
        }
        return d;
    }

    public static float parseSingle(String s, int style, IFormatProvider provider) {
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        checkFloatStyle(style);
        Double special = special(s, nfi);
        if (special != null) {
            // NaN and the infinities keep their meaning through floatValue.
            return special.floatValue();
        }
        // A value that fits a double can still overflow float: "1e39" gives Infinity here and
        // throws.
        float f = parse(s, style, nfi).floatValue();
        if (Float.isInfinite(f)) {
            throw new OverflowException("Value was either too large or too small for a Single.");
        }
        return f;
    }

    /** The exact decimal value; the caller brings it into its range. */
    public static BigDecimal parseDecimal(String s, int style, IFormatProvider provider) {
        // No NaN or infinity check happens here, so the result is always a finite exact decimal
        // from parse.
        checkFloatStyle(style);
        return parse(s, style, NumberFormatInfo.getInstance(provider));
    }

    public static byte parseSByte(String s, int style, IFormatProvider provider) {
        // parseIntegral already keeps the result within [min, max], with hex results already
        // sign-adjusted, so the narrowing cast loses nothing.
        return (byte) parseIntegral(s, style, provider, Byte.MIN_VALUE, Byte.MAX_VALUE, 8, "a signed byte");
    }

    public static int parseUInt16(String s, int style) {
        return parseUInt16(s, style, null);
    }

    public static int parseUInt16(String s, int style, IFormatProvider provider) {
        // Returned as int because 0 to 65535 does not fit a Java short.
        return (int) parseIntegral(s, style, provider, 0, 0xFFFF, 16, "a UInt16");
    }

    public static int parseInt32(String s, int style, IFormatProvider provider) {
        return (int) parseIntegral(s, style, provider, Integer.MIN_VALUE, Integer.MAX_VALUE, 32, "an Int32");
    }

    public static long parseInt64(String s, int style, IFormatProvider provider) {
        return parseIntegral(s, style, provider, Long.MIN_VALUE, Long.MAX_VALUE, 64, "an Int64");
    }

    public static short parseInt16(String s, int style, IFormatProvider provider) {
        return (short) parseIntegral(s, style, provider, Short.MIN_VALUE, Short.MAX_VALUE, 16, "an Int16");
    }

    /** A byte 0 to 255. */
    public static int parseByte(String s, int style, IFormatProvider provider) {
        return (int) parseIntegral(s, style, provider, 0, 0xFF, 8, "an unsigned byte");
    }

    public static long parseUInt32(String s, int style, IFormatProvider provider) {
        // The unsigned 32-bit maximum needs a long.
        return parseIntegral(s, style, provider, 0, 0xFFFFFFFFL, 32, "a UInt32");
    }

    /** UInt64.Parse with NumberStyles.Integer in the current culture, in the bits of a long. */
    public static long parseUInt64(String s) {
        return parseUInt64(s, INTEGER, null);
    }

    public static long parseUInt64(String s, int style) {
        return parseUInt64(s, style, null);
    }

    public static long parseUInt64(String s, IFormatProvider provider) {
        return parseUInt64(s, INTEGER, provider);
    }

    /** A UInt64, returned in the bits of a long. */
    public static long parseUInt64(String s, int style, IFormatProvider provider) {
        // Kept apart from parseIntegral because the UInt64 maximum exceeds Long.MAX_VALUE, so
        // [min, max] longs cannot express the range.
        checkStyle(style);
        String overflow = "Value was either too large or too small for a UInt64.";
        BigInteger v;
        if ((style & ALLOW_HEX_SPECIFIER) != 0) {
            v = parseHex(s, style);
        } else {
            try {
                // toBigIntegerExact accepts "12.0" but throws for "12.5". A nonzero fraction is
                // therefore reported as OverflowException, not FormatException.
                v = parse(s, style, NumberFormatInfo.getInstance(provider)).toBigIntegerExact();
            } catch (ArithmeticException e) {
                throw new OverflowException(overflow);
            }
        }
        // signum and bitLength bound the value to 0 to 2^64-1. "18446744073709551615" has
        // bitLength 64 and comes back from longValue as -1. "-0" parses to zero and passes.
        if (v.signum() < 0 || v.bitLength() > 64) {
            throw new OverflowException(overflow);
        }
        return v.longValue();
    }

    /**
     * An integral value in [min, max]; hex digits (AllowHexSpecifier) give the bits of a type that
     * is bits wide, so "FF" is -1 for a signed byte.
     */
    private static long parseIntegral(String s, int style, IFormatProvider provider, long min, long max,
            int bits, String typeName) {
        checkStyle(style);
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        String overflow = "Value was either too large or too small for " + typeName + ".";
        if ((style & ALLOW_HEX_SPECIFIER) != 0) {
            BigInteger v = parseHex(s, style);
            // The hex value is never negative, so bitLength counts its significant bits. "1FF" has
            // 9 and fails for an 8-bit type.
            if (v.bitLength() > bits) {
                throw new OverflowException(overflow);
            }
            long raw = v.longValue();
            // Signed types read hex as two's complement. "FF" with bits 8 gives raw 255 > 127, so
            // 255 - 256 = -1. The bits < 64 guard matters because 1L << 64 is 1 in Java. For 64
            // bits, longValue already wraps "FFFFFFFFFFFFFFFF" to -1.
            if (min < 0 && bits < 64 && raw > max) {
                raw -= 1L << bits;
            }
            return raw;
        }
        BigDecimal d = parse(s, style, nfi);
        BigInteger v;
        try {
            v = d.toBigIntegerExact();
        } catch (ArithmeticException e) {
            throw new OverflowException(overflow);
        }
        // Compared as BigInteger so that values far outside long, such as "1e30", are caught
        // before longValue would truncate them.
        if (v.compareTo(BigInteger.valueOf(min)) < 0 || v.compareTo(BigInteger.valueOf(max)) > 0) {
            throw new OverflowException(overflow);
        }
        return v.longValue();
    }

    // ------------------------------------------------------------------ the parser

    private static void checkStyle(int style) {
        // Rejects any flag bit not defined above.
        if ((style & INVALID_STYLES) != 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "An undefined NumberStyles value is being used.", "style");
        }
        // With AllowHexSpecifier set, only the two white-space flags may accompany it, so signs,
        // separators and exponents are never allowed in hex input.
        if ((style & ALLOW_HEX_SPECIFIER) != 0
                && (style & ~(ALLOW_HEX_SPECIFIER | ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE)) != 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "With the AllowHexSpecifier bit set in the enum bit field, the only other valid bits that can be combined into the enum value must be a subset of those in HexNumber.",
                    "style");
        }
    }

    private static void checkFloatStyle(int style) {
        checkStyle(style);
        if ((style & ALLOW_HEX_SPECIFIER) != 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "The number style AllowHexSpecifier is not supported on floating point data types.", "style");
        }
    }

    private static boolean isWhite(char c) {
        // Space plus the control characters tab through carriage return (U+0009 to U+000D).
        return c == ' ' || (c >= '\t' && c <= '\r');
    }

    private static FormatException badFormat() {
        return new FormatException("Input string was not in a correct format.");
    }

    /** Hex digits with optional white space around them. */
    private static BigInteger parseHex(String s, int style) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        int start = 0;
        int end = s.length();
        // Trailing NUL characters are dropped first, before any white-space trimming.
        while (end > start && s.charAt(end - 1) == '\0') {
            end--;
        }
        if ((style & ALLOW_LEADING_WHITE) != 0) {
            while (start < end && isWhite(s.charAt(start))) {
                start++;
            }
        }
        if ((style & ALLOW_TRAILING_WHITE) != 0) {
            while (end > start && isWhite(s.charAt(end - 1))) {
                end--;
            }
        }
        // Empty or all-white input has no digits and is a format error.
        if (start == end) {
            throw badFormat();
        }
        for (int i = start; i < end; i++) {
            // Character.digit also accepts non-ASCII digits and letters. The > 'f' test rejects
            // every character above 'f', which leaves only ASCII 0-9, A-F and a-f, so the
            // BigInteger below is never negative.
            if (Character.digit(s.charAt(i), 16) < 0 || s.charAt(i) > 'f') {
                throw badFormat();
            }
        }
        return new BigInteger(s.substring(start, end), 16);
    }

    /** NaN and the infinity symbols of the culture, after trimming white space; null otherwise. */
    private static Double special(String s, NumberFormatInfo nfi) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        // Unlike parse, trimming ignores the style and String.trim strips every character up to
        // U+0020, a wider set than isWhite.
        String t = s.trim();
        if (t.equals(nfi.getNaNSymbol())) {
            return Double.NaN;
        }
        // The positive infinity symbol is accepted bare or after the positive sign.
        if (t.equals(nfi.getPositiveInfinitySymbol())
                || t.equals(nfi.getPositiveSign() + nfi.getPositiveInfinitySymbol())) {
            return Double.POSITIVE_INFINITY;
        }
        // The negative infinity symbol, or the negative sign followed by the positive infinity
        // symbol, both mean negative infinity.
        if (t.equals(nfi.getNegativeInfinitySymbol())
                || t.equals(nfi.getNegativeSign() + nfi.getPositiveInfinitySymbol())) {
            return Double.NEGATIVE_INFINITY;
        }
        return null;
    }

    private static boolean at(String s, int i, int end, String token) {
        // A null or empty token never matches. This disables the currency branches when currency
        // is null and prevents an empty separator from matching with a zero-length advance
        // forever. The token must also end before end, so stripped trailing NULs cannot complete a
        // match.
        return token != null && token.length() > 0 && i + token.length() <= end && s.startsWith(token, i);
    }

    /** Reads the whole string as a decimal number under the styles; throws FormatException. */
    static BigDecimal parse(String s, int style, NumberFormatInfo nfi) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        int end = s.length();
        // Trailing NULs are excluded from the scan, so "5\0\0" reads as 5.
        while (end > 0 && s.charAt(end - 1) == '\0') {
            end--;
        }
        String neg = nfi.getNegativeSign();
        String pos = nfi.getPositiveSign();
        // null here turns off every currency branch through at.
        String currency = (style & ALLOW_CURRENCY_SYMBOL) != 0 ? nfi.getCurrencySymbol() : null;
        String decimalSep = nfi.getNumberDecimalSeparator();
        String groupSep = nfi.getNumberGroupSeparator();
        String currencyDecimalSep = nfi.getCurrencyDecimalSeparator();
        String currencyGroupSep = nfi.getCurrencyGroupSeparator();

        int i = 0;
        boolean signSeen = false;
        boolean negative = false;
        boolean parens = false;
        boolean currencySeen = false;

        // leading part: white space, sign, opening parenthesis, currency symbol
        while (i < end) {
            char c = s.charAt(i);
            // Once a sign has been read, further leading white space is allowed only if trailing
            // white space is also allowed. So "- 5" passes under INTEGER but fails with
            // ALLOW_LEADING_WHITE and ALLOW_LEADING_SIGN alone.
            if (isWhite(c) && (style & ALLOW_LEADING_WHITE) != 0
                    && (!signSeen || (style & ALLOW_TRAILING_WHITE) != 0)) {
                i++;
            } else if (!signSeen && (style & ALLOW_LEADING_SIGN) != 0 && at(s, i, end, pos)) {
                signSeen = true;
                i += pos.length();
            } else if (!signSeen && (style & ALLOW_LEADING_SIGN) != 0 && at(s, i, end, neg)) {
                signSeen = true;
                negative = true;
                i += neg.length();
            } else if (!signSeen && c == '(' && (style & ALLOW_PARENTHESES) != 0) {
                signSeen = true;
                parens = true;
                negative = true;
                i++;
            } else if (!currencySeen && at(s, i, end, currency)) {
                currencySeen = true;
                i += currency.length();
            } else {
                break;
            }
        }

        // digits, group separators and the decimal point
        StringBuilder digits = new StringBuilder();
        // Number of digits after the decimal point, later used as the BigDecimal scale.
        int scale = 0;
        boolean pointSeen = false;
        boolean anyDigit = false;
        while (i < end) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                anyDigit = true;
                digits.append(c);
                if (pointSeen) {
                    scale++;
                }
                i++;
            } else if (!pointSeen && (style & ALLOW_DECIMAL_POINT) != 0
                    && (at(s, i, end, decimalSep) || (currencySeen && at(s, i, end, currencyDecimalSep)))) {
                pointSeen = true;
                i += at(s, i, end, decimalSep) ? decimalSep.length() : currencyDecimalSep.length();
            } else if (!pointSeen && anyDigit && (style & ALLOW_THOUSANDS) != 0
                    && (at(s, i, end, groupSep) || (currencySeen && at(s, i, end, currencyGroupSep)))) {
                i += at(s, i, end, groupSep) ? groupSep.length() : currencyGroupSep.length();
            } else {
                break;
            }
        }
        // Input such as "", "." or "+" has no digits. "1." passes with scale 0.
        if (!anyDigit) {
            throw badFormat();
        }

        // exponent
        int exponent = 0;
        // If the 'e' has no digits after it, i stays on the 'e', and the trailing loop below
        // cannot consume it, so the string fails with FormatException.
        if (i < end && (s.charAt(i) == 'e' || s.charAt(i) == 'E') && (style & ALLOW_EXPONENT) != 0) {
            int j = i + 1;
            boolean expNegative = false;
            if (at(s, j, end, pos)) {
                j += pos.length();
            } else if (at(s, j, end, neg)) {
                expNegative = true;
                j += neg.length();
            }
            if (j < end && s.charAt(j) >= '0' && s.charAt(j) <= '9') {
                long e = 0;
                while (j < end && s.charAt(j) >= '0' && s.charAt(j) <= '9') {
                    // Accumulation stops once e reaches 100000, which keeps e below 1000000. The
                    // long cannot overflow, the int cast stays exact, and the exponent is still
                    // large enough for the result to overflow or round to zero downstream.
                    if (e < 100000) {
                        e = e * 10 + (s.charAt(j) - '0');
                    }
                    j++;
                }
                exponent = (int) (expNegative ? -e : e);
                i = j;
            }
        }

        // trailing part: white space, sign, closing parenthesis, currency symbol
        while (i < end) {
            char c = s.charAt(i);
            if (isWhite(c) && (style & ALLOW_TRAILING_WHITE) != 0) {
                i++;
            } else if (!signSeen && (style & ALLOW_TRAILING_SIGN) != 0 && at(s, i, end, pos)) {
                signSeen = true;
                i += pos.length();
            } else if (!signSeen && (style & ALLOW_TRAILING_SIGN) != 0 && at(s, i, end, neg)) {
                signSeen = true;
                negative = true;
                i += neg.length();
            } else if (parens && c == ')') {
                parens = false;
                i++;
            } else if (!currencySeen && at(s, i, end, currency)) {
                currencySeen = true;
                i += currency.length();
            } else {
                break;
            }
        }
        // All input must be consumed and every parenthesis closed. "(5" and "5x" both fail.
        if (i != end || parens) {
            throw badFormat();
        }

        // The value is digits × 10^-(scale - exponent). For "1,234.5e2": digits "12345", scale 1,
        // exponent 2, so new BigDecimal(12345, -1) = 123450.
        BigDecimal value = new BigDecimal(new BigInteger(digits.toString()), scale - exponent);
        return negative ? value.negate() : value;
    }
}
