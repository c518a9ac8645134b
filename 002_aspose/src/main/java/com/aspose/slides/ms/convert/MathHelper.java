package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.OverflowException;

/**
 * The .NET Math class on Java primitives: Abs, Min, Max, Round (to even, also to a number of
 * decimals and with a MidpointRounding mode), Floor, Ceiling, Truncate, Sign, Pow, Sqrt, Log and the
 * trigonometric functions, each with float overloads that keep float results (as MathF does), plus a
 * few casts and clamps under the names these files use. ms.System.IndexMath extends it, so its
 * callers have every member here as well.
 */
public class MathHelper {

    protected MathHelper() {
    }

    // ------------------------------------------------------------------ Abs

    /** Math.Abs; the smallest int has no positive counterpart and throws OverflowException. */
    public static int abs(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
        }
        return Math.abs(value);
    }

    public static long abs(long value) {
        if (value == Long.MIN_VALUE) {
            throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
        }
        return Math.abs(value);
    }

    public static float abs(float value) {
        return Math.abs(value);
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    public static int absInt(int value) {
        return abs(value);
    }

    public static float absFloat(float value) {
        return Math.abs(value);
    }

    public static double absDouble(double value) {
        return Math.abs(value);
    }

    public static float absolute(float value) {
        return Math.abs(value);
    }

    public static double absolute(double value) {
        return Math.abs(value);
    }

    /** The value with its sign changed. */
    public static double negate(double value) {
        return -value;
    }

    // ------------------------------------------------------------------ Min and Max

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    /** Math.Min: NaN when either value is NaN. */
    public static float min(float a, float b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    public static float minFloat(float a, float b) {
        return Math.min(a, b);
    }

    public static double minDouble(double a, double b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    /** Math.Max: NaN when either value is NaN. */
    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    public static float maxFloat(float a, float b) {
        return Math.max(a, b);
    }

    public static double maxDouble(double a, double b) {
        return Math.max(a, b);
    }

    public static double maxOf(double a, double b) {
        return Math.max(a, b);
    }

    /** The value, or the lower bound when the value is below it. */
    public static double notBelow(double value, double lowerBound) {
        return Math.max(value, lowerBound);
    }

    /** The value, or zero when it is negative. */
    public static float nonNegative(float value) {
        return Math.max(value, 0f);
    }

    /** The larger of the two levels. */
    public static int combine(int a, int b) {
        return Math.max(a, b);
    }

    /** The distance between two coordinates on a line. */
    public static double distance(double a, double b) {
        return Math.abs(a - b);
    }

    // ------------------------------------------------------------------ rounding

    /** Math.Round: to the nearest whole number, halves to the even one (2.5 gives 2). */
    public static double round(double value) {
        return Math.rint(value);
    }

    public static float round(float value) {
        return (float) Math.rint(value);
    }

    /** Math.Round(value, digits): halves to even at the given number of decimals (0 to 15). */
    public static double round(double value, int digits) {
        return roundToDigits(value, digits, 0);
    }

    public static float round(float value, int digits) {
        return (float) roundToDigits(value, digits, 0);
    }

    /**
     * Math.Round(value, mode) on a float argument: to a whole number, halves by the MidpointRounding
     * mode (0 to even, 1 away from zero).
     */
    public static double round(float value, short mode) {
        if (mode != 0 && mode != 1) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "The value '" + mode + "' is not valid for this usage of the type MidpointRounding.", "mode");
        }
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        if (mode == 0) {
            return Math.rint(value);
        }
        return value > 0 ? Math.floor(value + 0.5) : Math.ceil(value - 0.5);
    }

    public static double roundToDigits(double value, int digits) {
        return roundToDigits(value, digits, 0);
    }

    private static double roundToDigits(double value, int digits, int mode) {
        if (digits < 0 || digits > 15) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("digits",
                    "Rounding digits must be between 0 and 15, inclusive.");
        }
        if (Double.isNaN(value) || Double.isInfinite(value) || Math.abs(value) >= 1e16) {
            return value;
        }
        java.math.BigDecimal d = new java.math.BigDecimal(value).round(new java.math.MathContext(17));
        return d.setScale(digits, mode == 0 ? java.math.RoundingMode.HALF_EVEN : java.math.RoundingMode.HALF_UP)
                .doubleValue();
    }

    public static double roundToEven(double value) {
        return Math.rint(value);
    }

    public static float roundValue(float value) {
        return (float) Math.rint(value);
    }

    /** Math.Round then a cast to int. */
    public static int roundToInt(double value) {
        return (int) Math.rint(value);
    }

    public static int roundToInt(float value) {
        return (int) Math.rint(value);
    }

    /** The value rounded up to the next multiple of the step. */
    public static int roundUp(int value, int step) {
        return (int) Math.ceil(value / (double) step) * step;
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    public static float floor(float value) {
        return (float) Math.floor(value);
    }

    public static double ceiling(double value) {
        return Math.ceil(value);
    }

    public static float ceiling(float value) {
        return (float) Math.ceil(value);
    }

    public static double ceil(double value) {
        return Math.ceil(value);
    }

    public static float ceil(float value) {
        return (float) Math.ceil(value);
    }

    /** Math.Truncate: the whole part, toward zero. */
    public static double truncate(double value) {
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }

    public static double toWholeNumber(double value) {
        return truncate(value);
    }

    /** Math.Sign: -1, 0 or 1; NaN throws ArithmeticException. */
    public static int sign(double value) {
        if (Double.isNaN(value)) {
            throw new com.aspose.slides.exceptions.ArithmeticException("Function does not accept floating point Not-a-Number values.");
        }
        return value > 0 ? 1 : value < 0 ? -1 : 0;
    }

    public static int signOf(double value) {
        return sign(value);
    }

    // ------------------------------------------------------------------ powers, roots, logarithms

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    /** Math.Pow on two ints (the result is a double, as in .NET). */
    public static double pow(int x, int y) {
        return Math.pow(x, y);
    }

    public static float pow(float x, float y) {
        return (float) Math.pow(x, y);
    }

    public static double sqrt(double value) {
        return Math.sqrt(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static double squareRoot(double value) {
        return Math.sqrt(value);
    }

    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }

    public static double exp(double value) {
        return Math.exp(value);
    }

    /** The natural logarithm. */
    public static double log(double value) {
        return Math.log(value);
    }

    /** Math.Log(a, newBase), with the .NET special cases for the base. */
    public static double log(double a, double newBase) {
        if (Double.isNaN(a)) {
            return a;
        }
        if (Double.isNaN(newBase)) {
            return newBase;
        }
        if (newBase == 1) {
            return Double.NaN;
        }
        if (a != 1 && (newBase == 0 || Double.isInfinite(newBase))) {
            return Double.NaN;
        }
        return Math.log(a) / Math.log(newBase);
    }

    // ------------------------------------------------------------------ trigonometry

    public static double sin(double value) {
        return Math.sin(value);
    }

    public static double cos(double value) {
        return Math.cos(value);
    }

    public static double tan(double value) {
        return Math.tan(value);
    }

    public static double tanOf(double value) {
        return Math.tan(value);
    }

    public static double tangent(double value) {
        return Math.tan(value);
    }

    public static double asin(double value) {
        return Math.asin(value);
    }

    public static double acos(double value) {
        return Math.acos(value);
    }

    public static double atan(double value) {
        return Math.atan(value);
    }

    public static double arcTan(double value) {
        return Math.atan(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** The angle of the point (x, y) seen from the origin, in radians (Math.Atan2(y, x)). */
    public static double computeAngle(double y, double x) {
        return Math.atan2(y, x);
    }

    // ------------------------------------------------------------------ casts

    /** The C# cast to float. */
    public static float toFloat(double value) {
        return (float) value;
    }

    /** The C# cast to int: the whole part, toward zero. */
    public static int toInt(double value) {
        return (int) value;
    }

    public static int toInt32(double value) {
        return (int) value;
    }

    public static double toDouble(double value) {
        return value;
    }

    public static double toNumber(double value) {
        return value;
    }

    /** The double through decimal and back: 15 significant digits are kept, the residue dropped. */
    public static double toDecimal(double value) {
        return Decimal.toDouble(Decimal.fromDouble(value));
    }
}
