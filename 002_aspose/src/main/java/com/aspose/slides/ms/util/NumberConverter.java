package com.aspose.slides.ms.util;

import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Numeric casts by type code and Int32.ToString under the name some spreadsheet elements use;
 * the casts are those of {@link TypeConverter}.
 */
public class NumberConverter extends TypeConverter {

    protected NumberConverter() {
    }

    /** The value cast to the integral type of the type code (10 UInt32, 11 Int64 ...), held in a long. */
    public static long castToLong(long value, int typeCode) {
        return castTo(value, typeCode);
    }

    /** The boxed value cast to the integral type of the type code, held in a long. */
    public static long castToLong(Long value, int typeCode) {
        return castTo(value, typeCode);
    }

    /** Int32.ToString() in the current culture. */
    public static String toString(int value) {
        return NumberFormatter.format(value);
    }
}
