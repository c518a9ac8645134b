/*
 * Static entry points for enum names, parsing, formatting, hashing and comparison, with naming and
 * parsing forwarded to EnumBase and its registry. Formatting maps a format letter to the name,
 * decimal or hex form. box wraps a class and value in an object whose text is the name and whose
 * equality and hash follow the pair.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.lang.HelperClass;
import com.aspose.slides.ms.lang.TypeConverter;

@HelperClass
public class EnumHelper {
    public static String getName(Class<?> type, long value) {
        return EnumBase.getName(type, value);
    }

    public static String getName(ParameterType type, Object value) {
        return EnumBase.getName(type, value);
    }

    public static long parse(ParameterType type, String value) {
        return EnumBase.parse(type, value);
    }

    /**
     * The value boxed as a value of the enum type, as Enum.ToObject gives it: it formats as the
     * name of the value and equals another box of the same type and value.
     */
    public static Object box(Class<?> type, long value) {
        return new BoxedEnum(type, value);
    }

    /**
     * The hash code of an enum value, that of its underlying integer.
     */
    public static int getHashCode(int value) {
        return value;
    }

    /**
     * Matches Long.hashCode, the low 32 bits XOR the high 32 bits: 0x100000002 gives 2 ^ 1 = 3.
     */
    public static int getHashCode(long value) {
        return (int) value ^ (int) (value >> 32);
    }

    /**
     * Immutable pair of enum class and value.
     */
    private static final class BoxedEnum {
        private final Class<?> type;
        private final long value;

        BoxedEnum(Class<?> type, long value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public String toString() {
            // The name is looked up on every call, so the class must be registered with EnumBase
            // whenever the text is needed.
            return getName(type, value);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof BoxedEnum)) {
                return false;
            }
            BoxedEnum other = (BoxedEnum) obj;
            return type.equals(other.type) && value == other.value;
        }

        @Override
        public int hashCode() {
            // Same folding as getHashCode(long). The class is left out, so equal values of
            // different enums share a hash but stay unequal.
            return (int) (value ^ (value >>> 32));
        }
    }

    public static String format(Class<?> type, long value, String format) {
        // A null or empty format means "G".
        if (format == null || format.length() == 0)
            format = "G";
        String result = "";
        // G and F both give the name, D the decimal digits, and X hex through Int64Converter with
        // the format string itself; anything else throws FormatException.
        if (StringHelper.compareByType(format, "G", (short) 5) == 0) {
            result = getName(type, value);
        } else if (StringHelper.compareByType(format, "D", (short) 5) == 0) {
            result = Int64Converter.toString(value);
        } else if (StringHelper.compareByType(format, "X", (short) 5) == 0) {
            result = Int64Converter.format(value, format);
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
        return format(type, value, format);
    }

    /**
     * These return hash codes of the value: for byte, short and int the value itself widened, for
     * long the low and high halves XORed.
     */
    public static int getByteDigits(byte value) {
        return ByteUtils.hashOf(value);
    }

    public static int getSignedByteDigits(byte value) {
        return Byte.hashCode(value);
    }

    public static int getShortDigits(short value) {
        return Short.hashCode(value);
    }

    public static int getIntDigits(int value) {
        return Integer.hashCode(value);
    }

    public static int getUnsignedIntDigits(int value) {
        return Integer.hashCode(value);
    }

    public static int getLongDigits(long value) {
        return Long.hashCode(value);
    }

    public static int getUnsignedLongDigits(long value) {
        return Long.hashCode(value);
    }

    public static int getBigLongDigits(long value) {
        return Long.hashCode(value);
    }

    /**
     * True only when both classes are non-null and equal, TypeConverter sees the class as an enum,
     * and the numbers match.
     */
    public static boolean isEqualEnumValue(Class<?> enClass1, long value1, Class<?> enClass2, long value2) {
        return enClass1 != null && enClass2 != null && enClass1.equals(enClass2)
                && TypeConverter.typeOf(enClass1).isEnum() && value1 == value2;
    }
}
