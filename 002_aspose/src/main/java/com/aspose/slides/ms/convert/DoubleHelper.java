/*
 * Static helpers give doubles the comparison, equality, hashing, parsing and formatting rules of a
 * runtime value type. Comparison and equality treat NaN as equal to itself, and compare orders NaN
 * below every other value. Parsing forwards to DoubleParser, and formatting goes to
 * NumberFormatter with a NumberFormatInfo taken from the current culture or from a given provider.
 * The try-parse methods wrap the throwing parse and report failure through a one-element array
 * instead of an exception.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.DoubleParser;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.lang.HelperClass;

@HelperClass
public class DoubleHelper {
    /**
     * This is Java's Double.MIN_VALUE, the smallest positive double (about 4.9E-324), not the most
     * negative one; NEGATIVE_MAX_VALUE holds that.
     */
    public static final double MIN_VALUE = Double.MIN_VALUE;

    public static final double MAX_VALUE = Double.MAX_VALUE;

    public static final double NEGATIVE_MAX_VALUE = -Double.MAX_VALUE;

    public static final double NAN = Double.NaN;

    public static final double NEGATIVE_INFINITY = Double.NEGATIVE_INFINITY;

    public static final double POSITIVE_INFINITY = Double.POSITIVE_INFINITY;

    /**
     * Returns -1, 0 or 1. Unlike the primitive operators, NaN is ordered here: two NaNs compare
     * equal and NaN is smaller than any number. So compare(NaN, 1.0) reaches the lsh test and
     * gives -1, while compare(1.0, NaN) gives 1; 0.0 and -0.0 are neither greater nor less, so
     * they give 0.
     */
    public static int compare(double lsh, double rsh) {
        if (isPositiveInfinity(lsh) && isPositiveInfinity(rsh)) {
            return 0;
        }
        if (isNegativeInfinity(lsh) && isNegativeInfinity(rsh)) {
            return 0;
        }
        if (isNaN(rsh)) {
            if (isNaN(lsh))
                return 0;
            return 1;
        }
        if (isNaN(lsh)) {
            if (!isNaN(rsh))
                return -1;
        }
        if (lsh > rsh)
            return 1;
        if (lsh < rsh)
            return -1;
        return 0;
    }

    /**
     * A null val sorts below any double, giving 1. Any boxed type other than Double, even Float or
     * Integer, throws ArgumentException; the rest mirrors compare.
     */
    public static int compareObject(double obj, Object val) {
        if (val == null)
            return 1;
        if (val.getClass() != Double.class) {
            throw new ArgumentException("Value is not a System.Double");
        }
        double d = ValueConverter.toDoubleDefault(val);
        if (isPositiveInfinity(obj) && isPositiveInfinity(d)) {
            return 0;
        }
        if (isNegativeInfinity(obj) && isNegativeInfinity(d)) {
            return 0;
        }
        if (isNaN(d)) {
            if (isNaN(obj))
                return 0;
            return 1;
        }
        if (isNaN(obj)) {
            if (!isNaN(d))
                return -1;
        }
        if (obj > d)
            return 1;
        if (obj < d)
            return -1;
        return 0;
    }

    /**
     * Using == alone gives false for NaN, so the second test makes NaN equal to NaN; 0.0 and -0.0
     * are equal through ==.
     */
    public static boolean isEqual(double obj, double obj2) {
        return (obj2 == obj) || (isNaN(obj2) && isNaN(obj));
    }

    /**
     * Only a boxed Double can be equal; any other class gives false before any conversion.
     */
    public static boolean isEqualObject(double obj, Object val) {
        if (val.getClass() != Double.class) {
            return false;
        }
        return isEqual(obj, ValueConverter.toDoubleDefault(val));
    }

    /**
     * Uses Double.hashCode, which folds the 64 bits of doubleToLongBits, so every NaN hashes
     * alike.
     */
    public static int hashCodeOf(double val) {
        return new Double(val).hashCode();
    }

    public static int getTypeCode() {
        return 14;
    }

    public static boolean isInfinity(double val) {
        return val == POSITIVE_INFINITY || val == NEGATIVE_INFINITY;
    }

    public static boolean isNaN(double val) {
        return Double.isNaN(val);
    }

    public static boolean isNegativeInfinity(double val) {
        return val == NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(double val) {
        return val == POSITIVE_INFINITY;
    }

    /**
     * Each parse overload forwards unchanged to DoubleParser, so whatever is thrown for null or
     * malformed text comes from that parser.
     */
    public static double parse(String s) {
        return DoubleParser.parse(s);
    }

    public static double parseWithStyle(String s, int style) {
        return DoubleParser.parseWithStyle(s, style);
    }

    public static double parseWithProvider(String s, IFormatProvider provider) {
        return DoubleParser.parseWithProvider(s, provider);
    }

    public static double parseWithStyleAndProvider(String s, int style, IFormatProvider provider) {
        return DoubleParser.parseWithStyleAndProvider(s, style, provider);
    }

    /** Double.Parse(s, styles, provider). */
    public static double parse(String s, int style, IFormatProvider provider) {
        return parseWithStyleAndProvider(s, style, provider);
    }

    /**
     * Fixed "G" format with the current NumberFormatInfo; toText and format both arrive here or at
     * toStringWithFormat.
     */
    public static String formatDouble(double val) {
        return NumberFormatter.formatDouble("G", val, NumberFormatInfo.getCurrentInfo());
    }

    /** ToString() in the current culture; the same as formatDouble. */
    public static String toText(double val) {
        return formatDouble(val);
    }

    /** ToString(format) in the current culture. */
    public static String format(double val, String format) {
        return toStringWithFormat(val, format);
    }

    public static String toStringWithProvider(double val, IFormatProvider provider) {
        // Passes a null format rather than "G", leaving the default to NumberFormatter;
        // getInstance turns the provider into a NumberFormatInfo.
        return NumberFormatter.formatDouble(null, val, NumberFormatInfo.getInstance(provider));
    }

    public static String toStringWithFormat(double val, String format) {
        return NumberFormatter.formatDouble(format, val, NumberFormatInfo.getCurrentInfo());
    }

    public static String toStringWithFormatAndProvider(double val, String format, IFormatProvider provider) {
        return NumberFormatter.formatDouble(format, val, NumberFormatInfo.getInstance(provider));
    }

    /**
     * Any exception from parsing, not only a format error, gives false with result[0] set to 0.0;
     * on success result[0] holds the value. The caller passes an array of at least one element and
     * reads the value from it.
     */
    public static boolean tryParseWithStyle(String s, int style, IFormatProvider provider, double[] result) {
        try {
            result[0] = parseWithStyleAndProvider(s, style, provider);
            return true;
        } catch (Exception e) {
            result[0] = 0.0;
            return false;
        }
    }

    public static boolean tryParse(String s, double[] result) {
        // Uses the fixed style 231 with the current NumberFormatInfo; the style value goes
        // unchanged to DoubleParser.
        return tryParseWithStyle(s, 231, NumberFormatInfo.getCurrentInfo(), result);
    }
}
