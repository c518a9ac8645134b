/*
 * Models an unsigned 64-bit integer whose bits are kept in a signed Long. Comparison, division,
 * remainder, parseUnsigned and toUnsignedDecimal read negative longs as values from 2^63 to
 * 2^64-1. Addition, subtraction, multiplication, bitwise operations and shifts work on the raw
 * bits and wrap modulo 2^64. The class-wide checkOverflow flag makes increment, decrement, add,
 * subtract and multiply throw instead of wrapping. The static initializer fills per-radix cutoff
 * tables with divide and remainder before anything is parsed, because parseUnsigned needs them to
 * reject text above 2^64-1. Culture-aware formatting and parsing are handed to UInt64Support and
 * NumberParser.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.NumberParser;
import com.aspose.slides.ms.core.System.UInt64Support;
import com.aspose.slides.ms.lang.TypeConverter;

public class UInt64 extends Number implements Comparable
{
    /**
     * Indexed by radix from 2 to 36, with slots 0 and 1 left at zero. Each entry is the unsigned
     * quotient of 2^64-1 by the radix: the largest accumulated value that may still take one more
     * digit. For radix 10 it is 1844674407370955161.
     */
    private static final long[] cutoffByRadix;
    /**
     * The unsigned remainder of 2^64-1 by the radix, which is the largest digit allowed when the
     * accumulated value equals the cutoff exactly. For radix 10 it is 5.
     */
    private static final int[] cutoffDigitByRadix;
    /**
     * Digit count of Long.MAX_VALUE in each radix: 19 for radix 10 and 16 for radix 16.
     * parseUnsigned skips the cutoff test for that many leading digits.
     */
    private static final int[] maxDigitsByRadix;
    /**
     * False by default, so arithmetic wraps modulo 2^64. When true, the checked operations throw
     * ArithmeticException instead.
     */
    private static boolean checkOverflow;

    /**
     * Negative longs stand for values of 2^63 and above; for example, -1 is 18446744073709551615.
     */
    private Long value;

    public static final String maxValueText = "18446744073709551615";

    static
    {
        cutoffByRadix = new long[37];
        cutoffDigitByRadix = new int[37];
        maxDigitsByRadix = new int[37];
        for (int radix = 2; radix <= 36; radix++)
        {
            cutoffByRadix[radix] = UInt64.divide(new UInt64(-1L), new UInt64((long) radix)).longValue();
            cutoffDigitByRadix[radix] = (int) UInt64.remainder(new UInt64(-1L), new UInt64((long) radix)).longValue();
            maxDigitsByRadix[radix] = Long.toString(Long.MAX_VALUE, radix).length();
        }
        checkOverflow = false;
        // This must run after the loop, because the String constructor goes through parseUnsigned,
        // which reads the tables.
        maxValue = new UInt64(maxValueText);
        zero = new UInt64(0L);
        one = new UInt64(1L);
    }

    public static boolean getCheckOverflow()
    {
        return checkOverflow;
    }

    public static void setCheckOverflow(boolean value)
    {
        checkOverflow = value;
    }

    public static UInt64 maxValue;
    public static UInt64 zero;
    public static UInt64 one;

    public UInt64(Long parameter)
    {
        value = parameter;
    }

    public UInt64(long parameter)
    {
        value = parameter;
    }

    /**
     * The int is sign-extended, so new UInt64(-1) holds 2^64-1, not 2^32-1.
     */
    public UInt64(int parameter)
    {
        value = new Long(parameter);
    }

    /**
     * Text starting with 0x or 0X is read as hex, with one trailing uppercase L dropped, so
     * "0xFFL" gives 255; anything else is decimal. Signs, spaces and empty digits throw
     * FormatException.
     */
    public UInt64(String s)
    {
        if (!s.startsWith("0x") && !s.startsWith("0X"))
        {
            value = parseUnsigned(s, 10);
        }
        else
        {
            String digits = s.substring(2);
            if (digits.endsWith("L"))
            {
                digits = digits.substring(0, digits.length() - 1);
            }
            value = parseUnsigned(digits, 16);
        }
    }

    @Override
    public byte byteValue()
    {
        // byteValue, shortValue, intValue and longValue keep only the low bits, so 2^64-1 gives -1
        // in each.
        return value.byteValue();
    }

    @Override
    public short shortValue()
    {
        return value.shortValue();
    }

    @Override
    public int intValue()
    {
        return value.intValue();
    }

    @Override
    public long longValue()
    {
        return value.longValue();
    }

    @Override
    public float floatValue()
    {
        return Float.parseFloat(toString());
    }

    @Override
    public double doubleValue()
    {
        return Double.parseDouble(toString());
    }

    public int compareTo(UInt64 parameter)
    {
        // Unsigned order, so 2^64-1 (stored as -1) sorts above 1.
        return compareUnsigned(value, parameter.value);
    }

    public boolean isEqualTo(UInt64 parameter)
    {
        if (TypeUtil.referenceEquals(null, parameter))
            return false;
        if (TypeUtil.referenceEquals(this, parameter))
            return true;

        return value.equals(parameter.value);
    }

	@Override
	public boolean equals(Object parameter)
	{
		if (TypeUtil.referenceEquals(null, parameter))
			return false;
		if (TypeUtil.referenceEquals(this, parameter))
			return true;

		if (TypeUtil.getType(parameter) != TypeConverter.toType(UInt64.class))
			return false;
		return isEqualTo((UInt64) parameter);
	}
	
	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

    // type code of an unsigned 64-bit integer
    public int getTypeCode()
    {
        return 12;
    }

    /**
     * Uses toUnsignedDecimal, which needs no culture data, unlike toString.
     */
    public static String formatUnsigned(UInt64 i)
    {
        return toUnsignedDecimal(i.longValue());
    }

    @Override
    public String toString()
    {
        return UInt64Support.format(null, this, NumberFormatInfo.getCurrent());
    }

    public String toFormattedString(IFormatProvider format)
    {
        return UInt64Support.format(null, this, NumberFormatInfo.getInstance(format));
    }

    public String toFormattedString(String format)
    {
        return UInt64Support.format(format, this, NumberFormatInfo.getCurrent());
    }

    public String toFormattedString(String format, IFormatProvider provider)
    {
        return UInt64Support.format(format, this, NumberFormatInfo.getInstance(provider));
    }

    /**
     * A negative value is already at least 2^63, so any further digit overflows. Otherwise the
     * value is compared with the radix cutoff, and the digit matters only at the cutoff itself.
     * For radix 10, 1844674407370955161 followed by 5 fits and followed by 6 overflows.
     */
    private static boolean isOverflowDigit(long value, int digit, int radix)
    {
        boolean overflow;
        if (value >= 0)
        {
            if (value < cutoffByRadix[radix])
            {
                overflow = false;
            }
            else if (value > cutoffByRadix[radix])
            {
                overflow = true;
            }
            else
            {
                overflow = digit > cutoffDigitByRadix[radix];
            }
        }
        else
        {
            overflow = true;
        }
        return overflow;
    }

    /**
     * Digits are accumulated with wrapping long arithmetic, so results of 2^63 and above come back
     * negative. Trace for "18446744073709551615": after 19 digits res is 1844674407370955161, the
     * 20th digit 5 passes the cutoff test, and res*10+5 wraps to -1, which is 2^64-1. A final 6
     * instead would throw.
     */
    public static long parseUnsigned(String string, int radix)
    {
        if (string.length() == 0)
        {
            throw new FormatException("empty string");
        }

        int maxCharIndex = maxDigitsByRadix[radix] - 1;
        long res = 0;
        for (int i = 0; i < string.length(); i++)
        {
            int digit = digitValue(string.charAt(i), radix);

            if (digit == -1)
            {
                throw new FormatException(string);
            }

            if (i > maxCharIndex)
            {
                if (isOverflowDigit(res, digit, radix))
                {
                    throw new FormatException("Too large for unsigned long: " + string);
                }
            }
            res = res * radix + digit;
        }

        return res;
    }

    /**
     * There are ASCII fast paths for radixes 8, 10 and 16. Unmatched characters and all other
     * radixes fall to Character.digit, which also accepts non-ASCII Unicode digits and returns -1
     * for invalid ones.
     */
    private static int digitValue(char ch, int radix)
    {
        switch (radix)
        {
            case 8:
                if (ch >= '0' && ch <= '7')
                {
                    return ch - '0';
                }
                break;
            case 10:
                if (ch >= '0' && ch <= '9')
                {
                    return ch - '0';
                }
                break;
            case 16:
                if (ch >= '0' && ch <= '9')
                {
                    return ch - '0';
                }
                if (ch >= 'A' && ch <= 'F')
                {
                    return ch - 'A' + 10;
                }
                if (ch >= 'a' && ch <= 'f')
                {
                    return ch - 'a' + 10;
                }
        }

        return java.lang.Character.digit(ch, radix);
    }

    @Override
    public int compareTo(Object parameter)
    {
        return compareTo((UInt64) parameter);
    }

    public static UInt64 parse(String s)
    {
        return UInt64Support.valueOf(NumberParser.parseUInt64(s));
    }

    public static UInt64 parseRadix(String s, int radix)
    {
        return UInt64Support.valueOf(NumberParser.parseUInt64(s, radix));
    }

    public static UInt64 parseWithProvider(String s, IFormatProvider f)
    {
        return UInt64Support.valueOf(NumberParser.parseUInt64(s, f));
    }

    public static UInt64 parseWithRadixAndProvider(String s, int radix, IFormatProvider f)
    {
        return UInt64Support.valueOf(NumberParser.parseUInt64(s, radix, f));
    }

    public static boolean tryParse(String s, UInt64[] r)
    {
        return UInt64.tryParseWithRadixAndProvider(s, 7, NumberFormatInfo.getCurrent(), r);
    }

    /**
     * Only a SystemException becomes false. r[0] is written only on success, and r needs at least
     * one slot.
     */
    public static boolean tryParseWithRadixAndProvider(String s, int radix, IFormatProvider f, UInt64[] r)
    {
        try
        {
            r[0] = UInt64.parseWithRadixAndProvider(s, radix, f);
            return true;
        }
        catch (SystemException e)
        {
            return false;
        }
    }

    public static UInt64 increment(UInt64 value)
    {
        // Only maxValue is greater than maxValue-1, so with checking on, only 2^64-1 throws; with
        // checking off it wraps to zero.
        if (checkOverflow && UInt64.isGreater(value, UInt64.subtract(maxValue, one)))
        {
            throw new ArithmeticException("Owerflow: op_Increment");
        }

        Long parameter = Long.valueOf(value.value + 1L);
        return new UInt64(parameter);
    }

    public static UInt64 decrement(UInt64 value)
    {
        // Incrementing zero gives one, so with checking on, only zero is rejected; with checking
        // off, 0 becomes 2^64-1.
        if (checkOverflow && UInt64.isLess(value, UInt64.increment(new UInt64(0L))))
        {
            throw new ArithmeticException("Owerflow: op_Increment");
        }

        Long parameter = Long.valueOf(value.value - 1L);
        return new UInt64(parameter);
    }

    public static UInt64 bitwiseNot(UInt64 a)
    {
        // The bitwise operations act on the raw bits, where signedness makes no difference.
        Long res = ~a.value;
        return new UInt64(res);
    }

    public static UInt64 bitwiseAnd(UInt64 a, UInt64 b)
    {
        Long res = a.value & b.value;
        return new UInt64(res);
    }

    public static UInt64 bitwiseOr(UInt64 a, UInt64 b)
    {
        Long res = a.value | b.value;
        return new UInt64(res);
    }

    public static UInt64 bitwiseXor(UInt64 a, UInt64 b)
    {
        Long res = a.value ^ b.value;
        return new UInt64(res);
    }

    public static UInt64 add(UInt64 a, UInt64 b)
    {
        Long parameter = new Long(a.value + b.value);
        UInt64 res = new UInt64(parameter);
        // A wrap shows up as a sum smaller than an operand, for example maxValue + one gives 0. A
        // zero operand can never wrap, so it is excluded.
        if (checkOverflow && UInt64.isGreater(a, zero) && UInt64.isGreater(b, zero) && (UInt64.isLess(res, a) || UInt64.isLess(res, b)))
        {
            throw new ArithmeticException("Owerflow: op_Addition");
        }

        return res;
    }

    public static UInt64 subtract(UInt64 a, UInt64 b)
    {
        if (checkOverflow && UInt64.isLess(a, b))
        {
            throw new ArithmeticException("Underflow: op_Subtraction");
        }

        Long res = a.value - b.value;
        return new UInt64(res);
    }

    public static UInt64 multiply(UInt64 a, UInt64 b)
    {
        // A zero operand returns the shared zero instance, which also keeps the check below from
        // dividing by a zero b.
        if (compareUnsigned(a.value, zero.value) == 0 || compareUnsigned(b.value, zero.value) == 0)
        {
            return zero;
        }

        Long parameter = new Long(a.value * b.value);

        // The product is divided back by b even with checking off. Example: 2^32 * 2^32 wraps to
        // 0, and 0 / 2^32 is not 2^32, so it throws.
        UInt64 acheck = UInt64.divide(new UInt64(parameter), b);
        if (checkOverflow && UInt64.isNotEqual(a, acheck))
        {
            throw new ArithmeticException("Owerflow: op_Multiply");
        }

        return new UInt64(parameter);
    }

    public static UInt64 divide(UInt64 a, UInt64 b)
    {
        if (b.isEqualTo(zero))
        {
            throw new ArithmeticException("Division by zero");
        }

        long no = a.value.longValue();
        long ni = b.value.longValue();

        // A divisor of 2^63 or more fits at most once into any 64-bit dividend; for example,
        // 2^64-1 divided by 2^63 gives 1.
        if (ni < 0)
        {
            // Special case, estimate is too big.
            if (compareUnsigned(no, ni) < 0)
                return zero; // dividend < divisor
            else
                return one; // dividend >= divisor
        }

        // Approximate the quotient and remainder
        if (no >= 0) return new UInt64(no / ni);
        // For a dividend of 2^63 or more, halving it with an unsigned shift and doubling the
        // signed quotient gives an estimate at most one below the true quotient. Trace for 2^64-1
        // by 10: (2^63-1)/10 is 922337203685477580, doubled that is 1844674407370955160, r is 15,
        // which is at least 10, so the result is 1844674407370955161.
        long q = ((no >>> 1) / ni) << 1;
        long r = no - q * ni;
        boolean adjust = (compareUnsigned(r, ni) >= 0);
        return new UInt64(q + (adjust ? 1 : 0));
    }

    public static UInt64 remainder(UInt64 a, UInt64 b)
    {
        if (b.isEqualTo(zero))
        {
            throw new ArithmeticException("Division by zero");
        }

        long no = a.value.longValue();
        long ni = b.value.longValue();
        if (ni < 0)
        {
            // Special case, estimate is too big.
            if (compareUnsigned(no, ni) < 0)
            {
                return new UInt64(no); // dividend < divisor
            }

            return new UInt64(no - ni); // dividend >= divisor
        }

        // Approximate the remainder
        if (no >= 0)
        {
            return new UInt64(no % ni);
        }

        // Approximate the quotient
        long q = ((no >>> 1) / ni) << 1;
        // This is the same estimate as in divide, and r stays below twice the divisor, so one
        // subtraction corrects it. For 2^64-1 mod 10, r = 15 becomes 5.
        long r = no - q * ni;
        // Correct the remainder
        return new UInt64(r - ((compareUnsigned(r, ni) >= 0) ? ni : 0));
    }

    public static UInt64 shiftRight(UInt64 value, int shiftCount)
    {
        // Zeros fill the high bits. Java uses only the low six bits of the count, so a shift of 64
        // returns the value unchanged; the same holds for shiftLeft.
        Long res = value.value >>> (long) shiftCount;
        return new UInt64(res);
    }

    public static UInt64 shiftLeft(UInt64 value, int shiftCount)
    {
        Long res = value.value << shiftCount;
        return new UInt64(res);
    }

    public static boolean isEqual(UInt64 a, UInt64 b)
    {
        return a.value.equals(b.value);
    }

    public static boolean isNotEqual(UInt64 a, UInt64 b)
    {
        return !a.value.equals(b.value);
    }

    public static boolean isGreater(UInt64 a, UInt64 b)
    {
        return compareUnsigned(a.value, b.value) > 0;
    }

    public static boolean isLess(UInt64 a, UInt64 b)
    {
        return compareUnsigned(a.value, b.value) < 0;
    }

    public static boolean isGreaterOrEqual(UInt64 a, UInt64 b)
    {
        return compareUnsigned(a.value, b.value) >= 0;
    }

    public static boolean isLessOrEqual(UInt64 a, UInt64 b)
    {
        return compareUnsigned(a.value, b.value) <= 0;
    }

    private static int compareUnsigned(long x, long y)
    {
        // flipping the sign bit maps unsigned order onto signed order
        x += Long.MIN_VALUE;
        y += Long.MIN_VALUE;
        if (x < y)
        {
            return -1;
        }
        if (x > y)
        {
            return 1;
        }
        return 0;
    }

    public static int getByteSize()
    {
        return Long.SIZE / Byte.SIZE;
    }

    public byte[] toBytes()
    {
        return ByteConverter.getBytes(value);
    }

    public static UInt64 fromBytes(byte[] bytes)
    {
        Long parameter = new Long(ByteConverter.toInt64(bytes, 0));
        return new UInt64(parameter);
    }

    private static String toUnsignedDecimal(long val)
    {
        long hi = val & 0x7FFFFFFFFFFFFFFFL;

        if (val == hi)
        {
            return String.valueOf(hi);
        }

        // adds the low 63 bits digit by digit to the decimal digits of 2^63
        char[] chars = "-9223372036854775808".toCharArray();
        // The minus sign's slot becomes a spare leading zero for a carry, since 2^63 plus up to
        // 2^63-1 can need 20 digits.
        chars[0] = '0';
        for (int i = chars.length - 1; i != 0 && (hi != 0 || chars[i] > '9'); --i, hi /= 10)
        {
            char val2 = (char) (chars[i] + (hi % 10));

            chars[i] = val2;
            if (chars[i] > '9')
            {
                chars[i] -= 10;
                ++chars[i - 1];
            }
        }

        // Index 0 is '1' after a carry, giving pos 0; otherwise it is '0' and pos 1 drops it. With
        // -1 the result is "18446744073709551615". Long.MIN_VALUE skips the loop and gives
        // "9223372036854775808".
        int pos = '1' - chars[0];
        return new String(chars, pos, chars.length - pos);
    }
}
