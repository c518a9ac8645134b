package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The C# cast and type-test operators under the name some callers use, as {@link TypeConverter}
 * has them, with the non-null cast, the "is" test under another name and Convert.ToInt32 of a
 * floating value (rounded half to even).
 */
public class Conversions extends TypeConverter {

    protected Conversions() {
    }

    /** The value cast to the type; a null value throws NullReferenceException. */
    public static <T> T castNonNull(Object value, Class<T> type) {
        return ValueConverter.castNonNull(value, type);
    }

    /**
     * Convert.ToInt32: the value rounded to the nearest integer, halves to the even one; NaN,
     * infinities and values outside the int range throw OverflowException.
     */
    public static int toInt32(double value) {
        return com.aspose.slides.ms.convert.ValueConverter.doubleToInt32(value);
    }
}
