package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.IFormattable;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The .NET decimal: a 96-bit integer with a decimal scale of 0 to 28, so about 28 significant
 * digits in the range of plus or minus 79,228,162,514,264,337,593,543,950,335. Results that need
 * more digits are rounded half to even, results out of range throw OverflowException. Like the
 * struct it stands for, a value can be copied into another with copyTo; the operations never change
 * their arguments. Trailing zeros are kept as .NET keeps them (1.50 prints "1.50") but do not
 * change equality.
 */
public final class Decimal extends Number implements Comparable<Decimal>, IFormattable {

    private static final BigInteger MAX_UNSCALED = BigInteger.ONE.shiftLeft(96).subtract(BigInteger.ONE);
    private static final BigDecimal MAX = new BigDecimal(MAX_UNSCALED);
    private static final int MAX_SCALE = 28;

    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);
    /** decimal.MaxValue, the largest value a decimal holds. */
    public static final Decimal DEFAULT_DECIMAL = new Decimal(MAX);

    /** decimal.MaxValue. */
    public static final Decimal MAX_VALUE = DEFAULT_DECIMAL;

    private BigDecimal value;

    private Decimal(BigDecimal value) {
        this.value = value;
    }

    /** The value of the decimal literal text ("0.5", "-12.250"); invariant digits only. */
    public Decimal(String literal) {
        this.value = fit(new BigDecimal(literal));
    }

    /**
     * The value from the four 32-bit words of decimal.GetBits: the low, middle and high words of
     * the 96-bit integer, then the flags word with the scale in bits 16 to 23 and the sign in bit 31.
     */
    public Decimal(int[] bits) {
        if (bits == null || bits.length != 4) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "Decimal constructor requires an array or span of four valid decimal bytes.");
        }
        int flags = bits[3];
        int scale = (flags >> 16) & 0xFF;
        if ((flags & 0x7F00FFFF) != 0 || scale > MAX_SCALE) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "Decimal constructor requires an array or span of four valid decimal bytes.");
        }
        BigInteger unscaled = BigInteger.valueOf(bits[2] & 0xFFFFFFFFL).shiftLeft(64)
                .or(BigInteger.valueOf(bits[1] & 0xFFFFFFFFL).shiftLeft(32))
                .or(BigInteger.valueOf(bits[0] & 0xFFFFFFFFL));
        if (flags < 0) {
            unscaled = unscaled.negate();
        }
        this.value = new BigDecimal(unscaled, scale);
    }

    /** Brings an exact result into the decimal's range and precision. */
    private static BigDecimal fit(BigDecimal v) {
        if (v.scale() < 0) {
            v = v.setScale(0);
        }
        if (v.scale() > MAX_SCALE) {
            v = v.setScale(MAX_SCALE, RoundingMode.HALF_EVEN);
        }
        while (v.unscaledValue().abs().compareTo(MAX_UNSCALED) > 0) {
            if (v.scale() == 0) {
                throw new OverflowException("Value was either too large or too small for a Decimal.");
            }
            v = v.setScale(v.scale() - 1, RoundingMode.HALF_EVEN);
        }
        return v;
    }

    private static Decimal of(BigDecimal v) {
        return new Decimal(fit(v));
    }

    // ------------------------------------------------------------------ conversions in

    public static Decimal fromInt(int value) {
        return new Decimal(BigDecimal.valueOf(value));
    }

    public static Decimal fromInt32(int value) {
        return fromInt(value);
    }

    public static Decimal fromLong(long value) {
        return new Decimal(BigDecimal.valueOf(value));
    }

    public static Decimal fromInt64(long value) {
        return fromLong(value);
    }

    public static Decimal fromShort(short value) {
        return fromInt(value);
    }

    /** A signed byte. */
    public static Decimal fromByte(byte value) {
        return fromInt(value);
    }

    /** An unsigned byte held in a Java byte (0 to 255). */
    public static Decimal fromByteChecked(byte value) {
        return fromInt(value & 0xFF);
    }

    /** A double, rounded to 15 significant digits as the .NET conversion does. */
    public static Decimal fromDouble(double value) {
        return fromFloating(value, 15);
    }

    /** A float, rounded to 7 significant digits as the .NET conversion does. */
    public static Decimal fromSingle(float value) {
        return fromFloating(value, 7);
    }

    private static Decimal fromFloating(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value) || Math.abs(value) >= 7.9228162514264338E28) {
            throw new OverflowException("Value was either too large or too small for a Decimal.");
        }
        if (value == 0) {
            return ZERO;
        }
        BigDecimal v = new BigDecimal(value).round(new MathContext(digits, RoundingMode.HALF_EVEN)).stripTrailingZeros();
        return of(v);
    }

    /** Decimal.Parse with NumberStyles.Number in the current culture. */
    public static Decimal parse(String s) {
        return parse(s, 111, null);
    }

    public static Decimal parseWithCulture(String s, IFormatProvider provider) {
        return parse(s, 111, provider);
    }

    public static Decimal parseWithStyle(String s, int style, IFormatProvider provider) {
        return parse(s, style, provider);
    }

    /** Decimal.Parse with the NumberStyles and the provider's culture. */
    public static Decimal parse(String s, int style, IFormatProvider provider) {
        return of(NumberParser.parseDecimal(s, style, provider));
    }

    public static Decimal fromChar(char value) {
        return fromInt(value);
    }

    public static Decimal fromUInt16(int value) {
        return fromInt(value & 0xFFFF);
    }

    public static Decimal fromUInt32(long value) {
        return fromLong(value & 0xFFFFFFFFL);
    }

    /** An unsigned 64-bit value held in a long. */
    public static Decimal fromUInt64(long value) {
        return new Decimal(new BigDecimal(new BigInteger(Long.toUnsignedString(value))));
    }

    // ------------------------------------------------------------------ conversions out

    /** The whole part, toward zero, checked against the range of the target type. */
    private static long whole(Decimal value, long min, long max, String typeName) {
        BigInteger v = value.value.setScale(0, RoundingMode.DOWN).toBigInteger();
        if (v.compareTo(BigInteger.valueOf(min)) < 0 || v.compareTo(BigInteger.valueOf(max)) > 0) {
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return v.longValue();
    }

    /** (byte): an unsigned byte 0 to 255, kept in a Java byte. */
    public static byte toByte(Decimal value) {
        return (byte) whole(value, 0, 255, "an unsigned byte");
    }

    public static byte toSByte(Decimal value) {
        return (byte) whole(value, Byte.MIN_VALUE, Byte.MAX_VALUE, "a signed byte");
    }

    public static short toInt16(Decimal value) {
        return (short) whole(value, Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    public static int toUInt16(Decimal value) {
        return (int) whole(value, 0, 0xFFFF, "a UInt16");
    }

    public static char toChar(Decimal value) {
        return (char) whole(value, 0, 0xFFFF, "a Char");
    }

    public static int toInt32(Decimal value) {
        return (int) whole(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    public static long toUInt32(Decimal value) {
        return whole(value, 0, 0xFFFFFFFFL, "a UInt32");
    }

    public static long toInt64(Decimal value) {
        return whole(value, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    /** An unsigned 64-bit value, returned in the bits of a long. */
    public static long toUInt64(Decimal value) {
        BigInteger v = value.value.setScale(0, RoundingMode.DOWN).toBigInteger();
        if (v.signum() < 0 || v.bitLength() > 64) {
            throw new OverflowException("Value was either too large or too small for a UInt64.");
        }
        return v.longValue();
    }

    public static float toSingle(Decimal value) {
        return value.value.floatValue();
    }

    public static double toDouble(Decimal value) {
        return value.value.doubleValue();
    }

    public static double toDoubleValue(Decimal value) {
        return toDouble(value);
    }

    public static float toSingleValue(Decimal value) {
        return value.value.floatValue();
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    /** A copy of the value (struct assignment). */
    public Decimal copy() {
        return new Decimal(value);
    }

    /** Copies this value into the target. */
    public void copyTo(Decimal target) {
        target.value = value;
    }

    // ------------------------------------------------------------------ arithmetic

    public static Decimal add(Decimal a, Decimal b) {
        return of(a.value.add(b.value));
    }

    public static Decimal subtract(Decimal a, Decimal b) {
        return of(a.value.subtract(b.value));
    }

    public static Decimal multiply(Decimal a, Decimal b) {
        return of(a.value.multiply(b.value));
    }

    /** Division, rounded to the decimal's precision; a zero divisor throws DivideByZeroException. */
    public static Decimal divide(Decimal a, Decimal b) {
        if (b.value.signum() == 0) {
            throw new DivideByZeroException("Attempted to divide by zero.");
        }
        BigDecimal q = a.value.divide(b.value, new MathContext(34, RoundingMode.HALF_EVEN));
        if (q.scale() > 0) {
            q = q.stripTrailingZeros();
            if (q.scale() < 0) {
                q = q.setScale(0);
            }
        }
        return of(q);
    }

    public static Decimal negate(Decimal a) {
        return new Decimal(a.value.negate());
    }

    /** The value plus one (the ++ operator). */
    public static Decimal increment(Decimal a) {
        return of(a.value.add(BigDecimal.ONE));
    }

    /** The largest whole number not above the value. */
    public static Decimal floor(Decimal a) {
        return new Decimal(a.value.setScale(0, RoundingMode.FLOOR));
    }

    /** The whole part, toward zero. */
    public static Decimal truncate(Decimal a) {
        return new Decimal(a.value.setScale(0, RoundingMode.DOWN));
    }

    /** Rounds to the number of decimals (0 to 28), half to even. */
    public static Decimal round(Decimal a, int decimals) {
        return roundWithMode(a, decimals, 0);
    }

    /**
     * Rounds to the number of decimals (0 to 28) with the MidpointRounding mode: 0 to even, 1 away
     * from zero.
     */
    public static Decimal roundWithMode(Decimal a, int decimals, int mode) {
        if (decimals < 0 || decimals > MAX_SCALE) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("decimals",
                    "Decimal can only round to between 0 and 28 digits of precision.");
        }
        if (mode != 0 && mode != 1) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "The value '" + mode + "' is not valid for this usage of the type MidpointRounding.", "mode");
        }
        if (a.value.scale() <= decimals) {
            return a;
        }
        return new Decimal(a.value.setScale(decimals, mode == 0 ? RoundingMode.HALF_EVEN : RoundingMode.HALF_UP));
    }

    // ------------------------------------------------------------------ comparison

    public static int compare(Decimal a, Decimal b) {
        return a.value.compareTo(b.value);
    }

    @Override
    public int compareTo(Decimal other) {
        return compare(this, other);
    }

    public static boolean areEqual(Decimal a, Decimal b) {
        return compare(a, b) == 0;
    }

    public static boolean isEqual(Decimal a, Decimal b) {
        return compare(a, b) == 0;
    }

    public static boolean notEquals(Decimal a, Decimal b) {
        return compare(a, b) != 0;
    }

    public static boolean lessThan(Decimal a, Decimal b) {
        return compare(a, b) < 0;
    }

    public static boolean greaterThan(Decimal a, Decimal b) {
        return compare(a, b) > 0;
    }

    public static boolean greaterThanOrEqual(Decimal a, Decimal b) {
        return compare(a, b) >= 0;
    }

    /** Equal in value (1.5 equals 1.50). */
    public boolean equalTo(Decimal other) {
        return other != null && compare(this, other) == 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Decimal && equalTo((Decimal) obj);
    }

    @Override
    public int hashCode() {
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    // ------------------------------------------------------------------ text

    /** ToString(format, provider): the .NET numeric formats; a null provider is the current culture. */
    @Override
    public String toString(String format, IFormatProvider provider) {
        return NumberFormatter.formatDecimal(format, value, provider);
    }

    /** ToString() in the current culture. */
    public String toText() {
        return toString(null, null);
    }

    @Override
    public String toString() {
        return toText();
    }
}
