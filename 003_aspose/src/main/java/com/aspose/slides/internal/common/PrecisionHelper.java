package com.aspose.slides.internal.common;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The C# numeric casts of {@link TypeConverter} under the name some callers use, with the casts
 * of a rounded floating value to int and long under their own names; the second argument is the
 * .NET TypeCode of the value's source type.
 */
public class PrecisionHelper extends TypeConverter {

    protected PrecisionHelper() {
    }

    /** The (int) cast of the value. */
    public static int normalizeInt(double value, int typeCode) {
        return toInt32(value, typeCode);
    }

    /** The (long) cast of the value. */
    public static long normalizeLong(double value, int typeCode) {
        return toInt64(value, typeCode);
    }
}
