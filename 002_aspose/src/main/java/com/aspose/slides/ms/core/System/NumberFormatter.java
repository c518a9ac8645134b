/*
 * Turns primitive numbers, BigDecimal and BigInteger into text following .NET-style standard and
 * custom numeric format strings, with culture strings from the NumberFormatInfo the provider
 * yields. Every input is first reduced to a Num holding a sign, the significant digits and a
 * decimal exponent. The entry points then choose general, standard or custom formatting from the
 * format string; these round the Num in place and lay out its digits. A custom format is split
 * into ';' sections, and the chosen section is scanned twice: once to count placeholders, scaling
 * and exponent markers, and once to emit text. Hex output alone works on the raw bits rather than
 * on the Num.
 */
package com.aspose.slides.ms.core.System;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.exceptions.FormatException;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Formats numbers as text with the standard numeric format strings (C, D, E, F, G, N, P, R, X with
 * an optional precision) and the custom ones ("0.00", "#,##0", "0.###E+0", "0%", sections split by
 * ';'), using the separators and signs of the NumberFormatInfo given. Rounding is half away from
 * zero on the decimal digits of the exact value; double and float give their shortest round-trip
 * digits when no precision is asked for.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** Digits of a number: value = 0.DIGITS x 10^scale, digits without leading or trailing zeros. */
    private static final class Num {
        boolean negative;
        String digits;
        int scale;

        /**
         * Strips leading zeros, lowering scale once per zero, and trailing zeros, which do not
         * move the point: ("00150", 3) becomes digits "15", scale 1, i.e. 0.15 x 10^1 = 1.5. An
         * all-zero input leaves empty digits with scale forced to 0, the one form of zero.
         */
        Num(boolean negative, String digits, int scale) {
            int start = 0;
            while (start < digits.length() && digits.charAt(start) == '0') {
                start++;
                scale--;
            }
            int end = digits.length();
            while (end > start && digits.charAt(end - 1) == '0') {
                end--;
            }
            this.negative = negative;
            this.digits = digits.substring(start, end);
            this.scale = this.digits.length() == 0 ? 0 : scale;
        }

        boolean isZero() {
            return digits.length() == 0;
        }

        /** Keeps the first count digits, rounding half away from zero. */
        void round(int count) {
            // A negative count means the value lies below the first kept position, so it rounds to
            // zero; the sign is left as it was.
            if (count < 0) {
                digits = "";
                scale = 0;
                return;
            }
            if (count >= digits.length()) {
                return;
            }
            // Only the first dropped digit decides, and since digits hold the magnitude this
            // rounds half away from zero for either sign.
            boolean up = digits.charAt(count) >= '5';
            String kept = digits.substring(0, count);
            if (up) {
                char[] a = kept.toCharArray();
                int i = a.length - 1;
                // Carry: trailing 9s become 0s, and if all were 9s a leading 1 is added and scale
                // grows. Digits "996" with scale 1 (9.96) and round(2) give "100", normalized to
                // "1" with scale 2, i.e. 10.
                while (i >= 0 && a[i] == '9') {
                    a[i] = '0';
                    i--;
                }
                if (i < 0) {
                    kept = "1" + new String(a);
                    scale++;
                } else {
                    a[i]++;
                    kept = new String(a);
                }
            }
            // Rebuilding through the constructor drops the zeros the carry left at the end.
            Num n = new Num(negative, kept, scale);
            digits = n.digits;
            scale = n.scale;
        }

        /**
         * Positions outside the digits read as '0', so callers can index before the start or past
         * the end freely.
         */
        char digitAt(int i) {
            return i >= 0 && i < digits.length() ? digits.charAt(i) : '0';
        }
    }

    private static Num fromBigDecimal(BigDecimal value) {
        boolean negative = value.signum() < 0;
        BigDecimal abs = value.abs();
        String unscaled = abs.unscaledValue().toString();
        // unscaledValue x 10^-scale equals the value, so the leading digit's scale is the digit
        // count minus the BigDecimal scale: 12.34 has unscaled 1234 and scale 2, giving 0.1234 x
        // 10^2.
        return new Num(negative, unscaled, unscaled.length() - abs.scale());
    }

    private static Num fromLong(long value, boolean unsigned) {
        if (unsigned) {
            // The unsigned string reads the bit pattern as 0 to 2^64-1, so -1L becomes
            // 18446744073709551615.
            return new Num(false, Long.toUnsignedString(value), Long.toUnsignedString(value).length());
        }
        // Long.MIN_VALUE has no positive long, so negatives are negated through BigInteger; scale
        // equals the digit count because an integer's point sits after its last digit.
        String s = value < 0 ? new BigInteger(Long.toString(value)).negate().toString() : Long.toString(value);
        return new Num(value < 0, s, s.length());
    }

    /** Shortest digits that read back as the same double (or float). */
    private static Num shortest(double value, boolean single) {
        // Double.toString and Float.toString give digits that read back to the same value, usually
        // far fewer than the exact binary expansion; casting to float first lets the float case
        // use float's shorter digits.
        String s = single ? Float.toString((float) Math.abs(value)) : Double.toString(Math.abs(value));
        Num n = fromBigDecimal(new BigDecimal(s));
        // The sign comes from the original value; 1 / value < 0 catches negative zero, which
        // compares equal to 0 but divides to negative infinity.
        n.negative = value < 0 || (value == 0 && 1 / value < 0);
        return n;
    }

    private static Num exact(double value) {
        // new BigDecimal(double) keeps the exact binary value, e.g. 0.1 becomes
        // 0.1000000000000000055511151231257827..., so callers must round it to the precision they
        // need.
        Num n = fromBigDecimal(new BigDecimal(Math.abs(value)));
        n.negative = value < 0 || (value == 0 && 1 / value < 0);
        return n;
    }

    private static NumberFormatInfo info(IFormatProvider provider) {
        return NumberFormatInfo.getInstance(provider);
    }

    // ------------------------------------------------------------------ public entry points

    public static String formatDouble(String format, double value, IFormatProvider provider) {
        return formatFloating(format, value, false, info(provider));
    }

    public static String formatSingle(String format, float value, IFormatProvider provider) {
        return formatFloating(format, value, true, info(provider));
    }

    public static String formatSByte(String format, byte value, IFormatProvider provider) {
        return formatIntegral(format, value, false, 0xFF, info(provider));
    }

    public static String formatByte(String format, byte value, IFormatProvider provider) {
        return formatIntegral(format, value & 0xFF, false, 0xFF, info(provider));
    }

    public static String formatInt16(String format, short value, IFormatProvider provider) {
        return formatIntegral(format, value, false, 0xFFFF, info(provider));
    }

    public static String formatUInt16(String format, int value, IFormatProvider provider) {
        return formatIntegral(format, value & 0xFFFF, false, 0xFFFF, info(provider));
    }

    public static String formatInt32(String format, int value, IFormatProvider provider) {
        return formatIntegral(format, value, false, 0xFFFFFFFFL, info(provider));
    }

    public static String formatUInt32(String format, long value, IFormatProvider provider) {
        return formatIntegral(format, value & 0xFFFFFFFFL, false, 0xFFFFFFFFL, info(provider));
    }

    public static String formatInt64(String format, long value, IFormatProvider provider) {
        return formatIntegral(format, value, false, -1L, info(provider));
    }

    public static String formatUInt64(String format, long value, IFormatProvider provider) {
        return formatIntegral(format, value, true, -1L, info(provider));
    }

    public static String formatDecimal(String format, BigDecimal value, IFormatProvider provider) {
        NumberFormatInfo nfi = info(provider);
        Num n = fromBigDecimal(value);
        // A null or empty format means G.
        char f = format == null || format.length() == 0 ? 'G' : format.charAt(0);
        int precision = standardPrecision(format);
        // -2 marks a custom format.
        if (precision == -2) {
            return custom(n, format, nfi, 0);
        }
        if ((f == 'G' || f == 'g') && precision <= 0) {
            // Decimal keeps its trailing zeros with G: 1.50m prints "1.50".
            String plain = value.abs().toPlainString();
            // A zero BigDecimal has signum 0 and never gets a sign; 0.00 prints as "0.00" with the
            // culture's separator.
            if (value.signum() == 0) {
                return plain.replace(".", nfi.getNumberDecimalSeparator());
            }
            return (value.signum() < 0 ? nfi.getNegativeSign() : "") + plain.replace(".", nfi.getNumberDecimalSeparator());
        }
        // D and X are rejected for BigDecimal input.
        if (f == 'D' || f == 'd' || f == 'X' || f == 'x') {
            throw new FormatException("Format specifier was invalid.");
        }
        // The remaining specifiers go to the shared F, N, E, P and C handling, which throws for
        // any other letter.
        return standard(n, f, precision, nfi, 29, false);
    }

    /**
     * Formats a boxed number (Byte, Short, Integer, Long, Float, Double, BigDecimal) with the
     * format and provider given; returns null when the value is not one of these.
     */
    public static String formatObject(Object value, String format, IFormatProvider provider) {
        if (value instanceof Double) {
            return formatDouble(format, (Double) value, provider);
        }
        if (value instanceof Float) {
            return formatSingle(format, (Float) value, provider);
        }
        if (value instanceof Integer) {
            return formatInt32(format, (Integer) value, provider);
        }
        if (value instanceof Long) {
            return formatInt64(format, (Long) value, provider);
        }
        if (value instanceof Short) {
            return formatInt16(format, (Short) value, provider);
        }
        if (value instanceof Byte) {
            // Byte goes to formatByte, so a negative byte prints unsigned: (byte) -1 gives "255".
            return formatByte(format, (Byte) value, provider);
        }
        if (value instanceof BigDecimal) {
            return formatDecimal(format, (BigDecimal) value, provider);
        }
        if (value instanceof BigInteger) {
            // BigInteger is formatted as a BigDecimal of scale 0, so D and X are rejected for it
            // too.
            return formatDecimal(format, new BigDecimal((BigInteger) value), provider);
        }
        // Other types, and null, give null.
        return null;
    }

    // ------------------------------------------------------------------ core

    /**
     * Returns the precision of a standard format ("F2" gives 2, "G" gives -1), or -2 when the
     * string is a custom format.
     */
    private static int standardPrecision(String format) {
        if (format == null || format.length() == 0) {
            return -1;
        }
        char c = format.charAt(0);
        // A first character that is not an ASCII letter makes the string custom, e.g. "0.00" or
        // "#,##0".
        if (!((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
            return -2;
        }
        if (format.length() == 1) {
            return -1;
        }
        // A letter followed by more than three characters is custom, so precision tops out at 999:
        // "F999" is standard, "F1000" custom.
        if (format.length() > 4) {
            return -2;
        }
        int p = 0;
        for (int i = 1; i < format.length(); i++) {
            char d = format.charAt(i);
            // Any non-digit after the letter makes the string custom, e.g. "E+0".
            if (d < '0' || d > '9') {
                return -2;
            }
            p = p * 10 + (d - '0');
        }
        return p;
    }

    private static String formatFloating(String format, double value, boolean single, NumberFormatInfo nfi) {
        // NaN and the infinities print only the culture's symbol, whatever the format.
        if (Double.isNaN(value)) {
            return nfi.getNaNSymbol();
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? nfi.getPositiveInfinitySymbol() : nfi.getNegativeInfinitySymbol();
        }
        // Float and double are cut to 7 and 15 significant digits for custom formats, and these
        // are also the smallest limits G allows before it turns scientific.
        int typePrecision = single ? 7 : 15;
        char f = format == null || format.length() == 0 ? 'G' : format.charAt(0);
        int precision = standardPrecision(format);
        if (precision == -2) {
            // Custom formats start from the exact binary value rounded to 7 or 15 digits, which
            // drops the binary tail: 0.1 ends as digits "1", scale 0.
            Num n = exact(value);
            n.round(single ? 7 : 15);
            return custom(n, format, nfi, 0);
        }
        switch (f) {
            case 'R':
            case 'r':
                // R is G with no precision, so it takes the shortest round-trip digits; the
                // letter's case picks the exponent letter.
                precision = -1;
                f = f == 'R' ? 'G' : 'g';
                // fall through
            case 'G':
            case 'g': {
                // With no precision, or 0, the shortest digits are used and the scientific limit
                // is the larger of their count and 7 or 15: 1e20 has scale 21 > 15 and prints
                // "1E+20".
                if (precision <= 0) {
                    Num n = shortest(value, single);
                    return general(n, Math.max(n.digits.length(), typePrecision), f == 'g' ? 'e' : 'E', nfi, true);
                }
                Num n = exact(value);
                // With a precision the exact value is rounded to that many significant digits: G3
                // on 1234.5 gives digits "123", scale 4, and since 4 > 3 the result is "1.23E+03".
                n.round(precision);
                return general(n, precision, f == 'g' ? 'e' : 'E', nfi, true);
            }
            case 'D':
            case 'd':
            case 'X':
            case 'x':
                throw new FormatException("Format specifier was invalid.");
            default: {
                Num n = exact(value);
                // F, N, E, P and C take the exact binary value and round it themselves.
                return standard(n, f, precision, nfi, typePrecision, true);
            }
        }
    }

    private static String formatIntegral(String format, long value, boolean unsigned, long mask, NumberFormatInfo nfi) {
        char f = format == null || format.length() == 0 ? 'G' : format.charAt(0);
        int precision = standardPrecision(format);
        Num n = fromLong(value, unsigned);
        if (precision == -2) {
            return custom(n, format, nfi, 0);
        }
        switch (f) {
            case 'G':
            case 'g':
                if (precision <= 0) {
                    // Plain G writes every digit; Num dropped trailing zeros, so padDigits
                    // restores them from the scale, 1200 being digits "12", scale 4.
                    return signed(n, n.isZero() ? "0" : padDigits(n), nfi);
                }
                // G with a precision may switch to scientific form: G2 on 12345 gives "1.2E+04".
                n.round(precision);
                return general(n, precision, f == 'g' ? 'e' : 'E', nfi, false);
            case 'D':
            case 'd': {
                String digits = n.isZero() ? "0" : padDigits(n);
                // D pads with leading zeros up to the precision, the sign staying outside: D5 on
                // -42 gives "-00042".
                while (digits.length() < precision) {
                    digits = "0" + digits;
                }
                return signed(n, digits, nfi);
            }
            case 'X':
            case 'x': {
                // Hex works on the two's-complement bits, and the mask keeps the type's width:
                // (short) -1 with mask 0xFFFF gives "ffff". A mask of -1L means all 64 bits, and
                // hex never carries a sign.
                long bits = mask == -1L ? value : value & mask;
                String hex = Long.toHexString(bits);
                hex = f == 'X' ? hex.toUpperCase() : hex;
                while (hex.length() < precision) {
                    hex = "0" + hex;
                }
                return hex;
            }
            default:
                return standard(n, f, precision, nfi, 0, false);
        }
    }

    /**
     * Appends zeros until the length reaches the scale: digits "5" with scale 3 give "500".
     */
    private static String padDigits(Num n) {
        StringBuilder sb = new StringBuilder(n.digits);
        while (sb.length() < n.scale) {
            sb.append('0');
        }
        return sb.toString();
    }

    private static String signed(Num n, String body, NumberFormatInfo nfi) {
        // A negative value whose text shows only zeros gets no sign, so -0.001 in F2 prints
        // "0.00".
        return n.negative && !allZero(body) ? nfi.getNegativeSign() + body : body;
    }

    private static boolean allZero(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only the digits 1 to 9 count, so separators, signs and symbols are ignored.
            if (c >= '1' && c <= '9') {
                return false;
            }
        }
        return true;
    }

    /** The G format: fixed notation unless the exponent falls outside the precision. */
    private static String general(Num n, int maxDigits, char expChar, NumberFormatInfo nfi, boolean floating) {
        // Zero prints as "0", but a floating negative zero keeps its sign, so -0.0 prints "-0".
        if (n.isZero()) {
            return n.negative && floating ? nfi.getNegativeSign() + "0" : "0";
        }
        int scale = n.scale;
        // Scientific when scale exceeds maxDigits or the value is below 0.0001: 0.0001 has scale
        // -3 and stays fixed, while 0.00001 has scale -4 and becomes "1E-05".
        boolean scientific = scale > maxDigits || scale < -3;
        StringBuilder sb = new StringBuilder();
        if (n.negative) {
            sb.append(nfi.getNegativeSign());
        }
        // In scientific form one digit stands before the point; otherwise scale is the count of
        // integer digits, with missing ones read as '0' through digitAt.
        int pointPos = scientific ? 1 : scale;
        if (pointPos > 0) {
            for (int i = 0; i < pointPos; i++) {
                sb.append(n.digitAt(i));
            }
        } else {
            sb.append('0');
        }
        int i = Math.max(pointPos, 0);
        // A separator is written only when digits remain after the point, or when the value has
        // zeros right after the point; 0.5 with scale 0 gives "0.5".
        if (i < n.digits.length() || pointPos < 0) {
            sb.append(nfi.getNumberDecimalSeparator());
            for (int z = pointPos; z < 0; z++) {
                sb.append('0');
            }
            sb.append(n.digits, i, n.digits.length());
        }
        if (scientific) {
            appendExponent(sb, scale - 1, expChar, 2, true, nfi);
        }
        return sb.toString();
    }

    /**
     * Writes the letter, a sign (always for negative exponents, for positive ones only when
     * plusSign) and at least minDigits digits: exponent 5 with minDigits 3 gives "E+005".
     */
    private static void appendExponent(StringBuilder sb, int exp, char expChar, int minDigits, boolean plusSign, NumberFormatInfo nfi) {
        sb.append(expChar);
        if (exp < 0) {
            sb.append(nfi.getNegativeSign());
            exp = -exp;
        } else if (plusSign) {
            sb.append(nfi.getPositiveSign());
        }
        String e = Integer.toString(exp);
        for (int k = e.length(); k < minDigits; k++) {
            sb.append('0');
        }
        sb.append(e);
    }

    /** The F, N, E, P and C formats. */
    private static String standard(Num n, char f, int precision, NumberFormatInfo nfi, int typePrecision, boolean floating) {
        switch (f) {
            case 'F':
            case 'f': {
                int p = precision < 0 ? nfi.getNumberDecimalDigits() : precision;
                // Keeping p decimals means keeping scale + p significant digits: 3.14159 in F2
                // rounds at count 3 to "314" and prints "3.14"; 0.0004 in F2 gives count -1 and
                // becomes zero.
                n.round(n.scale + p);
                String body = fixed(n, p, nfi.getNumberDecimalSeparator(), null, null);
                return signed(n, body, nfi);
            }
            case 'N':
            case 'n': {
                int p = precision < 0 ? nfi.getNumberDecimalDigits() : precision;
                n.round(n.scale + p);
                String body = fixed(n, p, nfi.getNumberDecimalSeparator(), nfi.getNumberGroupSeparator(), nfi.getNumberGroupSizes());
                // Pattern values 1 and any unlisted one put the sign in front.
                if (!n.negative || allZero(body)) {
                    return body;
                }
                switch (nfi.getNumberNegativePattern()) {
                    case 0:
                        return "(" + body + ")";
                    case 2:
                        return nfi.getNegativeSign() + " " + body;
                    case 3:
                        return body + nfi.getNegativeSign();
                    case 4:
                        return body + " " + nfi.getNegativeSign();
                    default:
                        return nfi.getNegativeSign() + body;
                }
            }
            case 'E':
            case 'e': {
                // E defaults to six decimals and at least three exponent digits: 1234.5 in E gives
                // "1.234500E+003".
                int p = precision < 0 ? 6 : precision;
                n.round(p + 1);
                StringBuilder sb = new StringBuilder();
                if (n.negative && !n.isZero()) {
                    sb.append(nfi.getNegativeSign());
                }
                sb.append(n.digitAt(0));
                if (p > 0) {
                    sb.append(nfi.getNumberDecimalSeparator());
                    for (int i = 1; i <= p; i++) {
                        sb.append(n.digitAt(i));
                    }
                }
                // Zero takes exponent 0 instead of scale - 1, which would be -1.
                appendExponent(sb, n.isZero() ? 0 : n.scale - 1, f, 3, true, nfi);
                return sb.toString();
            }
            case 'P':
            case 'p': {
                int p = precision < 0 ? nfi.getPercentDecimalDigits() : precision;
                // Multiplying by 100 is a shift of the scale by 2: 0.125 in P1 has digits "125"
                // with scale 2 and gives body "12.5". Zero keeps scale 0 so it stays the
                // normalized zero.
                if (!n.isZero()) {
                    n.scale += 2;
                }
                n.round(n.scale + p);
                String body = fixed(n, p, nfi.getPercentDecimalSeparator(), nfi.getPercentGroupSeparator(), nfi.getPercentGroupSizes());
                String sym = nfi.getPercentSymbol();
                if (!n.negative || allZero(body)) {
                    // Positive patterns 0 to 3 set where the symbol and a space go; unlisted
                    // values put the symbol right after the number.
                    switch (nfi.getPercentPositivePattern()) {
                        case 0:
                            return body + " " + sym;
                        case 2:
                            return sym + body;
                        case 3:
                            return sym + " " + body;
                        default:
                            return body + sym;
                    }
                }
                String neg = nfi.getNegativeSign();
                // Negative patterns 0 to 11 arrange sign, symbol and space; unlisted values fall
                // back to sign, number, symbol.
                switch (nfi.getPercentNegativePattern()) {
                    case 0:
                        return neg + body + " " + sym;
                    case 2:
                        return neg + sym + body;
                    case 3:
                        return sym + neg + body;
                    case 4:
                        return sym + body + neg;
                    case 5:
                        return body + neg + sym;
                    case 6:
                        return body + sym + neg;
                    case 7:
                        return neg + sym + " " + body;
                    case 8:
                        return body + " " + sym + neg;
                    case 9:
                        return sym + " " + body + neg;
                    case 10:
                        return sym + " " + neg + body;
                    case 11:
                        return body + neg + " " + sym;
                    default:
                        return neg + body + sym;
                }
            }
            case 'C':
            case 'c': {
                // Currency uses its own decimal count, separators and group sizes; as in N and P,
                // a negative that rounds to all zeros takes the positive pattern.
                int p = precision < 0 ? nfi.getCurrencyDecimalDigits() : precision;
                n.round(n.scale + p);
                String body = fixed(n, p, nfi.getCurrencyDecimalSeparator(), nfi.getCurrencyGroupSeparator(), nfi.getCurrencyGroupSizes());
                String sym = nfi.getCurrencySymbol();
                if (!n.negative || allZero(body)) {
                    switch (nfi.getCurrencyPositivePattern()) {
                        case 1:
                            return body + sym;
                        case 2:
                            return sym + " " + body;
                        case 3:
                            return body + " " + sym;
                        default:
                            return sym + body;
                    }
                }
                String neg = nfi.getNegativeSign();
                switch (nfi.getCurrencyNegativePattern()) {
                    case 0:
                        return "(" + sym + body + ")";
                    case 1:
                        return neg + sym + body;
                    case 2:
                        return sym + neg + body;
                    case 3:
                        return sym + body + neg;
                    case 4:
                        return "(" + body + sym + ")";
                    case 5:
                        return neg + body + sym;
                    case 6:
                        return body + neg + sym;
                    case 7:
                        return body + sym + neg;
                    case 8:
                        return neg + body + " " + sym;
                    case 9:
                        return neg + sym + " " + body;
                    case 10:
                        return body + " " + sym + neg;
                    case 11:
                        return sym + " " + body + neg;
                    case 12:
                        return sym + " " + neg + body;
                    case 13:
                        return body + neg + " " + sym;
                    case 14:
                        return "(" + sym + " " + body + ")";
                    case 15:
                        return "(" + body + " " + sym + ")";
                    default:
                        return neg + sym + body;
                }
            }
            default:
                throw new FormatException("Format specifier was invalid.");
        }
    }

    /** Integer digits (grouped when a separator is given), then exactly decimals digits. */
    private static String fixed(Num n, int decimals, String decimalSep, String groupSep, int[] groupSizes) {
        // The integer part is the first scale digits, or "0" below 1, and decimals are read after
        // them through digitAt, which supplies padding zeros: digits "5", scale 3, two decimals
        // give "500.00".
        StringBuilder intPart = new StringBuilder();
        if (n.scale > 0) {
            for (int i = 0; i < n.scale; i++) {
                intPart.append(n.digitAt(i));
            }
        } else {
            intPart.append('0');
        }
        String ip = intPart.toString();
        // F passes no separator, so its integer part is never grouped.
        if (groupSep != null && groupSizes != null && groupSizes.length > 0) {
            ip = group(ip, groupSep, groupSizes);
        }
        StringBuilder sb = new StringBuilder(ip);
        if (decimals > 0) {
            sb.append(decimalSep);
            for (int i = 0; i < decimals; i++) {
                sb.append(n.digitAt(n.scale + i));
            }
        }
        return sb.toString();
    }

    /**
     * Works from the right: sizes[0] is the group next to the point, each later size the next
     * group, the last size repeats, and a size of 0 leaves the rest whole. With sizes {3, 2},
     * "1234567" becomes "12,34,567".
     */
    private static String group(String digits, String sep, int[] sizes) {
        StringBuilder out = new StringBuilder();
        int end = digits.length();
        int g = 0;
        int size = sizes[0];
        while (end > 0) {
            if (size == 0 || end <= size) {
                out.insert(0, digits.substring(0, end));
                break;
            }
            out.insert(0, digits.substring(end - size, end));
            out.insert(0, sep);
            end -= size;
            if (g < sizes.length - 1) {
                g++;
                size = sizes[g];
            }
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ custom formats

    /** Splits the format into its ';' sections, leaving quoted and escaped text alone. */
    private static String[] sections(String format) {
        java.util.ArrayList<String> list = new java.util.ArrayList<String>();
        int start = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            // A backslash skips the next character and a quote skips to its matching quote, or to
            // the end if unmatched, so a ';' inside them does not split.
            if (c == '\\') {
                i++;
            } else if (c == '\'' || c == '"') {
                int j = format.indexOf(c, i + 1);
                i = j < 0 ? format.length() : j;
            } else if (c == ';') {
                list.add(format.substring(start, i));
                start = i + 1;
            }
        }
        // The text after the last ';' is always added, so a format without ';' gives one section
        // and "0;" gives two, the second empty.
        list.add(format.substring(start));
        return list.toArray(new String[0]);
    }

    private static String custom(Num n, String format, NumberFormatInfo nfi, int unused) {
        String[] secs = sections(format);
        String section = secs[0];
        boolean explicitNegative = false;
        // Negatives take the second section and zero the third; an empty chosen section falls back
        // to the first. With "0;(0);zero", -5 prints "(5)" and 0 prints "zero".
        if (secs.length >= 2 && n.negative && !n.isZero()) {
            section = secs[1];
            explicitNegative = true;
        }
        if (secs.length >= 3 && n.isZero()) {
            section = secs[2];
        }
        if (section.length() == 0) {
            section = secs[0];
            explicitNegative = false;
        }
        // customSection rounds and rescales the Num it gets, and the copy leaves n as passed in;
        // the minus sign is written only when the first section is in use.
        String result = customSection(copy(n), section, nfi, !explicitNegative);
        // A negative section carries its own sign text, so its result is final.
        if (explicitNegative && result != null) {
            return result;
        }
        if (result == null) {
            // The value rounded to zero: .NET then uses the zero section when there is one.
            if (secs.length >= 3 && secs[2].length() > 0) {
                // The retry formats a positive zero, so no minus appears: -0.001 with "0.0" rounds
                // away, returns null, and then prints "0.0".
                return customSection(new Num(false, "", 0), secs[2], nfi, false);
            }
            return customSection(new Num(false, "", 0), secs[0], nfi, false);
        }
        return result;
    }

    private static Num copy(Num n) {
        // Copies by rebuilding from the same digit string and scale, which the constructor leaves
        // as they are because they are already normalized.
        Num c = new Num(n.negative, n.digits, n.scale);
        if (n.isZero()) {
            c.negative = n.negative;
        }
        return c;
    }

    /**
     * Formats with one section. Returns null when a number that was not zero rounds to zero and
     * another section should be used.
     */
    private static String customSection(Num n, String f, NumberFormatInfo nfi, boolean addSign) {
        int digitCount = 0;
        int decimalPos = -1;
        int firstDigit = 0x7FFFFFFF;
        int lastDigit = 0;
        boolean scientific = false;
        boolean thousandSeps = false;
        int scaleAdjust = 0;
        int percents = 0;
        int permilles = 0;
        // First pass: counts digit placeholders and records, in placeholder positions, where the
        // first '0', the last '0' and the point fall, plus percent, per-mille, comma and exponent
        // markers; quoted and escaped text is skipped.
        for (int i = 0; i < f.length(); i++) {
            char c = f.charAt(i);
            switch (c) {
                case '#':
                    digitCount++;
                    break;
                case '0':
                    if (firstDigit == 0x7FFFFFFF) {
                        firstDigit = digitCount;
                    }
                    digitCount++;
                    lastDigit = digitCount;
                    break;
                case '.':
                    if (decimalPos < 0) {
                        decimalPos = digitCount;
                    }
                    break;
                case ',':
                    // Commas after a digit and before the point either divide by 1000 each, when
                    // no placeholder follows before the point (e.g. "0,," shows millions), or turn
                    // on grouping, as in "#,##0".
                    if (digitCount > 0 && decimalPos < 0) {
                        int j = i;
                        while (j < f.length() && f.charAt(j) == ',') {
                            j++;
                        }
                        if (j >= f.length() || f.charAt(j) == '.' || !isPlaceholderAhead(f, j)) {
                            scaleAdjust -= 3 * (j - i);
                        } else {
                            thousandSeps = true;
                        }
                        i = j - 1;
                    }
                    break;
                case '%':
                    percents++;
                    break;
                case '\u2030':
                    permilles++;
                    break;
                case 'E':
                case 'e': {
                    int j = i + 1;
                    // E counts as an exponent only when followed by an optional sign and at least
                    // one '0'; otherwise it stays literal text.
                    if (j < f.length() && (f.charAt(j) == '+' || f.charAt(j) == '-')) {
                        j++;
                    }
                    if (j < f.length() && f.charAt(j) == '0') {
                        scientific = true;
                        while (j < f.length() && f.charAt(j) == '0') {
                            j++;
                        }
                        i = j - 1;
                    }
                    break;
                }
                case '\\':
                    i++;
                    break;
                case '\'':
                case '"': {
                    int j = f.indexOf(c, i + 1);
                    i = j < 0 ? f.length() : j;
                    break;
                }
                default:
                    break;
            }
        }
        // Without a point every placeholder is an integer digit.
        if (decimalPos < 0) {
            decimalPos = digitCount;
        }
        boolean wasZero = n.isZero();
        if (!wasZero) {
            // Each % multiplies by 100, each per-mille sign by 1000 and each scaling comma divides
            // by 1000, all as shifts of the scale; zero stays as it is.
            n.scale += percents * 2 + permilles * 3 + scaleAdjust;
        }
        int exponent = 0;
        int digPos;
        int adjust;
        if (scientific) {
            if (!wasZero) {
                // Scientific: keep as many significant digits as placeholders, with exponent scale
                // - decimalPos. 1234.5 in "0.00E+0" keeps "123" with exponent 4 - 1 = 3 and prints
                // "1.23E+3".
                n.round(digitCount);
                exponent = n.scale - decimalPos;
            }
            digPos = decimalPos;
            adjust = 0;
        } else {
            // Fixed: keep the digits up to the last decimal placeholder; a non-zero value that
            // rounds away returns null so custom can fall back to the zero section.
            n.round(n.scale + digitCount - decimalPos);
            if (n.isZero() && !wasZero) {
                return null;
            }
            int scale = n.isZero() ? 0 : n.scale;
            // digPos is the place of the next output position (1 the units digit, 0 the first
            // decimal); adjust > 0 counts integer digits with no placeholder, adjust < 0 leading
            // placeholders with no digit.
            digPos = Math.max(scale, decimalPos);
            adjust = scale - decimalPos;
        }
        // mandatory integer digits, and mandatory decimals as a negative position
        int minInt = firstDigit < decimalPos ? decimalPos - firstDigit : 0;
        // With "00.0#", firstDigit 0, decimalPos 2 and lastDigit 3 give minInt 2 and minDec -1, so
        // two integer positions and one decimal always print.
        int minDec = lastDigit > decimalPos ? decimalPos - lastDigit : 0;
        java.util.HashSet<Integer> groupAt = new java.util.HashSet<Integer>();
        // Group boundaries are stored as counts of integer digits to their right, below digPos:
        // for 12345 with sizes {3}, only 3 is stored, and "#,##0" prints "12,345".
        if (thousandSeps) {
            int[] sizes = nfi.getNumberGroupSizes();
            if (sizes != null && sizes.length > 0) {
                int pos = 0;
                int g = 0;
                while (true) {
                    int size = sizes[g];
                    if (size == 0) {
                        break;
                    }
                    pos += size;
                    if (pos >= digPos) {
                        break;
                    }
                    groupAt.add(pos);
                    if (g < sizes.length - 1) {
                        g++;
                    }
                }
            }
        }
        String groupSep = nfi.getNumberGroupSeparator();
        StringBuilder sb = new StringBuilder();
        if (addSign && n.negative && !n.isZero()) {
            sb.append(nfi.getNegativeSign());
        }
        int dig = 0;
        boolean decimalWritten = false;
        for (int i = 0; i < f.length(); i++) {
            char c = f.charAt(i);
            // At the first placeholder or point, integer digits with no placeholder of their own
            // are written together, with their separators, so 12345 in "0" still prints all five
            // digits.
            if (adjust > 0 && (c == '#' || c == '0' || c == '.')) {
                while (adjust > 0) {
                    sb.append(n.digitAt(dig++));
                    if (groupAt.contains(digPos - 1)) {
                        sb.append(groupSep);
                    }
                    digPos--;
                    adjust--;
                }
            }
            switch (c) {
                case '#':
                case '0': {
                    char ch;
                    // The placeholder lies left of the value's first digit; it prints '0' only
                    // within the mandatory integer positions, so 5 in "000" gives "005".
                    if (adjust < 0) {
                        adjust++;
                        ch = digPos <= minInt ? '0' : '\0';
                    } else if (dig < n.digits.length()) {
                        ch = n.digits.charAt(dig++);
                    } else {
                        // Past the last significant digit, a '0' is written only while digPos is
                        // above minDec: every integer position and the mandatory decimals print,
                        // while later '#' decimals print nothing.
                        ch = digPos > minDec ? '0' : '\0';
                    }
                    if (ch != '\0') {
                        sb.append(ch);
                        if (digPos > 1 && groupAt.contains(digPos - 1)) {
                            sb.append(groupSep);
                        }
                    }
                    digPos--;
                    break;
                }
                case '.':
                    // The point is written once, on reaching the decimal positions, and only when
                    // mandatory decimals or remaining digits follow: 1.0 in "0.##" prints "1"
                    // without a separator.
                    if (digPos != 0 || decimalWritten) {
                        break;
                    }
                    if (minDec < 0 || (decimalPos < digitCount && dig < n.digits.length())) {
                        sb.append(nfi.getNumberDecimalSeparator());
                        decimalWritten = true;
                    }
                    break;
                case ',':
                    break;
                case '%':
                    sb.append(nfi.getPercentSymbol());
                    break;
                case '\u2030':
                    sb.append(nfi.getPerMilleSymbol());
                    break;
                case 'E':
                case 'e': {
                    int j = i + 1;
                    boolean plus = false;
                    if (j < f.length() && (f.charAt(j) == '+' || f.charAt(j) == '-')) {
                        plus = f.charAt(j) == '+';
                        j++;
                    }
                    // The exponent field prints at least as many digits as it has zeros, and a
                    // positive exponent gets a sign only with 'E+'.
                    if (scientific && j < f.length() && f.charAt(j) == '0') {
                        int zeros = 0;
                        while (j < f.length() && f.charAt(j) == '0') {
                            zeros++;
                            j++;
                        }
                        appendExponent(sb, exponent, c, zeros, plus, nfi);
                        i = j - 1;
                    } else {
                        sb.append(c);
                    }
                    break;
                }
                case '\\':
                    // A trailing backslash with nothing after it writes nothing.
                    if (i + 1 < f.length()) {
                        sb.append(f.charAt(++i));
                    }
                    break;
                case '\'':
                // Quoted text is copied without its quote marks; an unmatched quote runs to the
                // end of the section.
                case '"': {
                    int j = f.indexOf(c, i + 1);
                    if (j < 0) {
                        j = f.length();
                    }
                    sb.append(f, i + 1, j);
                    i = j;
                    break;
                }
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /** Whether a digit placeholder follows, before the point or the end of the section. */
    private static boolean isPlaceholderAhead(String f, int from) {
        for (int i = from; i < f.length(); i++) {
            char c = f.charAt(i);
            if (c == '.') {
                return false;
            }
            if (c == '#' || c == '0') {
                return true;
            }
        }
        return false;
    }
}
