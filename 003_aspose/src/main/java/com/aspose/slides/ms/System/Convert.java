package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * The runtime's Convert class under its own name: every member of {@link ConvertHelper}, with
 * ToBoolean(string), ToInt64(string) and ToString of an integer.
 */
public class Convert extends ConvertHelper {

    protected Convert() {
    }

    /** Convert.ToBoolean(string): "True" or "False" in any case, white space around; null gives false. */
    public static boolean parseBoolean(String value) {
        return stringToBooleanSimple(value);
    }

    /** Convert.ToBoolean(string), as parseBoolean. */
    public static boolean toBoolean(String value) {
        return parseBoolean(value);
    }

    /** Convert.ToInt64(string) in the current culture; null gives 0. */
    public static long parseLong(String value) {
        return stringToInt64Default(value);
    }

    /** Convert.ToString(long) in the current culture. */
    public static String toString(long value) {
        return longToStringDefault(value);
    }

    /** Convert.ToString(long, provider). */
    public static String toString(long value, IFormatProvider provider) {
        return longToStringWith(value, provider);
    }
}
