/*
 * Static numeric helpers built on java.lang.Math and the Decimal type: absolute values, minimum
 * and maximum including unsigned comparisons, division with remainder, logarithms, rounding,
 * truncation and sign. The trigonometric, exp, log, log10 and sqrt methods forward straight to
 * java.lang.Math, while the others add their own checks, such as an overflow exception for integer
 * abs and NaN results or exceptions for non-finite input. Every method taking a short rounding
 * mode accepts only 0, which rounds half to even, and 1, which rounds half away from zero. Doubles
 * are rounded to whole numbers through floor and ceiling, and to a digit count through Decimal.
 */
package com.aspose.slides.ms.System;
import com.aspose.slides.ms.convert.MidpointRounding;
import com.aspose.slides.ms.convert.Decimal;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.OverflowException;

public class IndexMath extends com.aspose.slides.ms.convert.MathHelper {
    public static double abs(double value) {
        return value < 0.0D ? -value : value;
    }

    public static float abs(float value) {
        return value < 0.0F ? -value : value;
    }

    /**
     * Negating Integer.MIN_VALUE overflows back to itself, so that one input throws
     * OverflowException instead of returning a negative result.
     */
    public static int abs(int value) {
        if (value == -2147483648) {
            throw new OverflowException("Value is too small.");
        } else {
            return value < 0 ? -value : value;
        }
    }

    /**
     * Same guard as the int overload: Long.MIN_VALUE has no positive long counterpart.
     */
    public static long abs(long value) {
        if (value == Long.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        } else {
            return value < 0L ? -value : value;
        }
    }

    /**
     * Non-finite input is returned unchanged; otherwise the floor is raised by one unless the
     * value was already whole, so 2.3 gives 3.0 and -2.3 gives -2.0 (floor -3.0 plus one).
     */
    public static double ceiling(double value) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            double result = floor(value);
            if (result != value) {
                result++;
            }

            return result;
        } else {
            return value;
        }
    }



    public static double floor(double value) {
        return Math.floor(value);
    }

    /**
     * Quotient and remainder follow Java's truncating division, so divRem(-7, 2, r) returns -3 and
     * stores -1 in r[0]; the caller must pass an array of at least one element, and a zero divisor
     * throws ArithmeticException.
     */
    public static int divRem(int dividend, int divisor, int[] remainder) {
        remainder[0] = dividend % divisor;
        return dividend / divisor;
    }

    /**
     * Uses change of base; a base of 1 would divide by log(1) = 0, so it yields NaN directly.
     */
    public static double logBase(double value, double newBase) {
        if (newBase == 1.0D) {
            return Double.NaN;
        } else {
            double result = log(value) / log(newBase);
            // -0.0 compares equal to 0.0, so this turns a negative zero, such as log(1) /
            // log(0.5), into positive zero.
            return result == 0.0D ? 0.0D : result;
        }
    }

    /**
     * Masking with 255 compares the bytes as 0..255, so (byte) -1, read as 255, beats 127; the
     * original signed byte is returned.
     */
    public static byte maxUnsigned(byte val1, byte val2) {
        return (val1 & 255) > (val2 & 255) ? val1 : val2;
    }



    /**
     * Only two finite values are compared; NaN or an infinity in either argument gives NaN.
     */
    public static double max(double val1, double val2) {
        if (!FloatUtil.isNaNOrInfinity(val1) && !FloatUtil.isNaNOrInfinity(val2)) {
            return val1 > val2 ? val1 : val2;
        } else {
            return Double.NaN;
        }
    }

    /**
     * The float overload checks only NaN, so infinities are compared like other values.
     */
    public static float max(float val1, float val2) {
        if (!FloatChecker.isNaN(val1) && !FloatChecker.isNaN(val2)) {
            return val1 > val2 ? val1 : val2;
        } else {
            return Float.NaN;
        }
    }

    public static int max(int val1, int val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static long max(long val1, long val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static short max(short val1, short val2) {
        return val1 > val2 ? val1 : val2;
    }

    /**
     * Only the low 32 bits take part and the masked value is returned, so an argument of -1L is
     * compared and returned as 4294967295.
     */
    public static long maxUnsigned(long val1, long val2) {
        return (val1 & 4294967295L) > (val2 & 4294967295L) ? val1 & 4294967295L : val2 & 4294967295L;
    }

    public static double min(double val1, double val2) {
        if (!FloatUtil.isNaNOrInfinity(val1) && !FloatUtil.isNaNOrInfinity(val2)) {
            return val1 < val2 ? val1 : val2;
        } else {
            return Double.NaN;
        }
    }

    public static float min(float val1, float val2) {
        if (!FloatChecker.isNaN(val1) && !FloatChecker.isNaN(val2)) {
            return val1 < val2 ? val1 : val2;
        } else {
            return Float.NaN;
        }
    }

    public static int min(int val1, int val2) {
        return val1 < val2 ? val1 : val2;
    }

    public static long min(long val1, long val2) {
        return val1 < val2 ? val1 : val2;
    }



    /**
     * Counterpart of maxUnsigned(long, long): compares and returns the low 32 bits, never the raw
     * argument.
     */
    public static long minUnsigned(long val1, long val2) {
        return (val1 & 4294967295L) < (val2 & 4294967295L) ? val1 & 4294967295L : val2 & 4294967295L;
    }

    /**
     * Takes the floor and raises it by one when needed, so 2.5 gives 2, 3.5 gives 4 and -2.5 gives
     * -2; the parity term 2 * (i / 2 - floor(i / 2)) is 1 for odd i and 0 for even i.
     */
    public static Decimal roundToEven(Decimal value) {
        Decimal integral = Decimal.floor(value);
        Decimal fraction = Decimal.subtract(value, integral);
        // round up when the fraction is exactly one half and the integral part is odd, or when it exceeds one half
        if (Decimal.isEqual(fraction, new Decimal("0.5")) && Decimal.notEquals(Decimal.multiply(new Decimal("2.0"), Decimal.subtract(Decimal.divide(integral, new Decimal("2.0")), Decimal.floor(Decimal.divide(integral, new Decimal("2.0"))))), new Decimal("0.0")) || Decimal.greaterThan(fraction, new Decimal("0.5"))) {
            integral = Decimal.increment(integral);
        }

        return integral;
    }

    /**
     * Mode 0 rounds half to even and mode 1 half away from zero; any other value throws
     * ArgumentException naming the mode parameter.
     */
    public static Decimal round(Decimal value, short mode) {
        if (mode != 0 && mode != 1) {
            throw new ArgumentException(StringExtensions.concat("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
        } else {
            return mode == 0 ? roundToEven(value) : roundAwayFromZero(value);
        }
    }

    /**
     * With 2.5 the floor 2 and fraction 0.5 give 3; with -2.5 the floor -3 is kept, while -2.4
     * (floor -3, fraction 0.6) rises to -2.
     */
    static Decimal roundAwayFromZero(Decimal value) {
        Decimal integral = Decimal.floor(value);
        Decimal fraction = Decimal.subtract(value, integral);
        // the floor of a negative value is already away from zero, so its half stays there
        if (Decimal.greaterThanOrEqual(integral, Decimal.fromInt(0)) && Decimal.greaterThanOrEqual(fraction, new Decimal("0.5"))) {
            integral = Decimal.increment(integral);
        } else if (Decimal.lessThan(integral, Decimal.fromInt(0)) && Decimal.greaterThan(fraction, new Decimal("0.5"))) {
            integral = Decimal.increment(integral);
        }

        return integral;
    }

    /**
     * Zero is returned as given, keeping the sign of -0.0. A tie picks whichever of floor and
     * ceiling is even: for 2.5 the floor 2 is kept, for -2.5 the floor -3 is odd (abs of -3 % 2 is
     * 1), so the ceiling -2 is chosen. Whole values have equal floor and ceiling, so they come
     * back unchanged.
     */
    public static double roundToEven(double value) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (value == 0.0D) {
                return value;
            } else {
                double lower = floor(value);
                double upper = ceiling(value);
                if (abs(upper - value) == abs(lower - value)) {
                    return abs(lower % 2.0D) == 1.0D ? upper : lower;
                } else {
                    return abs(upper - value) > abs(lower - value) ? lower : upper;
                }
            }
        } else {
            return value;
        }
    }

    /**
     * Digits must lie in 0..15 or ArgumentOutOfRangeException is thrown; zero digits round the
     * double directly, other counts go through Decimal with mode 0, half to even.
     */
    public static double round(double value, int digits) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (digits >= 0 && digits <= 15) {
                if (digits == 0) {
                    return roundToEven(value);
                }
                return roundDecimal(value, digits, (short) 0);
            } else {
                throw new ArgumentOutOfRangeException("Value is too small or too big.");
            }
        } else {
            return value;
        }
    }

    public static double round(double value, short mode) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (mode != 0 && mode != 1) {
                throw new ArgumentException(StringExtensions.concat("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
            } else {
                // Mode 1 adds or subtracts one half before flooring or taking the ceiling, so 2.5
                // gives 3.0 and -2.5 gives -3.0.
                if(mode == 0)
                    return roundToEven(value);
                else if(value > 0)
                    return floor(value + 0.5);
                else
                    return ceiling(value - 0.5);
            }
        } else {
            return value;
        }
    }

    /**
     * Zero digits defer to round(double, short), so whole-number rounding stays on doubles; other
     * counts round through Decimal with the given mode.
     */
    public static double round(double value, int digits, short mode) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (mode != 0 && mode != 1) {
                throw new ArgumentException(StringExtensions.concat("The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");
            } else if (digits == 0) {
                return round(value, mode);
            } else  {
                return roundDecimal(value, digits, mode);
            }
        } else {
            return value;
        }
    }

    private static double roundDecimal(double value, int decimals, short midpointRounding) {
        return Decimal.toDouble(Decimal.roundWithMode(Decimal.fromDouble(value), decimals, midpointRounding));
    }

    /**
     * Drops the fraction toward zero, floor for positives and ceiling for negatives, so -2.7 gives
     * -2.0; zeros, including -0.0, come back unchanged.
     */
    public static double truncate(double value) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (value > 0.0D) {
                return floor(value);
            } else if (value < 0.0D) {
                return ceiling(value);
            } else {
                return value;
            }
        } else {
            return value;
        }
    }

    /**
     * Throws for NaN and for both infinities; -0.0 compares equal to 0.0 and yields 0.
     */
    public static int signum(double value) {
        if (FloatUtil.isNaNOrInfinity(value)) {
            throw new com.aspose.slides.exceptions.ArithmeticException("NAN");
        } else {
            return value > 0.0D ? 1 : (value == 0.0D ? 0 : -1);
        }
    }

    /**
     * Unlike the double overload, only NaN throws here, so infinities give 1 or -1.
     */
    public static int signum(float value) {
        if (FloatChecker.isNaN(value)) {
            throw new com.aspose.slides.exceptions.ArithmeticException("NAN");
        } else {
            return value > 0.0F ? 1 : (value == 0.0F ? 0 : -1);
        }
    }

    public static int signum(int value) {
        return value > 0 ? 1 : (value == 0 ? 0 : -1);
    }



    public static double sin(double value) {
        return Math.sin(value);
    }

    public static double cos(double value) {
        return Math.cos(value);
    }

    public static double tan(double value) {
        return Math.tan(value);
    }

    public static double acos(double value) {
        return Math.acos(value);
    }

    public static double asin(double value) {
        return Math.asin(value);
    }

    public static double atan(double value) {
        return Math.atan(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double exp(double value) {
        return Math.exp(value);
    }

    public static double log(double value) {
        return Math.log(value);
    }

    public static double log10(double value) {
        return Math.log10(value);
    }



    /**
     * A NaN or infinite base returns NaN without calling Math.pow; any other base is passed on
     * with the exponent unchanged.
     */
    public static double pow(double base, double exponent) {
        if (FloatUtil.isNaNOrInfinity(base)) {
            return Double.NaN;
        } else {
            return Math.pow(base, exponent);
        }
    }

    public static double sqrt(double value) {
        return Math.sqrt(value);
    }


}
