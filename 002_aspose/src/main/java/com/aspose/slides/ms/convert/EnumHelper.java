package com.aspose.slides.ms.convert;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.lang.HelperClass;
import com.aspose.slides.ms.lang.TypeConverter;

@HelperClass
public final class EnumHelper {
    public static String getName(Class<?> type, long value) {
        return EnumBase.getName(type, value);
    }

    public static String format(Class<?> type, long value, String format) {
        // A null or empty format falls back to "G".
        if (format == null || format.length() == 0)
            format = "G";
        String result = "";
        if (StringHelper.compareByType(format, "G", (short) 5) == 0) {
            result = getName(type, value);
        } else if (StringHelper.compareByType(format, "D", (short) 5) == 0) {
            result = LongUtils.toDecimalString(value);
        } else if (StringHelper.compareByType(format, "X", (short) 5) == 0) {
            // The whole format string is handed over as the pattern.
            result = LongUtils.formatWithPattern(value, format);
        } else if (StringHelper.compareByType(format, "F", (short) 5) == 0) {
            result = (getName(type, value));
        } else {
            throw new FormatException("Invalid Enum Format Specification");
        }
        return result;
    }

    @Deprecated
    public String formatWithProvider(Class<?> type, long value, IFormatProvider provider) {
        return getName(type, value);
    }

    @Deprecated
    public String formatWithProviderAndFormat(Class<?> type, long value, String format, IFormatProvider provider) {
        // The provider is ignored, and only format is applied.
        return format(type, value, format);
    }

    public static int getByteDigits(byte value) {
        return ByteUtils.hashOf(value);
    }

    public static int getSignedByteDigits(byte value) {
        return UnsignedByteUtils.hashOf(value);
    }

    public static int getShortDigits(short value) {
        return ShortUtils.hashOf(value);
    }

    public static int getIntDigits(int value) {
        return UnsignedShortUtils.hashOf(value);
    }

    public static int getUnsignedIntDigits(int value) {
        return IntUtils.hashOf(value);
    }

    public static int getLongDigits(long value) {
        return UnsignedIntUtils.hashOf(value);
    }

    public static int getUnsignedLongDigits(long value) {
        return LongUtils.hashOf(value);
    }

    public static int getBigLongDigits(long value) {
        return UnsignedLongUtils.hashOf(value);
    }

    /**
     * True only when both classes are non-null, equal and an enum type, and the raw values match.
     * Different enum classes with the same value compare false.
     */
    public static boolean isEqualEnumValue(Class<?> enClass1, long value1, Class<?> enClass2, long value2) {
        return enClass1 != null && enClass2 != null && enClass1.equals(enClass2)
                && TypeConverter.typeOf(enClass1).isEnum() && value1 == value2;
    }
}
