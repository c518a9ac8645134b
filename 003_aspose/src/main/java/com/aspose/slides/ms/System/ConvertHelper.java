package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.ValueConverter;

/**
 * The .NET Convert class under the names these files use: ToDouble, ToSingle, ToInt32, ToInt64,
 * ToChar, ToUInt32 and ToString of values and strings (null strings give zero), conversion to and
 * from base 64 and numbers in another base. Everything of ValueConverter is here as well.
 */
public class ConvertHelper extends ValueConverter {

    protected ConvertHelper() {
    }

    /** Convert.ToSingle(string) in the current culture. */
    public static float parse(String value) {
        return stringToSingleDefault(value);
    }

    /** Convert.ToSingle(string, provider). */
    public static float parse(String value, IFormatProvider provider) {
        return stringToSingle(value, provider);
    }

    /** Convert.ToSingle(object). */
    public static float parse(Object value) {
        return toSingleDefault(value);
    }

    public static double toDouble(Object value) {
        return toDoubleDefault(value);
    }

    /** Convert.ToDouble(string, provider): a null string gives 0. */
    public static double parseDouble(String value, IFormatProvider provider) {
        return toDouble((Object) value, provider);
    }

    /** Convert.ToBoolean(string): a null string gives false. */
    public static boolean toBoolean(String value) {
        return stringToBoolean(value, null);
    }

    /** Convert.ToSingle(string) in the current culture. */
    public static float parseFloat(String value) {
        return stringToSingleDefault(value);
    }

    /** Convert.ToSingle(object). */
    public static float toFloat(Object value) {
        return toSingleDefault(value);
    }

    public static float toSingle(Object value) {
        return toSingleDefault(value);
    }

    /** Convert.ToInt32(string) in the current culture. */
    public static int parseInt(String value) {
        return stringToInt32Default(value);
    }

    /** Convert.ToInt32(string, fromBase) for base 2, 8, 10 or 16. */
    public static int parseInt(String value, int fromBase) {
        return parseInt32(value, fromBase);
    }

    public static int toInt(String value) {
        return stringToInt32Default(value);
    }

    /** Convert.ToInt32(object). */
    public static int toInt32(Object value) {
        return toInt32Default(value);
    }

    /** Convert.ToInt32(long): a value out of the int range throws OverflowException. */
    public static int toInt32(long value) {
        return longToInt32Checked(value);
    }

    /** Convert.ToInt32(double): rounded half to even; out of range throws OverflowException. */
    public static int toIntValue(double value) {
        return doubleToInt32(value);
    }

    /** Convert.ToInt64(string) in the current culture. */
    public static long parseInt64(String value) {
        return stringToInt64Default(value);
    }

    public static long toInt64(String value) {
        return stringToInt64Default(value);
    }

    /** Convert.ToInt64(object). */
    public static long toInt64(Object value) {
        return toInt64Default(value);
    }

    /** Convert.ToChar(string): the string must be one character long. */
    public static char toChar(String value) {
        return stringToChar(value, null);
    }

    /** Convert.ToUInt32(int): a negative value throws OverflowException. */
    public static long toUInt32(int value) {
        return intToUInt32Checked(value);
    }

    /** Convert.ToString(value, toBase) for base 2, 8, 10 or 16. */
    public static String toStringInBase(int value, int toBase) {
        return intToStringRadix(value, toBase);
    }

    /** Convert.ToString(object): the empty string for null, else the value's string form. */
    public static String asString(Object value) {
        return toStringDefault(value);
    }

    /** Convert.ToString(object, provider). */
    public static String format(Object value, IFormatProvider provider) {
        return toString2(value, provider);
    }

    /** Convert.FromBase64String. */
    public static byte[] fromBase64String(String value) {
        return base64Decode(value);
    }

    /** Convert.ToBase64String. */
    public static String encodeBase64(byte[] bytes) {
        return base64Encode(bytes);
    }

    public static String toBase64(byte[] bytes) {
        return base64Encode(bytes);
    }

    public static String toBase64String(byte[] bytes) {
        return base64Encode(bytes);
    }

    public static String toBase64String(byte[] bytes, int offset, int length) {
        return base64EncodeRange(bytes, offset, length);
    }
}
