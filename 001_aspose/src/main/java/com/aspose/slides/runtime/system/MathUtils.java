/*
 * Static numeric helpers for each primitive type and for Decimal: absolute value, min and max,
 * sign, rounding with a midpoint mode, and thin wrappers over java.lang.Math. Integer abs reports
 * the one input it cannot represent with an OverflowException, and floating min and max return NaN
 * if either side is NaN. Rounding modes are 0 for ties to even and 1 for ties away from zero, and
 * any other mode is rejected. Double rounding to a digit count passes through Decimal, so digits
 * are counted in base ten.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.convert.MidpointRounding;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.System.LongHelper;

public final class MathUtils
{
	public static final double E = 2.718281828459045;
	public static final double PI = 3.141592653589793;

	public static Decimal absDecimal(Decimal financial) {

		return (Decimal.lessThan((financial)
			, (Decimal.fromInt(0)))) ? Decimal.negate((financial)) : financial;
	}
	public static double absDouble(double value) {

		return value < 0.0D ? -value : value;
	}
	public static float absFloat(float value) {

		return value < 0.0F ? -value : value;
	}
	public static int absInt(int value) {

		// Negating MIN_VALUE wraps back to MIN_VALUE, so that input is reported as an overflow
		// instead of returning a negative result; the long, byte and short versions do the same
		// for their types.
		if ((value) == Integer.MIN_VALUE)
			throw new OverflowException("Value is too small.");

		return value < 0 ? -value : value;
	}
	public static long absLong(long value) {

		if ((value) == Long.MIN_VALUE)
			throw new OverflowException("Value is too small.");

		return value < 0L ? -value : value;
	}
	@Flag(enabled = false)
	public static byte absByte(byte value) {

		if ((value) == Byte.MIN_VALUE)
			throw new OverflowException("Value is too small.");

		return (byte)(value < 0 ? -value : value);
	}
	public static short absShort(short value) {

		if ((value) == Short.MIN_VALUE)
			throw new OverflowException("Value is too small.");

		return (short)(value < 0 ? -value : value);
	}
	public static Decimal ceilingDecimal(Decimal x) {

		// Floors first, then steps up by one unless x was already whole: 2.3 floors to 2 and
		// becomes 3, while 2.0 stays 2.
		Decimal y = (floorDecimal((x)));
		return (Decimal.notEquals((y)
			, (x)) ? Decimal.increment((y)) : y);
	}
	public static double ceilingDouble(double x) {

		// Infinity and NaN pass through; otherwise 2.3 floors to 2 and becomes 3, and -2.3 floors
		// to -3 and becomes -2.
		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;

		double y = floor(x);
		if (y != x)
		{
			y += 1.0D;
		}
		return y;
	}
	public static double floor(double x) {

		return Math.floor(x);
	}
	public static long multiplyToLong(int i, int j) {

		return (long) i * j;
	}
	public static int divRemInt(int a, int b, int[] c) {

		// The remainder goes out through c[0] and the quotient is returned, both truncated toward
		// zero by Java division: (-7, 2) returns -3 with c[0] = -1, and a zero divisor throws
		// ArithmeticException.
		c[0] = a % b;
		return a / b;
	}
	public static long divRemLong(long a, long b, long[] c) {

		c[0] = a % b;
		return a / b;
	}
	public static double ieeeRemainder(double x, double y) {

		if (y == 0.0D)
		{
			return Double.NaN;
		}
		// rint rounds the quotient to the nearest integer with ties to even, so (5, 2) gives 5 -
		// 2*2 = 1 and (7, 2) gives 7 - 2*4 = -1.
		double remain = x - y * Math.rint(x / y);
		if (remain != 0.0D)
		{
			return remain;
		}
		// A zero remainder comes back as positive zero for positive x and otherwise as negative
		// zero, the double whose only set bit is the sign.
		return x > 0.0D ? 0.0D : BitConverter.int64BitsToDouble(Long.MIN_VALUE);
	}
	public static double logBase(double a, double newBase) {

		if (newBase == 1.0D)
			return Double.NaN;
		double x = log(a) / log(newBase);
		// The comparison also matches negative zero, so log(1) / log(0.5), which is -0.0, comes
		// back as 0.0.
		return x == 0.0D ? 0.0D : x;
	}
	public static byte maxUnsignedByte(byte l, byte r) {

		// Bytes are compared as unsigned values from 0 to 255, so (byte)-1 counts as 255 and beats
		// 127.
		return ((int)l & 0xff) > ((int)r & 0xff) ? l : r;
	}
	public static Decimal maxDecimal(Decimal f, Decimal s) {

		return Decimal.greaterThan((f)
			, (s)) ? f : s;
	}
	public static double maxDouble(double l, double r) {

		// Plain > is false whenever NaN is involved, so NaN is checked first to make it the result
		// whichever side it is on.
		return DoubleHelper.isNaN((l)) || DoubleHelper.isNaN((r))
			? Double.NaN
			: l > r ? l : r;
	}
	public static float maxFloat(float l, float r) {

		return FloatHelper.isNaN((l)) || FloatHelper.isNaN((r))
			? Float.NaN
			: l > r ? l : r;
	}
	public static int maxInt(int l, int r) {

		return l > r ? l : r;
	}
	public static long maxLong(long l, long r) {

		return l > r ? l : r;
	}
	@Flag(enabled = false)
	public static byte maxSignedByte(byte l, byte r) {

		return l > r ? l : r;
	}
	public static short maxShort(short l, short r) {

		return l > r ? l : r;
	}
	@Flag(enabled = false)
	public static long maxUnsignedLong(long l, long r) {

		return (l & 0xffffffffL) > (r & 0xffffffffL)
			? (l & 0xffffffffL)
			: (r & 0xffffffffL);
	}
	@Flag(enabled = false)
	public static long maxLongSigned(long l, long r) {

		return (LongHelper.compare((l)
			, (r))) > 0
			? l
			: r;
	}
	@Flag(enabled = false)
	public static int maxUnsignedShort(int l, int r) {

		// Both sides are masked to their low 16 bits and the masked value is returned, so -1 is
		// taken as 65535.
		return (l & 0xffff) > (r & 0xffff) ? (l & 0xffff) : (r & 0xffff);
	}
	public static byte minUnsignedByte(byte l, byte r) {

		return ((int)l & 0xff) < ((int)r & 0xff) ? l : r;
	}
	public static Decimal minDecimal(Decimal f, Decimal s) {

		return Decimal.lessThan((f)
			, (s)) ? f : s;
	}
	public static double minDouble(double l, double r) {

		return DoubleHelper.isNaN((l)) || DoubleHelper.isNaN((r))
			? Double.NaN
			: l < r ? l : r;
	}
	public static float minFloat(float l, float r) {

		return FloatHelper.isNaN((l)) || FloatHelper.isNaN((r))
			? Float.NaN
			: l < r ? l : r;
	}
	public static int minInt(int l, int r) {

		return l < r ? l : r;
	}
	public static long minLong(long l, long r) {

		return l < r ? l : r;
	}
	@Flag(enabled = false)
	public static byte minSignedByte(byte l, byte r) {

		return l < r ? l : r;
	}
	public static short minShort(short l, short r) {

		return l < r ? l : r;
	}
	@Flag(enabled = false)
	public static long minUnsignedLong(long l, long r) {

		return (l & 0xffffffffL) < (r & 0xffffffffL)
			? (l & 0xffffffffL)
			: (r & 0xffffffffL);
	}
	@Flag(enabled = false)
	public static long minLongSigned(long l, long r) {

		return (LongHelper.compare((l)
			, (r))) < 0
			? l
			: r;
	}
	@Flag(enabled = false)
	public static int minUnsignedShort(int l, int r) {

		return (l & 0xffff) < (r & 0xffff) ? (l & 0xffff) : (r & 0xffff);
	}
	public static Decimal roundHalfEvenDecimal(Decimal x) {

		Decimal y = Decimal.floor((x));
		Decimal fraction = Decimal.subtract((x)
			, (y));
		// Steps up when the fraction is over one half, or exactly one half with an odd floor
		// (twice the fractional part of floor/2 is non-zero): 2.5 stays 2, 3.5 becomes 4, and -2.5
		// floors to -3, which is odd, so it becomes -2.
		if (Decimal.isEqual((fraction)
			, (new Decimal("0.5"))) && Decimal.notEquals((Decimal.multiply((new Decimal("2.0"))
			, ((Decimal.subtract((Decimal.divide((y)
			, (new Decimal("2.0"))))
			, (Decimal.floor((Decimal.divide((y)
			, (new Decimal("2.0"))))))))))), (new Decimal("0.0"))) || Decimal.greaterThan((fraction)
			, (new Decimal("0.5"))))
		{
			y = (Decimal.increment((y)));
		}
		return y;
	}
	public static Decimal roundDecimal(Decimal d, int i) {

		return Decimal.round((d)
			, (i));
	}
	public static Decimal roundDecimalMode(Decimal financial, short mode) {

		// Any mode other than 0 or 1 is rejected before rounding, and the message carries its
		// MidpointRounding name.
		if (mode != 0 && mode != 1)
			throw new ArgumentException(StringHelper.concat("The value '", EnumHelper.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

		return mode == 0 ? roundHalfEvenDecimal((financial)) : roundAwayFromZeroDecimal((financial));
	}
	static Decimal roundAwayFromZeroDecimal(Decimal x) {

		Decimal newValue = Decimal.floor((x));
		Decimal fraction = Decimal.subtract((x)
			, (newValue));
		// Working from the floor, a half rounds up for non-negative values but negative ones need
		// more than a half, since stepping up there moves toward zero: 2.5 becomes 3, -2.5 stays
		// at floor -3, and -2.4 (floor -3, fraction 0.6) becomes -2.
		if (Decimal.greaterThanOrEqual((newValue)
			, (Decimal.fromInt(0))) && Decimal.greaterThanOrEqual((fraction)
			, (new Decimal("0.5"))))
		{
			newValue = (Decimal.increment((newValue)));
		}
		else if ( (Decimal.lessThan((newValue)
			, (Decimal.fromInt(0)))) && Decimal.greaterThan((fraction)
			, (new Decimal("0.5"))))
		{
			newValue = (Decimal.increment((newValue)));
		}

		return newValue;
	}
	public static Decimal roundDecimalDigits(Decimal d, int i, short mode) {

		return Decimal.roundWithMode((d)
			, (i)
			, (mode));
	}
	public static double roundHalfEvenDouble(double x) {

		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;
		// Zero is returned unchanged so that negative zero keeps its sign.
		if (x == 0.0D)
		{
			return x;
		}
		double floor = floor(x);
		double ceiling = ceilingDouble(x);
		// On a tie the even neighbour wins, and an odd floor means the ceiling: 2.5 gives 2, 3.5
		// gives 4 and -1.5 gives -2.
		if (absDouble(ceiling - x) == absDouble(floor - x))
		{
			return absDouble(floor % 2.0D) == 1.0D ? ceiling : floor;
		}
		return absDouble(ceiling - x) > absDouble(floor - x) ? floor : ceiling;
	}
	public static double roundDouble(double value, int digits) {

		if (Double.isInfinite(value) || Double.isNaN(value))
			return value;
		// Digit counts outside 0 to 15 are rejected; zero digits round to a whole number with ties
		// to even, and other counts round in Decimal with mode 0.
		if (digits < 0 || digits > 15)
			throw new ArgumentOutOfRangeException2("Value is too small or too big.");

		return digits == 0 ? roundHalfEvenDouble((value)) : roundScaled((value), digits, (short)0);
	}
	public static double roundDoubleMode(double value, short mode) {

		if (Double.isInfinite(value) || Double.isNaN(value))
			return value;
		if (mode != 0 && mode != 1)
			throw new ArgumentException(StringHelper.concat("The value '", EnumHelper.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

		if (mode == 0)
			return roundHalfEvenDouble((value));

		// Ties go away from zero: 2.5 becomes floor(3.0) = 3 and -2.5 becomes ceiling(-3.0) = -3.
		return value > 0.0D
			? floor(value + 0.5D)
			: ceilingDouble(value - 0.5D);
	}
	public static double roundDoubleDigits(double value, int digits, short mode) {

		if (Double.isInfinite(value) || Double.isNaN(value))
			return value;
		if (mode != 0 && mode != 1)
			throw new ArgumentException(StringHelper.concat("The value '", EnumHelper.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

		// Zero digits skip the Decimal round trip and use whole-number rounding.
		if (digits == 0)
			return roundDoubleMode((value), (mode));

		return roundScaled((value), (digits), (mode));
	}
	private static double roundScaled(double value, int digits, short mode) {

		Decimal decimalValue = Decimal.roundWithMode(Decimal.fromDouble((value))
			, (digits)
			, (mode));
		return Decimal.toDouble((decimalValue));
	}
	public static double truncateDouble(double x) {

		if (Double.isInfinite(x) || Double.isNaN(x))
			return x;

		// Positive values take the floor and negative values the ceiling, both moving toward zero,
		// so 2.7 gives 2 and -2.7 gives -2; zero comes back unchanged.
		return x > 0.0D
			? floor((x))
			: x < 0.0D
			? ceilingDouble((x))
			: x;
	}
	public static Decimal truncateDecimal(Decimal financial) {

		return Decimal.truncate((financial));
	}
	public static Decimal floorDecimal(Decimal x) {

		return Decimal.floor((x));
	}
	public static int signDecimal(Decimal value) {

		return Decimal.greaterThan((value)
			, (Decimal.fromInt(0))) ? 1 : Decimal.isEqual((value)
			, (Decimal.fromInt(0))) ? 0 : -1;
	}
	public static int signDouble(double value) {

		// NaN has no sign and raises an error, while -0.0 compares equal to 0.0 and gives 0.
		if (DoubleHelper.isNaN((value)))
			throw new ArithmeticException2("NAN");

		return value > 0.0D ? 1 : value == 0.0D ? 0 : -1;
	}
	public static int signFloat(float value) {

		if (FloatHelper.isNaN((value)))
			throw new ArithmeticException2("NAN");

		return value > 0.0F ? 1 : value == 0.0F ? 0 : -1;
	}
	public static int signInt(int value) {

		return value > 0 ? 1 : value == 0 ? 0 : -1;
	}
	public static int signLong(long value) {

		return value > 0L ? 1 : value == 0L ? 0 : -1;
	}
	@Flag(enabled = false)
	public static int signByte(byte value) {

		return value > 0 ? 1 : value == 0 ? 0 : -1;
	}
	public static int signShort(short value) {

		return value > 0 ? 1 : value == 0 ? 0 : -1;
	}
	public static double sin(double x) {

		return Math.sin(x);
	}
	public static double cos(double x) {

		return Math.cos(x);
	}
	public static double tan(double x) {

		return Math.tan(x);
	}
	public static double sinh(double x) {

		return Math.sinh(x);
	}
	public static double cosh(double x) {

		return Math.cosh(x);
	}
	public static double tanh(double x) {

		return Math.tanh(x);
	}
	public static double acos(double x) {

		return Math.acos(x);
	}
	public static double asin(double x) {

		return Math.asin(x);
	}
	public static double atan(double x) {

		return Math.atan(x);
	}
	public static double atan2(double y, double x) {

		return Math.atan2(y, x);
	}
	public static double exp(double x) {

		return Math.exp(x);
	}
	public static double log(double x) {

		return Math.log(x);
	}
	public static double log10(double x) {

		return Math.log10(x);
	}
	public static double pow(double x, double y) {

		// NaN is checked first because Math.pow(NaN, 0) returns 1, whereas this method returns NaN
		// for it.
		if (DoubleHelper.isNaN(x))
			return Double.NaN;
		return Math.pow(x,y);
	}
	public static double sqrt(double x) {

		return Math.sqrt(x);
	}
}
