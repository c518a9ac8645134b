/*
 * Static helpers give float a total ordering and NaN-aware equality, plus parsing through
 * SingleParser and formatting through NumberFormatter. compare and compareTo follow the same
 * rules: equal infinities compare equal, NaN equals NaN and sorts below every other value, and
 * other pairs use the ordinary float operators. When a provider is given it is resolved with
 * NumberFormatInfo.getInstance; otherwise the current NumberFormatInfo is used. The try-parse
 * methods report failure by returning false and storing 0 in the result slot.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.SingleParser;
import com.aspose.slides.ms.lang.StructHelper;

@StructHelper
public class FloatUtils {
    /**
     * MIN_VALUE is the negative of MAX_VALUE, the largest finite float, not the smallest positive
     * float; that smallest positive subnormal value is EPSILON.
     */
    public static final float MIN_VALUE = -3.40282346638528859e+38f;
    public static final float EPSILON = 1.401298464324817E-45f;
    public static final float MAX_VALUE = 3.40282346638528859e+38f;
    /**
     * Float division by zero does not throw in Java, so these evaluate to the two infinities and
     * NaN.
     */
    public static final float POSITIVE_INFINITY = 1.0f / 0.0f;
    public static final float NEGATIVE_INFINITY = -1.0f / 0.0f;
    public static final float NAN = 0.0f / 0.0f;

    public static int compare(float a, float b) {
        if (isPositiveInfinity(a) && isPositiveInfinity(b)) {
            return 0;
        }
        if (isNegativeInfinity(a) && isNegativeInfinity(b)) {
            return 0;
        }
        // NaN equals NaN and sorts below every other value.
        if (isNaN(b)) {
            return isNaN(a) ? 0 : 1;
        }
        if (isNaN(a) && !isNaN(b)) {
            return -1;
        }
        // Reached only with two non-NaN values; 0.0f and -0.0f are neither greater nor smaller
        // than each other, so they fall through to 0.
        if (a > b) {
            return 1;
        }
        if (a < b) {
            return -1;
        }
        return 0;
    }

    public static int compareTo(float a, Object value) {
        if (value == null) {
            return 1;
        }
        // Only a boxed Float is accepted; a boxed Double of the same value throws instead of being
        // converted.
        if (value.getClass() != Float.class) {
            throw new ArgumentException("Value is not a System.Single");
        }
        float fValue = ValueConverter.toSingleDefault(value);
        if (isPositiveInfinity(a) && isPositiveInfinity(fValue)) {
            return 0;
        }
        if (isNegativeInfinity(a) && isNegativeInfinity(fValue)) {
            return 0;
        }
        // NaN equals NaN and sorts below every other value.
        if (isNaN(fValue)) {
            return isNaN(a) ? 0 : 1;
        }
        if (isNaN(a) && !isNaN(fValue)) {
            return -1;
        }
        if (a > fValue) {
            return 1;
        }
        if (a < fValue) {
            return -1;
        }
        return 0;
    }

    public static boolean areEqual(float a, float b) {
        // Plain == is false for NaN against itself, so the second test lets two NaNs count as
        // equal, matching compare.
        return b == a || (isNaN(b) && isNaN(a));
    }

    public static boolean equalsObject(float self, Object obj) {
        if (obj == null || obj.getClass() != Float.class) {
            return false;
        }
        return FloatUtils.areEqual(self, ValueConverter.toSingleDefault(obj));
    }

    /**
     * Float.hashCode uses floatToIntBits, which maps every NaN to one bit pattern, so NaNs that
     * areEqual treats as equal share a hash.
     */
    public static int hashOf(float self) { return new Float(self).hashCode(); }

    public static int hashTypeCode() {
        return 13;
    }

    public static boolean isInfinity(float c) { return c == Float.POSITIVE_INFINITY || c == Float.NEGATIVE_INFINITY; }

    /**
     * Widening to double keeps NaN, so Double.isNaN gives the same answer as for the float.
     */
    public static boolean isNaN(float c) { return Double.isNaN(c); }

    public static boolean isNegativeInfinity(float c) { return c == Float.NEGATIVE_INFINITY; }
    public static boolean isPositiveInfinity(float c) { return c == Float.POSITIVE_INFINITY; }

    public static float parse(String s) { return SingleParser.parse(s); }

    public static float parseWithStyle(String s, int style) { return SingleParser.parseStyle(s, style); }

    public static float parseWithCulture(String s, IFormatProvider provider) { return SingleParser.parseProvider(s, provider); }

    /** Single.Parse(s, provider). */
    public static float parse(String s, IFormatProvider provider) { return parseWithCulture(s, provider); }

    public static float parseWithStyleAndCulture(String s, int style, IFormatProvider provider) { return SingleParser.parseStyleProvider(s, style, provider); }

    /**
     * The pattern G is passed explicitly here, while formatWithCulture passes null to the same
     * formatter.
     */
    public static String toStr(float value) { return NumberFormatter.formatSingle("G", value, NumberFormatInfo.getCurrent()); }

    /** ToString() in the current culture; the same as toStr. */
    public static String toString(float value) { return toStr(value); }

    /** ToString(provider). */
    public static String format(float value, IFormatProvider provider) { return formatWithCulture(value, provider); }

    public static String formatWithCulture(float value, IFormatProvider provider) {
        return NumberFormatter.formatSingle(null, value, NumberFormatInfo.getInstance(provider));
    }

    public static String formatWithPattern(float value, String format) {
        return NumberFormatter.formatSingle(format, value, NumberFormatInfo.getCurrent());
    }

    public static String formatWithPatternAndCulture(float value, String format, IFormatProvider provider) {
        return NumberFormatter.formatSingle(format, value, NumberFormatInfo.getInstance(provider));
    }

    /**
     * result needs at least one element; it is overwritten on every path, with 0.0f on failure, so
     * the boolean is the only sign of success.
     */
    public static boolean tryParseWithStyle(String s, int style, IFormatProvider provider, float[] result) {
        try {
            result[0] = parseWithStyleAndCulture(s, style, provider);
            return true;
        } catch (Exception ex) {
            result[0] = 0.0f;
            return false;
        }
    }

    public static boolean tryParse(String s, float[] result) {
        return tryParseWithStyle(s, 231, NumberFormatInfo.getCurrent(), result);
    }
}
