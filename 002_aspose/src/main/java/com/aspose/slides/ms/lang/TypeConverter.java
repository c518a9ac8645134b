/*
 * Carries out C#-style conversions as static calls: numeric casts, reference casts, boxing,
 * ToString and type lookups. Each public numeric member fixes its target type and hands off to a
 * private helper. An integral source goes through normalize with the caller's type code, so the
 * source width and sign are restored before narrowing. A floating source is truncated toward zero,
 * with its own rule for NaN, infinities and out-of-range values. An Object overload picks the
 * integral or floating path by the kind of box it holds. Reference casts map primitive class
 * tokens to their box classes first. No state is kept, so calls may come in any order.
 */
package com.aspose.slides.ms.lang;

import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Conversions the way the C# operators do them: unchecked numeric casts, where the second
 * argument is the .NET TypeCode of the value's source type (6 Byte, 7 Int16, 8 UInt16, 9 Int32,
 * 10 UInt32, 11 Int64, 12 UInt64, 13 Single, 14 Double ...) and the member gives the target type;
 * reference casts ("as", "is", the cast operator), boxing, ToString, and the type object of a class
 * ("typeof"). Unsigned source values are read through the type code, so a Java byte of -1 with
 * code 6 is 255 and an int of -1 with code 10 is 4294967295.
 */
public class TypeConverter {

    /**
     * Protected rather than private so that Operators, TypeCast and TypeCasts can extend the
     * class; each of those declares a protected constructor of its own, so none of them is meant
     * to be instantiated.
     */
    protected TypeConverter() {
    }

    // ------------------------------------------------------------------ the conversion core

    /** The value read as a value of the type code's integral type (sign or zero extended). */
    private static long normalize(long value, int typeCode) {
        // Codes 4 and 8 zero-extend 16 bits, 6 zero-extends 8 bits and 10 zero-extends 32 bits,
        // while 5, 7 and 9 sign-extend. Code 3 collapses to 0 or 1, and 11, 12 and any other code
        // leave the bits as they are. Example: -1 with code 6 gives 255; 300 with code 5 gives
        // (byte) 300, which is 44.
        switch (typeCode) {
            case 3:
                return value != 0 ? 1 : 0;
            case 4:
            case 8:
                return value & 0xFFFFL;
            case 5:
                return (byte) value;
            case 6:
                return value & 0xFFL;
            case 7:
                return (short) value;
            case 9:
                return (int) value;
            case 10:
                return value & 0xFFFFFFFFL;
            default:
                return value;
        }
    }

    /** True when the boxed value is a floating point or decimal number (not an integral box). */
    private static boolean isFloating(Object value) {
        // Any Number other than the four integral boxes counts as floating, so Float and Double
        // take the floating path. Character and Boolean are not Numbers, so they go down the
        // integral path. Null also gives false, so a null box ends in integral, which throws.
        return value instanceof Number && !(value instanceof Integer || value instanceof Long
                || value instanceof Short || value instanceof Byte);
    }

    /** The boxed floating point value, as unboxing does (null throws). */
    private static double floating(Object value) {
        // Throws with the .NET message text rather than leaving the JVM to raise its own exception
        // at the cast below.
        if (value == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        // A Float widens to double exactly, so the floating helpers see the same value the float
        // held.
        return ((Number) value).doubleValue();
    }

    /** The bits of a boxed integral value (Byte, Short, Integer, Long, Character, Boolean). */
    private static long integral(Object value) {
        if (value == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        // A char widens to its UTF-16 code unit, always 0 to 65535, with no sign.
        if (value instanceof Character) {
            return (Character) value;
        }
        // A boolean becomes 1 or 0, so that every target can treat it as a number.
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        // longValue sign-extends Byte, Short and Integer. A Byte of -1 therefore arrives as -1,
        // and normalize with code 6 turns it into 255.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // A box of any other kind, such as a String, fails the way a wrong-type unbox does in
        // .NET.
        throw new ClassCastException("Specified cast is not valid.");
    }

    /** An unsigned 64-bit value as a double. */
    private static double unsignedToDouble(long value) {
        // A signed-to-double conversion would read a value with the top bit set as negative.
        // Halving with the unsigned shift keeps it positive, doubling restores the magnitude, and
        // the low bit is added back. Example: Long.MIN_VALUE shifts to 2^62, doubles to 2^63 and
        // adds 0.
        double d = (double) (value >>> 1) * 2.0;
        return d + (value & 1);
    }

    private static int integralToInt(long value, int typeCode) {
        // The normalized long is cut to its low 32 bits. -1 with code 10 normalizes to 4294967295
        // and comes back as int -1. 2^32 + 5 with code 11 gives 5.
        return (int) normalize(value, typeCode);
    }

    /**
     * The whole part of a floating value as the unchecked cast to a 64-bit or smaller type gives it
     * on the runtime: NaN, infinities and values outside the long range give 0 here (the narrow
     * casts then keep the low bits of the result).
     */
    private static long floatingBits(double value) {
        // 9223372036854775808.0 is 2^63, the smallest double above the long range. The lower bound
        // uses < because -2^63 itself fits. Outside the range the result is 0, so a narrow target
        // built on this helper gets 0 as well.
        if (Double.isNaN(value) || Double.isInfinite(value) || value >= 9223372036854775808.0
                || value < -9223372036854775808.0) {
            return 0L;
        }
        // Java's long cast truncates toward zero: 3.9 gives 3 and -3.9 gives -3.
        return (long) value;
    }

    /** The unchecked cast to int: NaN, infinities and values outside the int range give int.MinValue. */
    private static int floatingToInt(double value) {
        // NaN and both infinities give int.MinValue before any arithmetic is done.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Integer.MIN_VALUE;
        }
        // Floor for positive values and ceil for the rest truncates toward zero, so -2.5 becomes
        // -2 and 2.5 becomes 2.
        double whole = value > 0 ? Math.floor(value) : Math.ceil(value);
        // The range test runs on the truncated value. 2147483647.9 truncates to 2147483647 and
        // passes, while 2147483648.0 gives int.MinValue.
        if (whole < -2147483648.0 || whole > 2147483647.0) {
            return Integer.MIN_VALUE;
        }
        return (int) whole;
    }

    private static int integralToUInt16(long value, int typeCode) {
        // The result always lies in 0 to 65535, held in an int. -1 with code 9 gives 65535, and
        // 70000 gives 4464.
        return (int) (normalize(value, typeCode) & 0xFFFF);
    }

    private static int floatingToUInt16(double value) {
        // Keeps the low 16 bits of the truncated value: 70000.7 gives 4464. NaN gives 0 through
        // floatingBits.
        return (int) (floatingBits(value) & 0xFFFF);
    }

    private static int integralToUByte(long value, int typeCode) {
        // The result lies in 0 to 255. 300 with code 9 gives 44, and -1 gives 255.
        return (int) (normalize(value, typeCode) & 0xFF);
    }

    private static int floatingToUByte(double value) {
        // -1.5 truncates to -1, and masking gives 255. 256.5 gives 0.
        return (int) (floatingBits(value) & 0xFF);
    }

    private static long integralToLong(long value, int typeCode) {
        // Normalization is the only step. Code 12 keeps the bit pattern, so the largest unsigned
        // 64-bit value reads as -1L.
        return normalize(value, typeCode);
    }

    /** The unchecked cast to long: NaN, infinities and values outside the long range give long.MinValue. */
    private static long floatingToLong(double value) {
        // Unlike floatingBits, a NaN, an infinity or an out-of-range value gives long.MinValue
        // here, not 0.
        if (Double.isNaN(value) || Double.isInfinite(value) || value >= 9223372036854775808.0
                || value < -9223372036854775808.0) {
            return Long.MIN_VALUE;
        }
        return (long) value;
    }

    private static long integralToUInt32(long value, int typeCode) {
        // The result lies in 0 to 4294967295, held in a long. -1 with code 9 gives 4294967295.
        return normalize(value, typeCode) & 0xFFFFFFFFL;
    }

    private static long floatingToUInt32(double value) {
        // -1.0 truncates to -1 and masks to 4294967295. 5e9 keeps its low 32 bits, 705032704.
        return floatingBits(value) & 0xFFFFFFFFL;
    }

    private static byte integralToByte(long value, int typeCode) {
        // The result is signed: 200 with code 6 normalizes to 200, and the byte cast gives -56.
        return (byte) normalize(value, typeCode);
    }

    private static byte floatingToByte(double value) {
        // 200.9 truncates to 200, and the byte cast gives -56.
        return (byte) floatingBits(value);
    }

    private static short integralToShort(long value, int typeCode) {
        // 40000 with code 8 stays 40000 after normalizing, and the short cast gives -25536.
        return (short) normalize(value, typeCode);
    }

    private static short floatingToShort(double value) {
        return (short) floatingBits(value);
    }

    private static char integralToChar(long value, int typeCode) {
        // -1 with code 5 stays -1 after normalizing, and the char cast gives 0xFFFF.
        return (char) normalize(value, typeCode);
    }

    private static char floatingToChar(double value) {
        // -1.0 truncates to -1 and becomes 0xFFFF. NaN gives the char 0.
        return (char) floatingBits(value);
    }

    private static float integralToSingle(long value, int typeCode) {
        // Code 12 goes through unsignedToDouble, so a value with the top bit set reads as
        // positive: -1 gives about 1.8446744E19, not -1.0. The double is then narrowed to float.
        return typeCode == 12 ? (float) unsignedToDouble(value) : (float) normalize(value, typeCode);
    }

    private static float floatingToSingle(double value) {
        // Java's narrowing rounds to the nearest float. A magnitude beyond the float range becomes
        // an infinity, and NaN stays NaN.
        return (float) value;
    }

    private static double integralToDouble(long value, int typeCode) {
        // The same unsigned reading as integralToSingle, without the narrowing to float.
        return typeCode == 12 ? unsignedToDouble(value) : (double) normalize(value, typeCode);
    }

    private static double floatingToDouble(double value) {
        return value;
    }

    // ------------------------------------------------------------------ numeric casts, target by member

    public static int byteToInt(long value, int typeCode) {
        // Every target below comes as three overloads. The long one takes integral sources, since
        // a byte, short, int or char argument widens to long at the call. The double one takes
        // float and double. The Object one takes a box. This one returns the int cast, the same as
        // castToInt.
        return integralToInt(value, typeCode);
    }

    public static int byteToInt(double value, int typeCode) {
        // The type code is not used here; a float source is handled the same as a double.
        return floatingToInt(value);
    }

    public static int byteToInt(Object value, int typeCode) {
        // The box decides the path: Float or Double goes floating, while Byte, Short, Integer,
        // Long, Character and Boolean go integral with the caller's code. A Byte of -1 with code 6
        // gives 255, and null throws.
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int byteValueOf(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int byteValueOf(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int byteValueOf(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Signed byte target: -128 to 127, built from the low eight bits of the normalized or
     * truncated value.
     */
    public static byte castToByte(long value, int typeCode) {
        return integralToByte(value, typeCode);
    }

    public static byte castToByte(double value, int typeCode) {
        return floatingToByte(value);
    }

    public static byte castToByte(Object value, int typeCode) {
        return isFloating(value) ? floatingToByte(floating(value)) : integralToByte(integral(value), typeCode);
    }

    /**
     * Double target. The integral overload reads code 12 as unsigned, and the floating overload
     * returns its argument.
     */
    public static double castToDouble(long value, int typeCode) {
        return integralToDouble(value, typeCode);
    }

    public static double castToDouble(double value, int typeCode) {
        return floatingToDouble(value);
    }

    public static double castToDouble(Object value, int typeCode) {
        return isFloating(value) ? floatingToDouble(floating(value)) : integralToDouble(integral(value), typeCode);
    }

    /**
     * Float target: integral sources follow integralToSingle, and double sources are narrowed to
     * the nearest float.
     */
    public static float castToFloat(long value, int typeCode) {
        return integralToSingle(value, typeCode);
    }

    public static float castToFloat(double value, int typeCode) {
        return floatingToSingle(value);
    }

    public static float castToFloat(Object value, int typeCode) {
        return isFloating(value) ? floatingToSingle(floating(value)) : integralToSingle(integral(value), typeCode);
    }

    /**
     * Int target. Out-of-range floating sources give int.MinValue, while integral sources wrap to
     * their low 32 bits.
     */
    public static int castToInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int castToInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int castToInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int castToInt32(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int castToInt32(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int castToInt32(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Long target. Floating sources outside the long range, NaN and infinities give long.MinValue.
     */
    public static long castToInt64(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long castToInt64(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long castToInt64(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static long castToLong(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long castToLong(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long castToLong(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    /**
     * UInt16 target, held as an int in 0 to 65535.
     */
    public static int castToUInt16(long value, int typeCode) {
        return integralToUInt16(value, typeCode);
    }

    public static int castToUInt16(double value, int typeCode) {
        return floatingToUInt16(value);
    }

    public static int castToUInt16(Object value, int typeCode) {
        return isFloating(value) ? floatingToUInt16(floating(value)) : integralToUInt16(integral(value), typeCode);
    }

    /**
     * UInt32 target, held as a long in 0 to 4294967295.
     */
    public static long castToUInt32(long value, int typeCode) {
        return integralToUInt32(value, typeCode);
    }

    public static long castToUInt32(double value, int typeCode) {
        return floatingToUInt32(value);
    }

    public static long castToUInt32(Object value, int typeCode) {
        return isFloating(value) ? floatingToUInt32(floating(value)) : integralToUInt32(integral(value), typeCode);
    }

    /**
     * Returns the low eight bits as an int in 0 to 255: 300 with code 9 gives 44, and 256.5 gives
     * 0.
     */
    public static int clampToByte(long value, int typeCode) {
        return integralToUByte(value, typeCode);
    }

    public static int clampToByte(double value, int typeCode) {
        return floatingToUByte(value);
    }

    public static int clampToByte(Object value, int typeCode) {
        return isFloating(value) ? floatingToUByte(floating(value)) : integralToUByte(integral(value), typeCode);
    }

    /**
     * Int target, through the same helpers as castToInt.
     */
    public static int convertBits(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int convertBits(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int convertBits(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int convertInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int convertInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int convertInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static long convertLong(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long convertLong(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long convertLong(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    /**
     * Returns the int cast, not an eight-bit value: 300 with code 9 gives 300.
     */
    public static int convertToByte(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int convertToByte(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int convertToByte(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int convertToInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int convertToInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int convertToInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static long convertToLong(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long convertToLong(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long convertToLong(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static int convertValue(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int convertValue(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int convertValue(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Float target, identical to castToFloat.
     */
    public static float defaultFloat(long value, int typeCode) {
        return integralToSingle(value, typeCode);
    }

    public static float defaultFloat(double value, int typeCode) {
        return floatingToSingle(value);
    }

    public static float defaultFloat(Object value, int typeCode) {
        return isFloating(value) ? floatingToSingle(floating(value)) : integralToSingle(integral(value), typeCode);
    }

    /**
     * Long target: the normalized value, or the floating value truncated with long.MinValue for
     * NaN and out-of-range input.
     */
    public static long encode(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long encode(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long encode(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static int fromFixed(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int fromFixed(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int fromFixed(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int fromFixedPoint(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int fromFixedPoint(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int fromFixedPoint(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static long fromLong(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long fromLong(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long fromLong(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    /**
     * Float target. A double argument is only narrowed to float, so 2.7 gives 2.7f; integral
     * sources follow integralToSingle.
     */
    public static float round(long value, int typeCode) {
        return integralToSingle(value, typeCode);
    }

    public static float round(double value, int typeCode) {
        return floatingToSingle(value);
    }

    public static float round(Object value, int typeCode) {
        return isFloating(value) ? floatingToSingle(floating(value)) : integralToSingle(integral(value), typeCode);
    }

    public static float roundTo(long value, int typeCode) {
        return integralToSingle(value, typeCode);
    }

    public static float roundTo(double value, int typeCode) {
        return floatingToSingle(value);
    }

    public static float roundTo(Object value, int typeCode) {
        return isFloating(value) ? floatingToSingle(floating(value)) : integralToSingle(integral(value), typeCode);
    }

    /**
     * Int target, through integralToInt and floatingToInt.
     */
    public static int scale(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int scale(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int scale(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Signed byte target, identical to castToByte.
     */
    public static byte scaleToByte(long value, int typeCode) {
        return integralToByte(value, typeCode);
    }

    public static byte scaleToByte(double value, int typeCode) {
        return floatingToByte(value);
    }

    public static byte scaleToByte(Object value, int typeCode) {
        return isFloating(value) ? floatingToByte(floating(value)) : integralToByte(integral(value), typeCode);
    }

    /**
     * Long target: the normalized value comes back unshifted, so -1 with code 6 gives 255.
     */
    public static long shiftRight(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long shiftRight(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long shiftRight(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static byte toByte(long value, int typeCode) {
        return integralToByte(value, typeCode);
    }

    public static byte toByte(double value, int typeCode) {
        return floatingToByte(value);
    }

    public static byte toByte(Object value, int typeCode) {
        return isFloating(value) ? floatingToByte(floating(value)) : integralToByte(integral(value), typeCode);
    }

    /**
     * Char target: the low 16 bits of the normalized or truncated value.
     */
    public static char toChar(long value, int typeCode) {
        return integralToChar(value, typeCode);
    }

    public static char toChar(double value, int typeCode) {
        return floatingToChar(value);
    }

    public static char toChar(Object value, int typeCode) {
        return isFloating(value) ? floatingToChar(floating(value)) : integralToChar(integral(value), typeCode);
    }

    /**
     * Returns a char, the same value as toChar.
     */
    public static char toCharString(long value, int typeCode) {
        return integralToChar(value, typeCode);
    }

    public static char toCharString(double value, int typeCode) {
        return floatingToChar(value);
    }

    public static char toCharString(Object value, int typeCode) {
        return isFloating(value) ? floatingToChar(floating(value)) : integralToChar(integral(value), typeCode);
    }

    public static double toDouble(long value, int typeCode) {
        return integralToDouble(value, typeCode);
    }

    public static double toDouble(double value, int typeCode) {
        return floatingToDouble(value);
    }

    public static double toDouble(Object value, int typeCode) {
        return isFloating(value) ? floatingToDouble(floating(value)) : integralToDouble(integral(value), typeCode);
    }

    /**
     * Signed byte target, identical to castToByte.
     */
    public static byte toFixed(long value, int typeCode) {
        return integralToByte(value, typeCode);
    }

    public static byte toFixed(double value, int typeCode) {
        return floatingToByte(value);
    }

    public static byte toFixed(Object value, int typeCode) {
        return isFloating(value) ? floatingToByte(floating(value)) : integralToByte(integral(value), typeCode);
    }

    /**
     * Long target, identical to castToLong.
     */
    public static long toFixedPoint(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long toFixedPoint(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long toFixedPoint(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static float toFloat(long value, int typeCode) {
        return integralToSingle(value, typeCode);
    }

    public static float toFloat(double value, int typeCode) {
        return floatingToSingle(value);
    }

    public static float toFloat(Object value, int typeCode) {
        return isFloating(value) ? floatingToSingle(floating(value)) : integralToSingle(integral(value), typeCode);
    }

    public static int toInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int toInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int toInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int toInt32(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int toInt32(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int toInt32(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static long toInt64(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long toInt64(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long toInt64(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static long toLong(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long toLong(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long toLong(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    /**
     * Returns a long, the same value as castToLong.
     */
    public static long toRadixString(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long toRadixString(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long toRadixString(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    /**
     * Signed short target: the low 16 bits, read with sign.
     */
    public static short toShort(long value, int typeCode) {
        return integralToShort(value, typeCode);
    }

    public static short toShort(double value, int typeCode) {
        return floatingToShort(value);
    }

    public static short toShort(Object value, int typeCode) {
        return isFloating(value) ? floatingToShort(floating(value)) : integralToShort(integral(value), typeCode);
    }

    public static float toSingle(long value, int typeCode) {
        return integralToSingle(value, typeCode);
    }

    public static float toSingle(double value, int typeCode) {
        return floatingToSingle(value);
    }

    public static float toSingle(Object value, int typeCode) {
        return isFloating(value) ? floatingToSingle(floating(value)) : integralToSingle(integral(value), typeCode);
    }

    /**
     * Int target, identical to castToInt.
     */
    public static int toSize(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int toSize(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int toSize(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int toUInt16(long value, int typeCode) {
        return integralToUInt16(value, typeCode);
    }

    public static int toUInt16(double value, int typeCode) {
        return floatingToUInt16(value);
    }

    public static int toUInt16(Object value, int typeCode) {
        return isFloating(value) ? floatingToUInt16(floating(value)) : integralToUInt16(integral(value), typeCode);
    }

    public static long toUInt32(long value, int typeCode) {
        return integralToUInt32(value, typeCode);
    }

    public static long toUInt32(double value, int typeCode) {
        return floatingToUInt32(value);
    }

    public static long toUInt32(Object value, int typeCode) {
        return isFloating(value) ? floatingToUInt32(floating(value)) : integralToUInt32(integral(value), typeCode);
    }

    /**
     * Returns the int cast, so -1 with code 10 normalizes to 4294967295 and comes back as -1.
     */
    public static int toUnsigned(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int toUnsigned(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int toUnsigned(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int toUnsignedInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int toUnsignedInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int toUnsignedInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static long tolong(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long tolong(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long tolong(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    public static int truncate(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int truncate(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int truncate(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    public static int unboxToInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int unboxToInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int unboxToInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Returns the int cast of the normalized value: -1 with code 6 gives 255, but -1 with code 5
     * gives -1.
     */
    public static int unsignedByte(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int unsignedByte(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int unsignedByte(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * UInt16 target, identical to castToUInt16.
     */
    public static int unsignedShort(long value, int typeCode) {
        return integralToUInt16(value, typeCode);
    }

    public static int unsignedShort(double value, int typeCode) {
        return floatingToUInt16(value);
    }

    public static int unsignedShort(Object value, int typeCode) {
        return isFloating(value) ? floatingToUInt16(floating(value)) : integralToUInt16(integral(value), typeCode);
    }

    /**
     * Int target, identical to castToInt.
     */
    public static int widenToInt(long value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static int widenToInt(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static int widenToInt(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Long target, identical to castToLong.
     */
    public static long wrapValue(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static long wrapValue(double value, int typeCode) {
        return floatingToLong(value);
    }

    public static long wrapValue(Object value, int typeCode) {
        return isFloating(value) ? floatingToLong(floating(value)) : integralToLong(integral(value), typeCode);
    }

    /** To decimal: integral values exactly, a double to 15 and a float (code 13) to 7 significant digits. */
    public static Decimal toDecimal(long value, int typeCode) {
        // After normalizing, only code 12 can leave a negative long that stands for a large
        // positive value. That value is written as an unsigned decimal string and parsed in the
        // invariant culture: -1 becomes 18446744073709551615. Every other code goes to fromLong.
        long v = normalize(value, typeCode);
        if (typeCode == 12 && v < 0) {
            return Decimal.parse(Long.toUnsignedString(v), 0, CultureInfo.getInvariantCulture());
        }
        return Decimal.fromLong(v);
    }

    public static Decimal toDecimal(double value, int typeCode) {
        // A float source reaches here widened to double; narrowing it back is exact, so fromSingle
        // sees the original float.
        return typeCode == 13 ? Decimal.fromSingle((float) value) : Decimal.fromDouble(value);
    }

    // ------------------------------------------------------------------ casts typed by the source value

    public static int convert(int value, int typeCode) {
        // In these groups the result type follows the overload that Java picks for the argument.
        // An int, short or char argument gives an int, so convert(-1, 6) gives 255.
        return integralToInt(value, typeCode);
    }

    /**
     * A long argument gives a long result, so a 64-bit source is never cut to 32 bits by this
     * group.
     */
    public static long convert(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    /**
     * A float or double argument gives an int, with NaN and out-of-range values giving
     * int.MinValue.
     */
    public static int convert(double value, int typeCode) {
        return floatingToInt(value);
    }

    /**
     * A Long box gives a long; a null box throws inside integral.
     */
    public static long convert(Long value, int typeCode) {
        return integralToLong(integral(value), typeCode);
    }

    /**
     * Any other box gives an int, chosen by box kind as in the targeted overloads.
     */
    public static int convert(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Same dispatch as convert: int, long, double, Long and Object sources.
     */
    public static int changeType(int value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static long changeType(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static int changeType(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static long changeType(Long value, int typeCode) {
        return integralToLong(integral(value), typeCode);
    }

    public static int changeType(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Same dispatch as convert; the Class overloads further down are reference casts, not numeric
     * ones.
     */
    public static int castTo(int value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static long castTo(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static int castTo(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static long castTo(Long value, int typeCode) {
        return integralToLong(integral(value), typeCode);
    }

    public static int castTo(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Same dispatch as convert.
     */
    public static int convertTo(int value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static long convertTo(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static int convertTo(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static long convertTo(Long value, int typeCode) {
        return integralToLong(integral(value), typeCode);
    }

    public static int convertTo(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    /**
     * Same dispatch as convert; TypeCasts declares its own cast(Object, Class), which hides the
     * one below.
     */
    public static int cast(int value, int typeCode) {
        return integralToInt(value, typeCode);
    }

    public static long cast(long value, int typeCode) {
        return integralToLong(value, typeCode);
    }

    public static int cast(double value, int typeCode) {
        return floatingToInt(value);
    }

    public static long cast(Long value, int typeCode) {
        return integralToLong(integral(value), typeCode);
    }

    public static int cast(Object value, int typeCode) {
        return isFloating(value) ? floatingToInt(floating(value)) : integralToInt(integral(value), typeCode);
    }

    // ------------------------------------------------------------------ reference casts

    /** The "as" operator: the value as the type, or null when it is null or of another type. */
    public static <T> T as(Object value, Class<T> type) {
        // wrapper lets a primitive token match its box, so as(5, int.class) gives Integer 5.
        // isInstance is false for null, so null gives null. The cast to T is unchecked; the
        // isInstance test is what guards it.
        return wrapper(type).isInstance(value) ? (T) value : null;
    }

    /**
     * asType, tryCast, castOrNull, castAs and safeCast all delegate to as and behave the same.
     */
    public static <T> T asType(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T tryCast(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T castOrNull(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T castAs(Object value, Class<T> type) {
        return as(value, type);
    }

    public static <T> T safeCast(Object value, Class<T> type) {
        return as(value, type);
    }

    /** The cast operator: null stays null, a value of another type throws ClassCastException. */
    public static <T> T cast(Object value, Class<T> type) {
        // Null passes through even for a primitive token: cast(null, int.class) gives null. Only
        // unbox rejects null.
        if (value == null) {
            return null;
        }
        if (!wrapper(type).isInstance(value)) {
            // The message uses Java class names, with the target token as given, such as int.
            throw new ClassCastException("Unable to cast object of type '" + value.getClass().getName()
                    + "' to type '" + type.getName() + "'.");
        }
        return (T) value;
    }

    /**
     * castTo, convert and convertTo with a Class argument all delegate to cast.
     */
    public static <T> T castTo(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T convert(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T convertTo(Object value, Class<T> type) {
        return cast(value, type);
    }

    /**
     * Unboxing: the boxed value of a primitive type (int.class gives an Integer) or a copy-free
     * view of a boxed struct. Null or a value of another type throws, as unboxing does.
     */
    public static <T> T unbox(Object value, Class<T> type) {
        // Checked before calling cast, because cast returns null for null input instead of
        // throwing.
        if (value == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return cast(value, type);
    }

    public static <T> T unwrapEntry(Object value, Class<T> type) {
        return unbox(value, type);
    }

    /** The "is" operator (null is never an instance). */
    public static boolean is(Object value, Class<?> type) {
        // Only the exact box class matches: is(5, long.class) is false because 5 boxes as an
        // Integer, not a Long.
        return wrapper(type).isInstance(value);
    }

    public static boolean isInstance(Object value, Class<?> type) {
        return is(value, type);
    }

    public static <T> boolean isInstanceOf(Object value, Class<T> type) {
        return is(value, type);
    }

    public static boolean isType(Object value, Class<?> type) {
        return is(value, type);
    }

    /** An empty array of the element class, to pass to toArray. */
    public static <T> T[] createArray(Class<T> elementType) {
        // A zero-length array with the given element type; toArray then allocates a new array of
        // that runtime type at the collection's size.
        return (T[]) java.lang.reflect.Array.newInstance(elementType, 0);
    }

    /** The box class of a primitive type; other types as they are. */
    private static Class<?> wrapper(Class<?> type) {
        // Reference types, including box classes and arrays, are tested as given.
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        // The only primitive token left is void.class, whose box class is Void.
        return Void.class;
    }

    // ------------------------------------------------------------------ boxing

    /** Boxing: the value as an object (primitives arrive boxed by the compiler). */
    public static Object box(Object value) {
        // The compiler autoboxes a primitive argument before the call, so returning the reference
        // is all that boxing needs. boxValue, toObject, toValue and wrapEntry below do the same.
        return value;
    }

    public static Object boxValue(Object value) {
        return value;
    }

    public static Object toObject(Object value) {
        return value;
    }

    public static Object toValue(Object value) {
        return value;
    }

    public static Object wrapEntry(Object value) {
        return value;
    }

    /**
     * Boxes an integral value as the type code's type: 3 Boolean, 4 Character, 5 and 6 Byte, 7 Short,
     * 8 and 9 Integer, 10 to 12 Long, 13 Float, 14 Double; unsigned codes box the unsigned value.
     */
    public static Object box(long value, int typeCode) {
        // The value is normalized first, so the unsigned codes start from a non-negative value. -1
        // with code 8 gives Integer 65535, and with code 10 gives Long 4294967295. With code 6 it
        // normalizes to 255, and the byte cast stores Byte -1, the same eight bits.
        long v = normalize(value, typeCode);
        switch (typeCode) {
            case 3:
                return v != 0;
            case 4:
                return (char) v;
            case 5:
            case 6:
                return (byte) v;
            case 7:
                return (short) v;
            case 8:
            case 9:
                return (int) v;
            // The long is converted to float or double here; a floating value reaching this
            // overload has already been turned into a long by its caller.
            case 13:
                return (float) v;
            case 14:
                return (double) v;
            // Codes 10, 11, 12 and any other code box a Long. Code 12 keeps the raw bits, so -1
            // stays Long -1.
            default:
                return v;
        }
    }

    // ------------------------------------------------------------------ ToString

    /**
     * The value's ToString: numbers in the current culture as .NET writes them, booleans as
     * "True"/"False", null as the empty string.
     */
    public static String toText(Object value) {
        if (value == null) {
            return "";
        }
        // Java's Boolean.toString writes lowercase, so the capitalized .NET spelling is produced
        // here.
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "True" : "False";
        }
        if (value instanceof Number) {
            // Formatted with no format string in the culture that getCurrentCulture returns, so
            // the output can change with that culture. A null result falls back to Java's toString
            // below.
            String s = NumberFormatter.formatObject(value, null, CultureInfo.getCurrentCulture());
            if (s != null) {
                return s;
            }
        }
        // Characters, strings and all other objects use their own Java toString.
        return value.toString();
    }

    /**
     * Delegates to toText, so null gives the empty string here too.
     */
    public static String toString(Object value) {
        return toText(value);
    }

    /** The one-character string. */
    public static String charToString(char value) {
        // A one-character string, the same as valueOf below.
        return String.valueOf(value);
    }

    public static String valueOf(char value) {
        return String.valueOf(value);
    }

    /** The float as .NET writes it in the invariant culture. */
    public static String toInvariantString(float value) {
        // With no format string and the invariant culture, the text does not depend on the current
        // culture.
        return NumberFormatter.formatSingle(null, value, CultureInfo.getInvariantCulture());
    }

    // ------------------------------------------------------------------ type objects ("typeof")

    /** The type object of the class. */
    public static ParameterType typeOf(Class<?> type) {
        // Delegates to ParameterType.forClass; toParameterType, fromClass, getParameterType,
        // getType and toType below all call this method.
        return ParameterType.forClass(type);
    }

    public static ParameterType toParameterType(Class<?> type) {
        return typeOf(type);
    }

    public static ParameterType fromClass(Class<?> type) {
        return typeOf(type);
    }

    public static ParameterType getParameterType(Class<?> type) {
        return typeOf(type);
    }

    public static ParameterType getType(Class<?> type) {
        return typeOf(type);
    }

    public static ParameterType toType(Class<?> type) {
        return typeOf(type);
    }

    /** The code unit the class was loaded from (typeof(T).Assembly). */
    public static com.aspose.slides.ms.convert.resources.Assembly getAssembly(Class<?> type) {
        // Delegates to Assembly.of with the class as given.
        return com.aspose.slides.ms.convert.resources.Assembly.of(type);
    }
}
