package com.aspose.slides.ms.convert;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.exceptions.InvalidCastException;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Base64Decoder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Static conversions between boxed primitives, Decimal, DateTime and String, dispatched on the
 * exact runtime class of the value. Null input mostly gives false, zero or an empty value.
 * Conversions with no meaning throw InvalidCastException, and results outside the target range
 * throw OverflowException. Floating and Decimal values reach integer types by rounding half to
 * even.
 */
public class ValueConverter {

    private static final int BOOLEAN_CODE = 3;
    private static final int CHAR_CODE = 4;

    /**
     * The base 64 alphabet, indexed 0..63. The array is public and is read on every encode, so any
     * change to its contents changes all later encodings.
     */
    public static byte[] base64Alphabet = new byte[]{
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H',
            (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P',
            (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X',
            (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'};

    // Number of input bytes encoded on one line when line breaks are requested (76 output characters).
    private static final int maxLineBytes = 57;

    /**
     * typeOf tests the constants in this order. Matching uses exact class equality, so the order
     * does not change the result.
     */
    private enum TypeCode {
        BooleanClass(Boolean.class), CharClass(Character.class), ByteClass(Byte.class), ShortClass(Short.class),
        IntClass(Integer.class), LongClass(Long.class), FloatClass(Float.class), DoubleClass(Double.class),
        DecimalClass(Decimal.class), StringClass(String.class), DateTimeClass(DateTime.class),
        ObjectClass(Object.class);

        private final Class<?> type;

        /**
         * Returns a copy, so callers may change the array without affecting the constants.
         */
        public static TypeCode[] all() {
            return values().clone();
        }

        /**
         * Enum.valueOf throws IllegalArgumentException for a name matching no constant and
         * NullPointerException for null.
         */
        public static TypeCode fromName(String name) {
            return valueOf(TypeCode.class, name);
        }

        private TypeCode(Class<?> type) {
            this.type = type;
        }
    }

    /**
     * Matches the exact runtime class only. Subclasses and all unlisted types map to ObjectClass,
     * and callers then cast them to ConvertibleObject; an object that is not one fails that cast
     * with ClassCastException. obj must not be null, and every caller tests for null first.
     */
    private static TypeCode typeOf(Object obj) {
        for (TypeCode code : TypeCode.all()) {
            if (code.type.equals(obj.getClass())) {
                return code;
            }
        }
        return TypeCode.ObjectClass;
    }

    /**
     * Always throws and never returns normally.
     */
    private static void unsupported() {
        throw new UnsupportedOperation();
    }

    /**
     * Returns a bool value equivalent to the specified object.
     *
     * @param value    the object. if value == null return <b>false</b>
     * @param provider Controls how values are represented in their string form.
     * @return <b>false</b> if value is null, otherwise the boolean equivalent of
     * the value.
     */
    public static boolean toBoolean(Object value, IFormatProvider provider) {
        // Numbers give true when nonzero. Character and DateTime throw InvalidCastException, and
        // any other unlisted type must be a ConvertibleObject.
        if (value == null) {
            return false;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToBoolean((Boolean) value);
            case CharClass:
                return charToBoolean((Character) value);
            case ByteClass:
                return byteToBoolean((Byte) value);
            case ShortClass:
                return shortToBoolean((Short) value);
            case IntClass:
                return intToBoolean((Integer) value);
            case LongClass:
                return longToBoolean((Long) value);
            case FloatClass:
                return floatToBoolean((Float) value);
            case DoubleClass:
                return doubleToBoolean((Double) value);
            case DecimalClass:
                return decimalToBoolean((Decimal) value);
            case DateTimeClass:
                return dateTimeToBoolean((DateTime) value);
            case StringClass:
                return stringToBoolean((String) value, provider);
            default:
                return ((ConvertibleObject) value).toBoolean(provider);
        }
    }

    public static boolean booleanToBoolean(Boolean value) {
        return value;
    }

    public static boolean byteToBoolean(Byte value) {
        return value != 0;
    }

    public static boolean charToBoolean(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Boolean'.");
    }

    public static boolean dateTimeToBoolean(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean shortToBoolean(Short value) {
        return value != 0;
    }

    public static boolean intToBoolean(Integer value) {
        return value != 0;
    }

    public static boolean longToBoolean(Long value) {
        return value != 0;
    }

    public static boolean stringToBooleanSimple(String value) {
        if (value == null) {
            return false;
        }
        return BooleanMethods.parse(value);
    }

    public static boolean floatToBoolean(Float value) {
        // As with double, NaN gives true and -0.0 gives false.
        return value != 0;
    }

    /**
     * NaN compares unequal to 0, so it converts to true. -0.0 equals 0 and gives false.
     */
    public static boolean doubleToBoolean(Double value) {
        return value != 0;
    }

    public static boolean decimalToBoolean(Decimal value) {
        return !value.equalTo(Decimal.ZERO);
    }

    public static boolean toBooleanDefault(Object value) {
        return toBoolean(value, CultureInfo.invariant());
    }

    public static boolean stringToBoolean(String value, IFormatProvider provider) {
        if (value == null) {
            return false;
        }
        return BooleanMethods.parse(value);
    }

    public static char toChar(Object value, IFormatProvider provider) {
        if (value == null) {
            return (char) 0;
        }
        // A Byte is read as unsigned, so (byte) -1 becomes char 255, whereas byteToCharChecked
        // throws for it.
        switch (ValueConverter.typeOf(value)) {
            case BooleanClass:
                return booleanToChar((Boolean) value);
            case CharClass:
                return charToChar((Character) value);
            case ByteClass:
                return byteToCharUnsigned((Byte) value);
            case ShortClass:
                return shortToChar((Short) value);
            case IntClass:
                return intToChar((Integer) value);
            case LongClass:
                return longToChar((Long) value);
            case FloatClass:
                return floatToChar((Float) value);
            case DoubleClass:
                return doubleToChar((Double) value);
            case DecimalClass:
                return decimalToChar((Decimal) value);
            case DateTimeClass:
                return dateTimeToChar((DateTime) value);
            case StringClass:
                return stringToChar((String) value, provider);
            default:
                return ((ConvertibleObject) value).toChar(provider);
        }
    }

    public static char booleanToChar(Boolean value) {
        throw new InvalidCastException("Invalid cast from 'Boolean' to 'Char'.");
    }

    public static char charToChar(Character value) {
        return value;
    }

    public static char byteToCharChecked(Byte value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.byteValue();
    }

    public static char byteToCharUnsigned(Byte value) {
        return (char) (value & 0xFF);
    }

    /**
     * Only the lower bound needs checking: Short.MAX_VALUE (32767) fits in a char.
     */
    public static char shortToChar(Short value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.shortValue();
    }

    public static char intToChar(Integer value) {
        if (value < 0 || value > 65535) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.intValue();
    }

    public static char longToChar(Long value) {
        if (value < 0 || value > 65535) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.longValue();
    }

    public static char stringToCharSimple(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length() != 1) {
            throw new FormatException();
        }
        return value.charAt(0);
    }

    public static char floatToChar(Float value) {
        throw new InvalidCastException("Invalid cast from 'Float' to 'Char'.");
    }

    public static char doubleToChar(Double value) {
        throw new InvalidCastException("Invalid cast from 'Double' to 'Char'.");
    }

    public static char decimalToChar(Decimal value) {
        throw new InvalidCastException("Invalid cast from 'Decimal' to 'Char'.");
    }

    public static char dateTimeToChar(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Char'.");
    }

    public static char toCharDefault(Object value) {
        if (value == null) {
            return 0;
        } else {
            return toChar(value, CultureInfo.invariant());
        }
    }

    /** Convert.ToChar(string): the one character of a one-character string. */
    public static char toChar(String value) {
        return stringToChar(value, null);
    }

    /**
     * A null string throws, although toChar returns 0 for a null object. The string must hold
     * exactly one char, so "" and "ab" are both FormatException.
     */
    public static char stringToChar(String value, IFormatProvider provider) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else if (value.length() != 1) {
            throw new FormatException("String must be exactly one character long.");
        } else {
            return value.charAt(0);
        }
    }

    public static byte toByteDefault(Object value) {
        return toByte(value, CultureInfo.invariant());
    }

    public static byte toSByteDefault(Object value) {
        return toSByte(value, CultureInfo.invariant());
    }

    /**
     * Returns a 8-bit signed integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls how values are represented in their string form.
     * @return if value == null return 0, otherwise a 8-bit signed integer
     * converted from the object.
     */
    public static byte toSByte(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        // A Byte keeps its sign here. toInt16, toUInt16, toInt32, toUInt32, toInt64 and the
        // floating conversions read a Byte as 0..255, so (byte) 0xFF gives -1 here and 255 from
        // toInt32.
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToSByte((Boolean) value);
            case CharClass:
                return charToSByte((Character) value);
            case ByteClass:
                return sbyteToSByte((Byte) value);
            case ShortClass:
                return shortToSByte((Short) value);
            case IntClass:
                return intToSByte((Integer) value);
            case LongClass:
                return longToSByte((Long) value);
            case FloatClass:
                return floatToSByte((Float) value);
            case DoubleClass:
                return doubleToSByte((Double) value);
            case DecimalClass:
                return decimalToSByte((Decimal) value);
            case DateTimeClass:
                return dateTimeToSByte((DateTime) value);
            case StringClass:
                return stringToSByte((String) value, provider);
            default:
                return ((ConvertibleObject) value).toSByte(provider);
        }
    }

    public static byte booleanToSByte(Boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * Masking reads the byte as 0..255, so every negative byte exceeds 127 and throws. 0..127 are
     * returned unchanged.
     */
    public static byte byteToSByteChecked(Byte value) {
        if ((value & 0xFF) > 127) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return value;
    }

    public static byte sbyteToSByte(Byte value) {
        return value;
    }

    /**
     * char is unsigned, so only the upper bound is tested.
     */
    public static byte charToSByte(Character value) {
        if (value > 127) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return (byte) (char) value;
    }

    public static byte shortToSByte(Short value) {
        if (value < -128 || value > 127) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte intToSByte(Integer value) {
        if (value < -128 || value > 127) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte longToSByte(Long value) {
        if (value < -128 || value > 127) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte longToSByteChecked(Long value) {
        if (UInt64Converter.compare(value, 127) > 0) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte floatToSByte(Float value) {
        return doubleToSByte((double) value);
    }

    /**
     * Rounds half to even first, then checks the range. 127.4 gives 127, 127.5 rounds to 128 and
     * throws OverflowException, and -128.5 rounds to -128 and is kept.
     */
    public static byte doubleToSByte(Double value) {
        return intToSByte(doubleToInt32(value));
    }

    public static byte decimalToSByte(Decimal value) {
        return intToSByte(decimalToInt32(value));
    }

    public static byte stringToSByteDefault(String value) {
        if (value == null) {
            return 0;
        }
        return stringToSByte(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 8-bit
     * signed integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return an integer that is equivalent to the number in value; a null value
     * throws ArgumentNullException.
     */
    public static byte stringToSByte(String value, IFormatProvider provider) {
        // Unlike the other string conversions, a null string throws ArgumentNullException here.
        // stringToSByteDefault returns 0 for null before calling in.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        return SByteConverter.parseWithBaseAndCulture(value, 7, provider);
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 8-bit signed integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 8-bit signed integer
     * converted from the string.
     */
    public static byte parseSByte(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        int val;
        try {
            val = Integer.parseInt(value, fromBase);
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }

        // Outside base 10 the number is read as an 8-bit pattern: "80" in base 16 is 128 and comes
        // back as (byte) -128, and "ff" comes back as -1. In base 10 only -128..127 is accepted.
        // In the other bases a negative value cannot reach this point, because checkBase rejects a
        // leading '-'.
        if (fromBase != 10 && val <= 0xff) {
            return (byte) val;
        } else if (val >= -128 && val <= 127) {
            return (byte) val;
        }

        throw new OverflowException("Value was either too large or too small for a signed byte.");
    }

    public static byte dateTimeToSByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'SByte'.");
    }

    /**
     * Returns a 8-bit unsigned integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a 8-bit unsigned integer
     * converted from the object.
     */
    public static byte toByte(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToByte((Boolean) value);
            case CharClass:
                return charToByte((Character) value);
            case ByteClass:
                return byteToByte((Byte) value);
            case ShortClass:
                return shortToByte((Short) value);
            case IntClass:
                return intToByte((Integer) value);
            case LongClass:
                return longToByte((Long) value);
            case FloatClass:
                return floatToByte((Float) value);
            case DoubleClass:
                return doubleToByte((Double) value);
            case DecimalClass:
                return decimalToByte((Decimal) value);
            case DateTimeClass:
                return dateTimeToByte((DateTime) value);
            case StringClass:
                return stringToByte((String) value, provider);
            default:
                return ((ConvertibleObject) value).toByte(provider);
        }
    }

    public static byte booleanToByte(Boolean value) {
        return (byte) (value ? 1 : 0);
    }

    public static byte byteToByte(Byte value) {
        return value;
    }

    public static byte byteToUnsignedChecked(Byte value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return value;
    }

    /**
     * char is unsigned, so 0..255 needs only the upper test.
     */
    public static byte charToByte(Character value) {
        if (value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (char) value;
    }

    public static byte shortToByte(Short value) {
        if (value < 0 || value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value & 0xff);
    }

    public static byte intToByte(Integer value) {
        if (value < 0 || value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value & 0xff);
    }

    public static byte longToByte(Long value) {
        if (value < 0 || value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value & 0xff);
    }

    public static byte floatToByte(Float value) {
        return doubleToByte((double) value);
    }

    /**
     * 254.5 gives 254, while 255.5 rounds to 256 and throws. -0.5 rounds to 0 and is accepted,
     * while -0.6 rounds to -1 and throws.
     */
    public static byte doubleToByte(Double value) {
        return intToByte(doubleToInt32(value));
    }

    public static byte decimalToByte(Decimal value) {
        return intToByte(decimalToInt32(value));
    }

    public static byte stringToByteDefault(String value) {
        return stringToByte(value, CultureInfo.invariant());
    }

    public static byte stringToByte(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        // Only the low 8 bits of the parsed result are kept.
        return (byte) (ByteConverter.parseWithCulture(value, provider) & 0xFF);
    }

    public static byte dateTimeToByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Byte'.");
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 8-bit unsigned integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 8-bit unsigned integer
     * converted from the string.
     */
    public static byte parseByte(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        int r;
        try {
            r = parseIntRadix(value, fromBase);
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }

        if (r < 0 || r > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) r;
    }

    public static short toInt16Default(Object value) {
        return toInt16(value, CultureInfo.invariant());
    }

    /**
     * Returns a 16-bit signed integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a 16-bit signed integer
     * converted from the object.
     */
    public static short toInt16(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToInt16(
                        (Boolean) value);
            case CharClass:
                return charToInt16(
                        (Character) value);
            case ByteClass:
                return byteToInt16Unsigned((Byte) value);
            case ShortClass:
                return shortToInt16((Short) value);
            case IntClass:
                return intToInt16((Integer) value);
            case LongClass:
                return longToInt16((Long) value);
            case FloatClass:
                return floatToInt16((Float) value);
            case DoubleClass:
                return doubleToInt16((Double) value);
            case DecimalClass:
                return decimalToInt16((Decimal) value);
            case DateTimeClass:
                return dateTimeToInt16((DateTime) value);
            case StringClass:
                return stringToInt16((String) value, provider);
            default:
                return ((ConvertibleObject) value).toInt16(provider);
        }
    }

    public static short booleanToInt16(Boolean value) {
        return (short) (value ? 1 : 0);
    }

    /**
     * Chars 32768..65535 exceed Short.MAX_VALUE and throw.
     */
    public static short charToInt16(Character value) {
        if (value > Short.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) value.charValue();
    }

    public static short byteToInt16Unsigned(Byte value) {
        return (short) (value & 0xFF);
    }

    public static short byteToInt16(Byte value) {
        return value;
    }

    public static short intToInt16(Integer value) {
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short shortToInt16(Short value) {
        return value;
    }

    public static short longToInt16(Long value) {
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short longToInt16Checked(Long value) {
        if (UInt64Converter.compare(value, Short.MAX_VALUE) > 0) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short floatToInt16(Float value) {
        return doubleToInt16((double) value);
    }

    public static short doubleToInt16(Double value) {
        return intToInt16(doubleToInt32(value));
    }

    public static short decimalToInt16(Decimal value) {
        return intToInt16(decimalToInt32(value));
    }

    public static short stringToInt16Default(String value) {
        return stringToInt16(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 16-bit
     * signed integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise an integer that is equivalent
     * to the number or in value, or 0 if value is null.
     */
    public static short stringToInt16(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }

        return ShortConverter.parseWithBaseAndCulture(value, 7, provider);
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 16-bit signed integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 16-bit signed integer
     * converted from the string.
     */
    public static short parseInt16(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        int val;
        try {
            val = parseIntRadix(value, fromBase);
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }

        // The same rule applies at 16 bits. Outside base 10 anything up to 0xffff is taken as a
        // bit pattern, so "ffff" in base 16 gives -1 and "8000" gives Short.MIN_VALUE. Base 10
        // needs -32768..32767.
        if (fromBase != 10 && val <= 0xffff) {
            return (short) val;
        } else if (val >= Short.MIN_VALUE && val <= Short.MAX_VALUE) {
            return (short) val;
        }
        throw new OverflowException("Value was either too large or too small for an Int16.");
    }

    public static short dateTimeToInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int16'.");
    }

    public static int toUInt16Default(Object value) {
        return toUInt16(value, CultureInfo.invariant());
    }

    /**
     * Returns a 16-bit unsigned integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * object.
     */
    public static int toUInt16(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToUInt16((Boolean) value);
            case CharClass:
                return charToUInt16((Character) value);
            case ByteClass:
                return byteToUInt16((Byte) value);
            case ShortClass:
                return shortToUInt16Checked((Short) value);
            case IntClass:
                return intToUInt16((Integer) value);
            case LongClass:
                return longToUInt16((Long) value);
            case FloatClass:
                return floatToUInt16((Float) value);
            case DoubleClass:
                return doubleToUInt16((Double) value);
            case DecimalClass:
                return decimalToUInt16((Decimal) value);
            case DateTimeClass:
                return dateTimeToUInt16((DateTime) value);
            case StringClass:
                return stringToUInt16((String) value, provider);
            default:
                return ((ConvertibleObject) value).toUInt16(provider);
        }
    }

    public static int booleanToUInt16(Boolean value) {
        return value ? 1 : 0;
    }

    public static int charToUInt16(Character value) {
        return value;
    }

    public static int byteToUInt16(Byte value) {
        return value & 0xFF;
    }

    public static int byteToUInt16Checked(Byte value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return value;
    }

    public static int shortToUInt16Checked(Short value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return value;
    }

    public static int intToUInt16(Integer value) {
        if (value < 0 || value > 0xffff) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return value;
    }

    public static int longToUInt16(Long value) {
        if (value < 0 || value > 0xffff) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return value.intValue();
    }

    public static int floatToUInt16(Float value) {
        return doubleToUInt16((double) value);
    }

    public static int doubleToUInt16(Double value) {
        return intToUInt16(doubleToInt32(value));
    }

    public static int decimalToUInt16(Decimal value) {
        return intToUInt16(decimalToInt32(value));
    }

    public static int stringToUInt16Default(String value) {
        return stringToUInt16(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 16-bit
     * unsigned integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise an integer that is equivalent
     * to the number or in value, or 0 if value is null.
     */
    public static int stringToUInt16(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }

        return UInt16Converter.parseWithBaseAndCulture(value, 7, provider);
    }

    public static int dateTimeToUInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt16'.");
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 16-bit unsigned integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 16-bit unsigned integer
     * converted from the string.
     */
    public static int parseUInt16(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        int val;
        try {
            val = parseIntRadix(value, fromBase);
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }

        if (val < 0 || val > 65535) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return val;
    }

    public static int toInt32Default(Object value) {
        return toInt32(value, CultureInfo.invariant());
    }

    /**
     * Returns a 32-bit signed integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * object.
     */
    public static int toInt32(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToInt32(
                        (Boolean) value);
            case CharClass:
                return charToInt32((Character) value);
            case ByteClass:
                return byteToInt32Unsigned((Byte) value);
            case ShortClass:
                return shortToInt32((Short) value);
            case IntClass:
                return intToInt32((Integer) value);
            case LongClass:
                return longToInt32Checked((Long) value);
            case FloatClass:
                return floatToInt32((Float) value);
            case DoubleClass:
                return doubleToInt32((Double) value);
            case DecimalClass:
                return decimalToInt32((Decimal) value);
            case DateTimeClass:
                return dateTimeToInt32((DateTime) value);
            case StringClass:
                return stringToInt32((String) value, provider);
            default:
                return ((ConvertibleObject) value).toInt32(provider);
        }
    }

    public static int booleanToInt32(Boolean value) {
        return value ? 1 : 0;
    }

    public static int charToInt32(Character value) {
        return value;
    }

    public static int byteToInt32Unsigned(Byte value) {
        return value & 0xFF;
    }

    public static int byteToInt32(Byte value) {
        return value;
    }

    public static int shortToInt32(Short value) {
        return value;
    }

    public static int intToInt32(Integer value) {
        return value;
    }

    public static int longToInt32Checked(Long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return value.intValue();
    }

    public static int floatToInt32(Float value) {
        return doubleToInt32((double) value);
    }

    /**
     * Rounds half to even, and every double, float and Decimal path into a 32-bit or narrower
     * integer goes through here. Examples: 2.5 gives 2, 3.5 gives 4, -2.5 gives -2, -3.5 gives -4
     * and 2.4 gives 2. NaN and the infinities fail both range tests and end in OverflowException.
     */
    public static int doubleToInt32(Double value) {
        if (value >= 0) {
            // The upper bound is exclusive because 2147483647.5 would round up to 2147483648.
            // 2147483647.4 still yields Integer.MAX_VALUE.
            if (value < 2147483647.5) {
                // The cast truncates toward zero, so on this branch frac is always in [0, 1).
                int i = (int) (double) value;
                double frac = value - i;
                if (frac > 0.5 || (frac == 0.5 && ((i & 1) != 0))) {
                    i++;
                }
                return i;
            }
        } else {
            // The lower bound is inclusive. -2147483648.5 truncates to Integer.MIN_VALUE with frac
            // -0.5, and since that value is even it is kept without overflow.
            if (value >= -2147483648.5) {
                // Truncation toward zero puts frac in (-1, 0] here, which is why the adjustment
                // steps down instead of up.
                int i = (int) (double) value;
                double frac = value - i;
                if (frac < -0.5 || (frac == -0.5 && ((i & 1) != 0))) {
                    i--;
                }
                return i;
            }
        }

        throw new OverflowException("Value was either too large or too small for an Int32.");
    }

    /**
     * The value passes through double, so the Decimal is first narrowed to the nearest double.
     * Digits beyond double precision are lost before the half-to-even rounding.
     */
    public static int decimalToInt32(Decimal value) {
        return doubleToInt32(Decimal.toDoubleValue(value));
    }

    public static int stringToInt32Default(String value) {
        return stringToInt32(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 32-bit
     * signed integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise an integer that is equivalent
     * to the number or in value, or 0 if value is null.
     */
    public static int stringToInt32(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }

        return Int32Converter.parseWithStyleAndCulture(value, 7, provider);
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 32-bit signed integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 32-bit signed integer
     * converted from the string.
     */
    public static int parseInt32(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        try {
            int r;
            // Base 16 is parsed by Int32Converter with its own style flags. The other bases use
            // Integer.parseInt after a leading '+' is dropped.
            if (fromBase == 16) {
                r = Int32Converter.parse(value, 0x0203);
            } else {
                r = parseIntRadix(value, fromBase);
            }
            return r;
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }
    }

    /**
     * value is a one-element array used as an in/out parameter: the stripped string is written
     * back to value[0], and callers copy it out again. The checks run in this order: base, empty
     * string, a '-' outside base 10, then for base 16 a leading '+' followed by "0x" or "0X". So
     * "+0x1F" becomes "1F". "0x" becomes "" and only fails later as a FormatException in the
     * caller's parse, because emptiness is tested before stripping.
     */
    private static void checkBase(String[] value, int fromBase) {
        if (fromBase != 2 && fromBase != 8 && fromBase != 10 && fromBase != 16) {
            throw new ArgumentException("Invalid Base.");
        }
        if (value[0].equals("")) {
            throw new ArgumentOutOfRangeException("value");
        }
        // Bases 2, 8 and 16 take no minus sign, so "-ff" in base 16 is an ArgumentException rather
        // than a parse error.
        if (fromBase != 10 && value[0].startsWith("-")) {
            throw new ArgumentException("value");
        }
        if (fromBase == 16) {
            if (value[0].startsWith("+")) {
                value[0] = value[0].substring(1);
            }
            if (value[0].startsWith("0X") || value[0].startsWith("0x")) {
                value[0] = value[0].substring(2);
            }
        }
    }

    public static int dateTimeToInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int32'.");
    }

    public static long toUInt32Default(Object value) {
        return toUInt32(value, CultureInfo.invariant());
    }

    /**
     * Returns a 32-bit unsigned integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * object.
     */
    public static long toUInt32(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToUInt32(
                        (Boolean) value);
            case CharClass:
                return charToUInt32((Character) value);
            case ByteClass:
                return byteToUInt32Unsigned((Byte) value);
            case ShortClass:
                return shortToUInt32Checked((Short) value);
            case IntClass:
                return intToUInt32Checked((Integer) value);
            case LongClass:
                return longToUInt32((Long) value);
            case FloatClass:
                return floatToUInt32((Float) value);
            case DoubleClass:
                return doubleToUInt32((Double) value);
            case DecimalClass:
                return decimalToUInt32((Decimal) value);
            case DateTimeClass:
                return dateTimeToUInt32(
                        (DateTime) value);
            case StringClass:
                return stringToUInt32((String) value, provider);
            default:
                return ((ConvertibleObject) value).toUInt32(provider);
        }
    }

    public static long booleanToUInt32(Boolean value) {
        return value ? 1 : 0;
    }

    public static long charToUInt32(Character value) {
        return value;
    }

    public static long byteToUInt32Unsigned(Byte value) {
        return value & 0xFF;
    }

    public static long byteToUInt32Checked(Byte value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value;
    }

    public static long shortToUInt32Checked(Short value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value;
    }

    public static long intToUInt32Checked(Integer value) {
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value;
    }

    public static long longToUInt32(Long value) {
        if (value < 0 || value > 0xffffffffL) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return value;
    }

    public static long floatToUInt32(Float value) {
        return doubleToUInt32((double) value);
    }

    /**
     * Rounds half to even into the unsigned 32-bit range, held in a long. The window [-0.5,
     * 4294967295.5) is exactly the set of doubles that round into 0..4294967295. -0.5 rounds to 0
     * because 0 is even, 4294967294.5 stays 4294967294, and 4294967295.5 would need 4294967296, so
     * it is rejected. NaN fails the range test and throws.
     */
    public static long doubleToUInt32(Double value) {
        if (value >= -0.5 && value < 4294967295.5) {
            long i = (long) (double) value;
            // Inside the accepted window i is never negative, so the mask leaves it unchanged. For
            // inputs in [-0.5, 0) i is 0 and frac is not positive, so the result is 0.
            double frac = value - (i & 0xffffffffL);
            if (frac > 0.5 || frac == 0.5 && (((i & 0xffffffffL) & 1) != 0)) {
                i++;
            }
            return i;
        }
        throw new OverflowException("Value was either too large or too small for a UInt32.");
    }

    public static long decimalToUInt32(Decimal value) {
        return doubleToUInt32(Decimal.toDoubleValue(value));
    }

    public static long stringToUInt32Default(String value) {
        return stringToUInt32(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 32-bit
     * unsigned integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise an integer that is equivalent
     * to the number or in value, or 0 if value is null.
     */
    public static long stringToUInt32(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return UInt32Converter.parseWithBaseAndCulture(value, 7, provider);
    }

    public static long dateTimeToUInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt32'.");
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 32-bit unsigned integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 32-bit unsigned integer
     * converted from the string.
     */
    public static long parseUInt32(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        long val = 0;
        // Only base 10 can reach this with a leading '-', since checkBase rejects it for other
        // bases. It is reported as an overflow, not a format error.
        if (value.startsWith("-")) {
            throw new OverflowException();
        }
        try {
            // For base 16, checkBase has already removed one leading '+'.
            if (value.startsWith("+")) {
                value = value.substring(1);
            }
            val = Long.parseLong(value, fromBase);
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }

        if (val > 0xffffffffL) {
            throw new OverflowException("Value was either too large or too small for a UInt32.");
        }
        return val;
    }

    /**
     * Drops one leading '+' before Integer.parseInt. A second '+' or a '-' after it still fails
     * the parse.
     */
    private static int parseIntRadix(String s, int radix) {
        s = s.startsWith("+") ? s.substring(1) : s;
        return Integer.parseInt(s, radix);
    }

    private static long parseLongRadix(String s, int radix) {
        s = s.startsWith("+") ? s.substring(1) : s;
        return Long.parseLong(s, radix);
    }

    public static long toInt64Default(Object value) {
        return toInt64(value, CultureInfo.invariant());
    }

    /** Convert.ToInt64(object): the value as a long (a double rounds half to even); null gives 0. */
    public static long toInt64(Object value) {
        return toInt64Default(value);
    }

    /**
     * Returns a 64-bit signed integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a 64-bit signed integer
     * converted from the object.
     */
    public static long toInt64(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToInt64(
                        (Boolean) value);
            case CharClass:
                return charToInt64((Character) value);
            case ByteClass:
                return byteToInt64Unsigned((Byte) value);
            case ShortClass:
                return shortToInt64((Short) value);
            case IntClass:
                return intToInt64((Integer) value);
            case LongClass:
                return longToInt64((Long) value);
            case FloatClass:
                return floatToInt64((Float) value);
            case DoubleClass:
                return doubleToInt64((Double) value);
            case DecimalClass:
                return decimalToInt64((Decimal) value);
            case DateTimeClass:
                return dateTimeToInt64((DateTime) value);
            case StringClass:
                return stringToInt64((String) value, provider);
            default:
                return ((ConvertibleObject) value).toInt64(provider);
        }
    }

    public static long booleanToInt64(Boolean value) {
        return value ? 1 : 0;
    }

    public static long charToInt64(Character value) {
        return value;
    }

    public static long byteToInt64Unsigned(Byte value) {
        return value & 0xFF;
    }

    public static long byteToInt64(Byte value) {
        return value;
    }

    public static long shortToInt64(Short value) {
        return value;
    }

    public static long intToInt64(Integer value) {
        return value;
    }

    public static long longToInt64(Long value) {
        return value;
    }

    public static long longToInt64Checked(Long value) {
        if (UInt64Converter.compare(value, Long.MAX_VALUE) > 0) {
            throw new OverflowException();
        }
        return value;
    }

    public static long floatToInt64(Float value) {
        return doubleToInt64((double) value);
    }

    /**
     * Rejects magnitudes beyond the long range; rounding is left to MathHelper.roundToEven before
     * narrowing.
     */
    public static long doubleToInt64(Double value) {
        if (value > 9223372036854775807.0 || value < -9223372036854775808.0) {
            throw new OverflowException();
        }
        return Double.valueOf(MathHelper.roundToEven(value)).longValue();
    }

    public static long decimalToInt64(Decimal value) {
        // A null Decimal gives 0 here.
        if (value == null) {
            return 0;
        } else if (Decimal.compare(value, Decimal.fromLong(Long.MAX_VALUE)) <= 0
                && Decimal.compare(value, Decimal.fromLong(Long.MIN_VALUE)) >= 0) {
            return doubleToInt64(Decimal.toDoubleValue(value));
        }

        throw new OverflowException();
    }

    public static long stringToInt64Default(String value) {
        if (value == null) {
            return 0;
        }

        // The string is parsed as Decimal only for the range check, so an out-of-range number
        // throws OverflowException instead of a parse error. The returned value comes from a
        // second parse.
        Decimal d = Decimal.parse(value);
        if (Decimal.compare(d, Decimal.fromLong(Long.MAX_VALUE)) <= 0
                && Decimal.compare(d, Decimal.fromLong(Long.MIN_VALUE)) >= 0) {
            return stringToInt64(value, CultureInfo.invariant());
        } else {
            throw new OverflowException();
        }
    }

    /**
     * Converts the string representation of a number to an equivalent 64-bit
     * signed integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise an integer that is equivalent
     * to the number or in value, or 0 if value is null.
     */
    public static long stringToInt64(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        // The range check parses without the provider, while the returned value is parsed with it.
        // Both parses must accept the same string.
        Decimal d = Decimal.parse(value);
        if (Decimal.compare(d, Decimal.fromLong(Long.MAX_VALUE)) <= 0
                && Decimal.compare(d, Decimal.fromLong(Long.MIN_VALUE)) >= 0) {
            return Int64Converter.parseWithBaseAndCulture(value, 7, provider);
        } else {
            throw new OverflowException();
        }
    }

    public static long dateTimeToInt64(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int64'.");
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 64-bit signed integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 64-bit signed integer
     * converted from the string.
     */
    public static long parseInt64(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        long val;
        try {
            val = Long.parseLong(value, fromBase);
        } catch (NumberFormatException e) {
            // Long.parseLong rejects "8000000000000000" in base 16 because it exceeds
            // Long.MAX_VALUE. This one spelling is mapped to Long.MIN_VALUE, which has the same
            // 64-bit pattern. Every other string that fails to parse becomes a FormatException.
            if (value.equals("8000000000000000") && fromBase == 16) {
                val = Long.MIN_VALUE;
            } else {
                throw new FormatException(e.getMessage());
            }
        }
        return val;
    }

    public static long toUInt64Default(Object value) {
        return toUInt64(value, CultureInfo.invariant());
    }

    /**
     * Returns a 64-bit unsigned integer value equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise the converted value.
     */
    public static long toUInt64(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToUInt64((Boolean) value);
            case CharClass:
                return charToUInt64((Character) value);
            case ByteClass:
                return byteToUInt64((Byte) value);
            case ShortClass:
                return shortToUInt64Checked(
                        (Short) value);
            case IntClass:
                return intToUInt64Checked(
                        (Integer) value);
            case LongClass:
                return longToUInt64Checked(
                        (Long) value);
            case FloatClass:
                return floatToUInt64((Float) value);
            case DoubleClass:
                return doubleToUInt64((Double) value);
            case DecimalClass:
                return decimalToUInt64(
                        (Decimal) value);
            case DateTimeClass:
                return dateTimeToUInt64((DateTime) value);
            case StringClass:
                return stringToUInt64((String) value, provider);

            default:
                return ((ConvertibleObject) value).toUInt64(provider);
        }
    }

    public static long booleanToUInt64(Boolean value) {
        return booleanToInt64(value);
    }

    public static long charToUInt64(Character value) {
        return charToInt64(value);
    }

    public static long byteToUInt64(Byte value) {
        return intToInt64(value & 0xFF);
    }

    public static long byteToUInt64Checked(Byte value) {
        if (value < 0) {
            throw new OverflowException();
        }
        return byteToInt64Unsigned(value);
    }

    public static long shortToUInt64Checked(Short value) {
        if (value < 0) {
            throw new OverflowException();
        }
        return shortToInt64(value);
    }

    public static long intToUInt64Checked(Integer value) {
        if (value < 0) {
            throw new OverflowException();
        }
        return intToInt64(value);
    }

    public static long longToUInt64Checked(Long value) {
        if (value < 0) {
            throw new OverflowException();
        }
        return longToInt64(value) & 0xFFFFFFFFFFFFFFFFL;
    }

    /**
     * Convert the value to a 64-bit unsigned integer: the bits of the long are
     * kept as they are, so this just returns the value.
     *
     * @param value a 64-bit signed integer value to be converted.
     * @return a 64-bit unsigned integer.
     */
    public static long longToUInt64(Long value) {
        return value;
    }

    public static long floatToUInt64(Float value) {
        return doubleToUInt64((double) value);
    }

    public static long doubleToUInt64(Double value) {
        // Negative inputs throw without rounding, so -0.3 is an OverflowException even though it
        // would round to 0.
        if (value < 0) {
            throw new OverflowException();
        }
        return doubleToInt64(value);
    }

    public static long decimalToUInt64(Decimal value) {
        // A negative Decimal throws before any rounding is done.
        if (Decimal.compare(value, Decimal.ZERO) < 0) {
            throw new OverflowException();
        }
        return decimalToInt64(value) & 0xFFFFFFFFFFFFFFFFL;
    }

    public static long stringToUInt64Default(String value) {
        if (value == null) {
            return 0;
        }

        return UInt64Converter.parseWithCulture(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 64-bit
     * unsigned integer.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise an integer that is equivalent
     * to the number or in value, or 0 if value is null.
     */
    public static long stringToUInt64(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }

        return UInt64Converter.parseWithBaseAndCulture(value, 7, provider);
    }

    public static long dateTimeToUInt64(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'UInt64'.");
    }

    /**
     * Converts the string representation of a number in a specified base to an
     * equivalent 64-bit unsigned integer.
     *
     * @param value    a string number to be parsed.
     * @param fromBase an integer that represents the base of the number in
     *                 value, which must be 2, 8, 10, or 16.
     * @return if value == null return 0, otherwise a 64-bit unsigned integer
     * converted from the string.
     */
    public static long parseUInt64(String value, int fromBase) {
        if (value == null) {
            return 0;
        }
        String[] vs = {value};
        checkBase(vs, fromBase);
        value = vs[0];

        // A value in signed range parses here directly. Larger unsigned values fail and are
        // retried as unsigned for base 16 or 10, keeping all 64 bits in a long, so
        // "ffffffffffffffff" in base 16 comes back as -1L. Bases 2 and 8 get no retry. Any failure
        // is reported with the message of the first parse.
        try {
            return Long.parseLong(value, fromBase);
        } catch (NumberFormatException e) {
            try {
                if (fromBase == 16) {
                    return UInt64Converter.parseWithBase(value, 0x0203);
                } else if (fromBase == 10) {
                    return UInt64Converter.parse(value);
                } else {
                    throw new FormatException(e.getMessage());
                }
            } catch (RuntimeException e1) {
                throw new FormatException(e.getMessage());
            }
        }
    }

    public static float toSingleDefault(Object value) {
        return toSingle(value, CultureInfo.invariant());
    }

    /**
     * Returns a 32-bit floating point integer value equivalent to the specified
     * object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * object.
     */
    public static float toSingle(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToSingle((Boolean) value);
            case CharClass:
                return charToSingle((Character) value);
            case ByteClass:
                return byteToSingleUnsigned((Byte) value);
            case ShortClass:
                return shortToSingle((Short) value);
            case IntClass:
                return intToSingle((Integer) value);
            case LongClass:
                return longToSingle((Long) value);
            case FloatClass:
                return floatToSingle((Float) value);
            case DoubleClass:
                return doubleToSingle((Double) value);
            case DecimalClass:
                return decimalToSingle((Decimal) value);
            case DateTimeClass:
                return dateTimeToSingle((DateTime) value);
            case StringClass:
                return stringToSingle((String) value, provider);
            default:
                return ((ConvertibleObject) value).toSingle(provider);
        }
    }

    public static float byteToSingleUnsigned(Byte value) {
        return value & 0xFF;
    }

    public static float byteToSingle(Byte value) {
        return value;
    }

    public static float charToSingle(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Single'.");
    }

    public static float shortToSingle(Short value) {
        return value;
    }

    /**
     * float has a 24-bit significand, so ints above 2^24 may round: 16777217 becomes 16777216.0f.
     */
    public static float intToSingle(Integer value) {
        return value;
    }

    /**
     * Longs above 2^24 may round in the same way: 16777217 becomes 16777216.0f.
     */
    public static float longToSingle(Long value) {
        return value;
    }

    public static float floatToSingle(Float value) {
        return value;
    }

    public static float doubleToSingle(Double value) {
        return value.floatValue();
    }

    public static float decimalToSingle(Decimal value) {
        return Decimal.toSingleValue(value);
    }

    public static float stringToSingleDefault(String value) {
        return stringToSingle(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent 32-bit
     * floating point number.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number that is equivalent
     * to the number in value.
     */
    public static float stringToSingle(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return FloatUtils.parseWithStyleAndCulture(value, 0xe7, provider);
    }

    public static float booleanToSingle(Boolean value) {
        return value ? 1 : 0;
    }

    public static float dateTimeToSingle(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Single'.");
    }

    public static double toDoubleDefault(Object value) {
        return toDouble(value, CultureInfo.invariant());
    }

    /**
     * Returns a 64-bit floating point integer value equivalent to the specified
     * object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * object.
     */
    public static double toDouble(Object value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToDouble((Boolean) value);
            case CharClass:
                return charToDouble((Character) value);
            case ByteClass:
                return byteToDoubleUnsigned((Byte) value);
            case ShortClass:
                return shortToDouble((Short) value);
            case IntClass:
                return intToDouble((Integer) value);
            case LongClass:
                return longToDouble((Long) value);
            case FloatClass:
                return floatToDouble((Float) value);
            case DoubleClass:
                return doubleToDoubleValue((Double) value);
            case DecimalClass:
                return decimalToDouble((Decimal) value);
            case DateTimeClass:
                return dateTimeToDouble((DateTime) value);
            case StringClass:
                return stringToDouble((String) value, provider);
            default:
                return ((ConvertibleObject) value).toDouble(provider);
        }
    }

    public static double byteToDoubleUnsigned(Byte value) {
        return value & 0xFF;
    }

    public static double byteToDouble(Byte value) {
        return value;
    }

    public static double shortToDouble(Short value) {
        return value;
    }

    public static double charToDouble(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Double'.");
    }

    public static double intToDouble(Integer value) {
        return value;
    }

    /**
     * Longs above 2^53 (9007199254740992) may round to the nearest representable double.
     */
    public static double longToDouble(Long value) {
        return value;
    }

    public static double floatToDouble(Float value) {
        return value;
    }

    public static double doubleToDoubleValue(Double value) {
        return value;
    }

    public static double decimalToDouble(Decimal value) {
        return Decimal.toDoubleValue(value);
    }

    public static double stringToDoubleDefault(String value) {
        if (value == null) {
            return 0;
        }
        return DoubleHelper.parseWithProvider(value, CultureInfo.invariant());
    }

    /**
     * Converts the string representation of a number to an equivalent
     * double-precision floating-point number.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * string.
     */
    public static double stringToDouble(String value, IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return DoubleHelper.parseWithStyleAndProvider(value, 0xE7, provider);
    }

    public static double booleanToDouble(Boolean value) {
        return value ? 1 : 0;
    }

    public static double dateTimeToDouble(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Double'.");
    }

    /**
     * Returns a Decimal instance equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return if value == null return 0, otherwise a number converted from the
     * object.
     */
    public static Decimal toDecimal(Object value, IFormatProvider provider) {
        if (value == null) {
            return Decimal.ZERO;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToDecimal(
                        (Boolean) value);
            case CharClass:
                return charToDecimal(
                        (Character) value);
            case ByteClass:
                return byteToDecimal((Byte) value);
            case ShortClass:
                return shortToDecimal((Short) value);
            case IntClass:
                return intToDecimal(
                        (Integer) value);
            case LongClass:
                return longToDecimal((Long) value);
            case FloatClass:
                return floatToDecimal((Float) value);
            case DoubleClass:
                return doubleToDecimal((Double) value);
            case DecimalClass:
                return decimalToDecimalValue((Decimal) value);
            case DateTimeClass:
                return dateTimeToDecimal((DateTime) value);
            case StringClass:
                return stringToDecimal((String) value, provider);
            default:
                return ((ConvertibleObject) value).toDecimal(provider);
        }
    }

    public static Decimal booleanToDecimal(Boolean value) {
        return Decimal.fromInt32(value ? 1 : 0);
    }

    public static Decimal byteToDecimal(Byte value) {
        return Decimal.fromByte(value);
    }

    public static Decimal byteToDecimalChecked(Byte value) {
        return Decimal.fromByteChecked(value);
    }

    public static Decimal shortToDecimal(Short value) {
        return Decimal.fromShort(value);
    }

    public static Decimal charToDecimal(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static Decimal dateTimeToDecimal(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static Decimal intToDecimal(Integer value) {
        return Decimal.fromInt32(value);
    }

    public static Decimal longToDecimal(Long value) {
        return Decimal.fromInt64(value);
    }

    public static Decimal floatToDecimal(Float value) {
        return Decimal.fromSingle(value);
    }

    public static Decimal doubleToDecimal(Double value) {
        return Decimal.fromDouble(value);
    }

    public static Decimal decimalToDecimalValue(Decimal value) {
        return value;
    }

    public static Decimal stringToDecimalDefault(String value) {
        if (value == null) {
            return Decimal.ZERO;
        }
        return Decimal.parseWithCulture(value, CultureInfo.invariant());
    }

    /**
     * Returns a Decimal instance equivalent to the specified object, using the
     * invariant culture.
     *
     * @param value the object.
     * @return if value == null return Decimal.ZERO, otherwise the decimal number
     * equivalent of the value parameter.
     */
    public static Decimal toDecimalDefault(Object value) {
        if (value != null) {
            return toDecimal(value, CultureInfo.invariant());
        }
        return Decimal.ZERO;
    }

    /**
     * Converts the string representation of a number to an equivalent decimal
     * number.
     *
     * @param value    the string.
     * @param provider controls the parsing of the string.
     * @return if value == null return zero, otherwise the decimal number
     * equivalent to the number contained in value, or zero if value is null.
     */
    public static Decimal stringToDecimal(String value, IFormatProvider provider) {
        if (value == null) {
            return Decimal.ZERO;
        }
        return Decimal.parseWithStyle(value, 111, provider);
    }

    /**
     * Returns the DateTime value itself
     *
     * @param value the object.
     * @return the same value.
     */
    public static DateTime dateTimeValue(DateTime value) {
        return value;
    }

    /**
     * Returns a DateTime instance equivalent to the specified object.
     *
     * @param value the object.
     * @return a date and time instant corresponding to an instant equivalent to
     * the value parameter.
     */
    public static DateTime toDateTimeDefault(Object value) {
        return toDateTime(value, CultureInfo.invariant());
    }

    /**
     * Returns a DateTime instance equivalent to the specified object.
     *
     * @param value    the object.
     * @param provider controls the parsing of the string.
     * @return a date and time instant corresponding to an instant equivalent to
     * the value parameter.
     */
    public static DateTime toDateTime(Object value, IFormatProvider provider) {
        if (value == null) {
            return DateTime.EMPTY.copy();
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToDateTime(
                        (Boolean) value);
            case CharClass:
                return charToDateTime(
                        (Character) value);
            case ByteClass:
                return byteToDateTime((Byte) value);
            case ShortClass:
                return shortToDateTime((Short) value);
            case IntClass:
                return intToDateTime(
                        (Integer) value);
            case LongClass:
                return longToDateTime((Long) value);
            case FloatClass:
                return floatToDateTime((Float) value);
            case DoubleClass:
                return doubleToDateTime((Double) value);
            case DecimalClass:
                return decimalToDateTime((Decimal) value);
            case DateTimeClass:
                return dateTimeValue((DateTime) value);
            case StringClass:
                // Strings are parsed with the invariant culture on this branch. provider is used
                // only for ConvertibleObject values.
                return stringToDateTimeDefault((String) value);
            default:
                return ((ConvertibleObject) value).toDateTime(provider);
        }
    }

    public static DateTime stringToDateTimeDefault(String value) {
        if (value == null) {
            return new DateTime(0);
        }

        return DateTime.parse(value, CultureInfo.invariant());
    }

    public static DateTime stringToDateTime(String value, IFormatProvider provider) {
        if (value == null) {
            return new DateTime(0);
        }
        return DateTime.parse(value, provider);
    }

    public static DateTime byteToDateTime(Byte value) {
        throw new InvalidCastException("Invalid cast from 'Byte' to 'DateTime'.");
    }

    public static DateTime shortToDateTime(Short value) {
        throw new InvalidCastException("Invalid cast from 'Short' to 'DateTime'.");
    }

    public static DateTime intToDateTime(Integer value) {
        throw new InvalidCastException("Invalid cast from 'Integer' to 'DateTime'.");
    }

    public static DateTime longToDateTime(Long value) {
        throw new InvalidCastException("Invalid cast from 'Long' to 'DateTime'.");
    }

    public static DateTime booleanToDateTime(Boolean value) {
        throw new InvalidCastException("Invalid cast from 'Boolean' to 'DateTime'.");
    }

    public static DateTime charToDateTime(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'DateTime'.");
    }

    public static DateTime floatToDateTime(Float value) {
        throw new InvalidCastException("Invalid cast from 'Float' to 'DateTime'.");
    }

    public static DateTime doubleToDateTime(Double value) {
        throw new InvalidCastException("Invalid cast from 'Double' to 'DateTime'.");
    }

    public static DateTime decimalToDateTime(Decimal value) {
        throw new InvalidCastException("Invalid cast from 'Decimal' to 'DateTime'.");
    }

    /**
     * Converts the specified value to its equivalent string representation.
     *
     * @param value an object that represents the value as a string
     * @return return the string representation of the value.
     */
    public static String toStringDefault(Object value) {
        // A null provider is passed on to every formatter.
        return toString2(value, null);
    }

    /**
     * Converts the specified value to its equivalent string representation.
     *
     * @param value    an object that represents the value as a string
     * @param provider controls how different formats represent the string.
     * @return return the string representation of the value.
     */
    public static String toString2(Object value, IFormatProvider provider) {
        if (value == null) {
            return StringHelper.EMPTY;
        }

        switch (typeOf(value)) {
            case BooleanClass:
                return booleanToStringWith(
                        (Boolean) value, provider);
            case CharClass:
                return charToStringWith((Character) value, provider);
            case ByteClass:
                return byteToStringWith((Byte) value, provider);
            case ShortClass:
                return shortToStringWith((Short) value, provider);
            case IntClass:
                return intToStringWith((Integer) value, provider);
            case LongClass:
                return longToStringWith((Long) value, provider);
            case FloatClass:
                return floatToStringWith((Float) value, provider);
            case DoubleClass:
                return doubleToStringWith((Double) value, provider);
            case DecimalClass:
                return decimalToStringWith((Decimal) value, provider);
            case DateTimeClass:
                return dateTimeToStringWith((DateTime) value, provider);
            case StringClass:
                return stringValueWith((String) value, provider);
            default:
                // For unlisted types the order is ConvertibleObject, then ThemeRefHolder, then
                // Object.toString.
                ConvertibleObject cv = TypeConverter.tryCast(value, ConvertibleObject.class);
                if (cv != null)
                    return cv.toString(provider);

                com.aspose.slides.ms.System.IFormattable ts = TypeConverter.tryCast(value, com.aspose.slides.ms.System.IFormattable.class);
                if (ts != null)
                    return ts.toString(null, provider);

                if (value != null)
                    return value.toString();

                return StringHelper.EMPTY;
        }
    }

    /**
     * Converts an integer to its string representation in the specified base.
     * In a base other than 10 a leading minus sign is dropped.
     *
     * @param value  an integer to convert.
     * @param toBase the base of the result, which must be 2, 8, 10, or 16.
     * @return the string representation of value in the given base.
     */
    public static String intToStringRadix(int value, int toBase) {
        if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16) {
            throw new ArgumentException("Invalid Base.");
        }
        // Integer.toString writes a sign and a magnitude, so dropping the '-' leaves the
        // magnitude, not the two's-complement form. -255 in base 16 gives "ff", the same as 255.
        String ret = Integer.toString(value, toBase);
        if (toBase != 10 && ret.startsWith("-")) {
            ret = ret.substring(1);
        }
        return ret;
    }

    public static String booleanToString(Boolean value) {
        return BooleanMethods.booleanString(value);
    }

    public static String booleanToStringWith(Boolean value, IFormatProvider provider) {
        return BooleanMethods.booleanString(value);
    }

    public static String charToString(Character value) {
        return Character.toString(value);
    }

    public static String charToStringWith(Character value, IFormatProvider provider) {
        return Character.toString(value);
    }

    public static String byteToStringHex(Byte value) {
        return intToStringWith(value & 0xff, CultureInfo.invariant());
    }

    public static String byteToStringFormatted(Byte value) {
        return byteToStringFormat(value, CultureInfo.invariant());
    }

    /**
     * Converts a byte, read as unsigned, to its string representation in the
     * specified base.
     *
     * @param value  a byte to convert.
     * @param toBase the base of the result, which must be 2, 8, 10, or 16.
     * @return the string representation of value in the given base.
     */
    public static String byteToStringRadix(byte value, int toBase) {
        if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16) {
            throw new ArgumentException("Invalid Base.");
        }
        // The mask reads the byte as 0..255, so (byte) -1 in base 16 is "ff" and the result never
        // starts with '-'.
        String ret = Integer.toString(value & 0xFF, toBase);
        if (toBase != 10 && ret.startsWith("-")) {
            ret = ret.substring(1);
        }
        return ret;
    }

    /**
     * Converts a short to its string representation in the specified base.
     * In a base other than 10 a leading minus sign is dropped.
     *
     * @param value  a short to convert.
     * @param toBase the base of the result, which must be 2, 8, 10, or 16.
     * @return the string representation of value in the given base.
     */
    public static String shortToStringRadix(short value, int toBase) {
        if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16) {
            throw new ArgumentException("Invalid Base.");
        }
        // As with int, a negative short yields its magnitude: -1 in base 2 gives "1".
        String ret = Integer.toString(value, toBase);
        if (toBase != 10 && ret.startsWith("-")) {
            ret = ret.substring(1);
        }
        return ret;
    }

    /**
     * Converts a long to its string representation in the specified base.
     * In a base other than 10 a leading minus sign is dropped.
     *
     * @param value  a long to convert.
     * @param toBase the base of the result, which must be 2, 8, 10, or 16.
     * @return the string representation of value in the given base.
     */
    public static String longToStringRadix(long value, int toBase) {
        if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16) {
            throw new ArgumentException("Invalid Base.");
        }
        // As with int, a negative long yields its magnitude: -1 in base 16 gives "1".
        String ret = Long.toString(value, toBase);
        if (toBase != 10 && ret.startsWith("-")) {
            ret = ret.substring(1);
        }
        return ret;
    }

    public static String byteToStringWith(Byte value, IFormatProvider provider) {
        return ByteConverter.formatWithCulture(value, provider);
    }

    public static String byteToStringFormat(Byte value, IFormatProvider provider) {
        return SByteConverter.formatWithCulture(value, provider);
    }

    public static String shortToStringDefault(Short value) {
        return shortToStringWith(value, CultureInfo.invariant());
    }

    public static String shortToStringWith(Short value, IFormatProvider provider) {
        return ShortConverter.formatWithCulture(value, provider);
    }

    public static String intToStringDefault(Integer value) {
        return intToStringWith(value, CultureInfo.invariant());
    }

    public static String intToStringWith(Integer value, IFormatProvider provider) {
        return Int32Converter.formatWithCulture(value, provider);
    }

    public static String longToStringDefault(Long value) {
        return longToStringWith(value, CultureInfo.invariant());
    }

    public static String longToStringWith(Long value, IFormatProvider provider) {
        return Int64Converter.formatWithCulture(value, provider);
    }

    public static String floatToStringDefault(Float value) {
        return floatToStringWith(value, CultureInfo.invariant());
    }

    public static String floatToStringWith(Float value, IFormatProvider provider) {
        return com.aspose.slides.ms.core.System.NumberFormatter.formatSingle(null, value, provider);
    }

    public static String doubleToStringDefault(Double value) {
        return doubleToStringWith(value, CultureInfo.invariant());
    }

    public static String doubleToStringWith(Double value, IFormatProvider provider) {
        return DoubleHelper.toStringWithProvider(value, provider);
    }

    public static String decimalToStringDefault(Decimal value) {
        return decimalToStringWith(value, CultureInfo.invariant());
    }

    public static String decimalToStringWith(Decimal value, IFormatProvider provider) {
        return value.toString(null, provider);
    }

    public static String dateTimeToStringDefault(DateTime value) {
        return dateTimeToStringWith(value, CultureInfo.invariant());
    }

    public static String dateTimeToStringWith(DateTime value, IFormatProvider provider) {
        return value.toString((String) null, provider);
    }

    public static String stringValue(String value) {
        return value;
    }

    public static String stringValueWith(String value, IFormatProvider provider) {
        return value;
    }

    /**
     * Converts the String, which encodes binary data as base 64 digits, to an
     * equivalent 8-bit unsigned integer array.
     *
     * @param value a String.
     * @return an array of 8-bit unsigned integers that is equivalent to s.
     */
    public static byte[] base64Decode(String value) throws FormatException {
        byte[] b = Base64Decoder.decode(value);
        // A null result from the decoder is reported as FormatException.
        if (b == null)
            throw new FormatException("The string contains invalid characters");
        return b;
    }

    /**
     * Converts a range of a char array, which encodes binary data as base 64
     * digits, to an equivalent 8-bit unsigned integer array.
     *
     * @param value  a char array.
     * @param offset the position of the first char to decode.
     * @param length the number of chars to decode.
     * @return an array of 8-bit unsigned integers that is equivalent to the chars.
     */
    public static byte[] base64DecodeChars(char[] value, int offset, int length) {
        // offset and length are not checked here and go to StringHelper.fromChars as given.
        return base64Decode(StringHelper.fromChars(value, offset, length));
    }

    /**
     * Identifies the type of an object.
     *
     * @param value an object.
     * @return if value == null throw ArgumentNullException, otherwise the
     * numeric type code of the value.
     */
    public static int typeCodeOf(Object value) {
        // The numbers are the codes typeForCode accepts. A Byte reports 6, a Short 7, an Integer 9
        // and a Long 11, so 5, 8, 10 and 12 are never returned here. Any object of another class
        // reports 1.
        if (value == null)
            throw new ArgumentNullException("value");
        switch (typeOf(value)) {
            case BooleanClass:
                return 3;
            case CharClass:
                return 4;
            case ByteClass:
                return 6;
            case ShortClass:
                return 7;
            case IntClass:
                return 9;
            case LongClass:
                return 11;
            case FloatClass:
                return 13;
            case DoubleClass:
                return 14;
            case DecimalClass:
                return 15;
            case DateTimeClass:
                return 16;
            case StringClass:
                return 18;
            case ObjectClass:
                return 1;
            default:
                throw new UnsupportedOperation();
        }
    }

    public static int unsupportedEncode(byte[] inArray, int offsetIn, int lengthIn, char[] outArray, int offset) {
        throw new UnsupportedOperation();
    }

    public static int unsupportedEncodeWithOptions(
            byte[] inArray,
            int offsetIn,
            int lengthIn,
            char[] outArray,
            int offset,
            int options) {
        throw new UnsupportedOperation();
    }

    /**
     * Converts an 8-bit unsigned integer array to an equivalent string
     * representation encoded in base 64.
     *
     * @param bytes an array of 8-bit unsigned integers.
     * @return a string in base 64.
     */
    public static String base64Encode(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("inArray");
        }
        return base64EncodeRange(bytes, 0, bytes.length);
    }

    /**
     * Converts a subset of an 8-bit unsigned integer array to an equivalent subset
     * of a String, using base 64 encoding.
     *
     * @param bytes  an array of 8-bit unsigned integers.
     * @param offset an offset in bytes.
     * @param length Number of elements of inArray to convert.
     */
    public static String base64EncodeRange(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new ArgumentNullException("inArray");
        }
        if (offset < 0 || length < 0) {
            throw new ArgumentOutOfRangeException("offset < 0 || length < 0");
        }
        // The test is written as a subtraction so it cannot overflow int. With offset and length
        // already known to be non-negative, bytes.length - length stays in range, whereas offset +
        // length with offset = Integer.MAX_VALUE and length = 10 would wrap negative and pass.
        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException("offset + length > array.Length");
        }
        byte[] bytes1 = base64EncodeBytes(bytes, offset, length);
        // Base 64 output is pure ASCII, so decoding it as ASCII maps each byte to exactly one
        // char.
        return EncodingHolder.ascii().getString(bytes1);
    }

    /**
     * Encodes exactly three bytes at offset into four alphabet characters at offset1. The caller
     * must provide three readable input bytes and four writable output slots. Each character takes
     * six bits: the top six of b1; the low two of b1 with the high four of b2; the low four of b2
     * with the high two of b3; and the low six of b3. For "Man" (4D 61 6E) the indices are 19, 22,
     * 5 and 46, giving "TWFu".
     */
    static void encodeBlock(byte[] bytes, int offset, int length, byte[] result, int offset1) {
        byte[] base64Table = base64Alphabet;
        // Read first byte of block
        int b1 = bytes[offset] & 0xFF;
        // Read second byte of block
        int b2 = bytes[offset + 1] & 0xFF;
        // Read third byte of block
        int b3 = bytes[offset + 2] & 0xFF;

        result[offset1] = base64Table[b1 >> 2];
        result[offset1 + 1] = base64Table[((b1 << 4) & 0x30) | (b2 >> 4)];
        result[offset1 + 2] = base64Table[((b2 << 2) & 0x3c) | (b3 >> 6)];
        result[offset1 + 3] = base64Table[b3 & 0x3f];
    }

    /**
     * Standard base 64 with '=' padding and no line breaks. The output length is ceil(length / 3)
     * * 4: 5 input bytes give 8 characters, one full block plus a final block ending in one '='.
     * offset and length are not checked here, so callers must make sure offset + length lies
     * within bytes.
     */
    public static byte[] base64EncodeBytes(byte[] bytes, int offset, int length) {
        int blockLength = 3;
        int textLength = 4;

        int length2 = length / blockLength; /* Number of complete blocks */
        int remaining = length % blockLength; /* Remaining bytes */

        // A zero length gives an empty array, so empty input encodes to "".
        byte result[] = new byte[length != 0 ? (((length + 2) / 3) * 4) : 0];

        int n = 0;
        int p = 0;
        for (int i = 0; i < length2; i++, offset += blockLength, p += textLength) {
            encodeBlock(bytes, offset, blockLength, result, p);
        }
        byte[] base64Table = base64Alphabet;
        switch (remaining) {
            // One trailing byte yields two characters and two '=' signs: "M" (4D) gives "TQ==".
            case 1:
                n = bytes[offset] & 0xFF;
                result[p + 0] = base64Table[(n >> 2)];
                result[p + 1] = base64Table[((n << 4) & 0x30)];
                result[p + 2] = '=';
                result[p + 3] = '=';
                break;
            // Two trailing bytes yield three characters and one '=': "Ma" (4D 61) gives "TWE=".
            case 2:
                n = bytes[offset] & 0xFF;
                int b2 = bytes[offset + 1] & 0xFF;
                result[p + 0] = base64Table[(n >> 2)];
                result[p + 1] = base64Table[((n << 4) & 0x30) | (b2 >> 4)];
                result[p + 2] = base64Table[((b2 << 2) & 0x3c)];
                result[p + 3] = '=';
                break;
        }
        return result;
    }

    /**
     * Converts an 8-bit unsigned integer array to an equivalent string
     * representation encoded in base 64, using formatting options.
     *
     * @param inArray an array of 8-bit unsigned integers.
     * @param options 1 inserts line breaks, any other value none.
     * @return a string in base 64.
     */
    public static String base64EncodeWithOptions(byte[] inArray, int options) {
        if (inArray == null) {
            throw new ArgumentNullException("inArray");
        }
        return base64EncodeRangeWithOptions(inArray, 0, inArray.length, options);
    }

    /**
     * Converts a subset of an 8-bit unsigned integer array to an equivalent subset
     * of a String, using base 64 encoding.
     *
     * @param bytes   an array of 8-bit unsigned integers.
     * @param offset  an offset in bytes.
     * @param length  Number of elements of inArray to use at most.
     * @param options 1 inserts line breaks, any other value none.
     * @return a string in base 64.
     */
    public static String base64EncodeRangeWithOptions(byte[] bytes, int offset, int length, int options) {
        if (bytes == null) {
            throw new ArgumentNullException("inArray");
        }
        if (offset < 0 || length < 0) {
            throw new ArgumentOutOfRangeException("offset < 0 || length < 0");
        }
        // Subtracting instead of adding keeps the bound test free of int overflow, as in
        // base64EncodeRange.
        if (offset > bytes.length - length) {
            throw new ArgumentOutOfRangeException("offset + length > array.Length");
        }
        // An empty range returns here, before the line-splitting path, which cannot take a zero
        // length.
        if (length == 0) {
            return StringHelper.EMPTY;
        }

        byte[] outBytes;
        String retVal;

        /* With option 1 a CRLF line break is inserted after every 76 characters. */
        if (options == 1) {
            StringBuilder tmpSB = base64EncodeLines(bytes, offset, length);
            retVal = tmpSB.toString();
        } else {
            outBytes = base64EncodeBytes(bytes, offset, length);
            retVal = EncodingHolder.ascii().getString(outBytes);
        }
        return retVal;
    }

    /**
     * Builds 76-character lines by encoding each 57-byte slice on its own. Because 57 is a
     * multiple of 3, only the last slice can produce padding, so the joined lines equal the
     * unbroken encoding with CRLFs inserted. Example: 120 bytes give two 76-character lines, each
     * followed by CRLF, then the remaining 6 bytes as 8 characters. lengthIn must be greater than
     * 0: with 0 no break is appended and the deletion below would start at index -2.
     */
    static StringBuilder base64EncodeLines(byte[] inArray, int offsetIn, int lengthIn) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int nBlocks = lengthIn / maxLineBytes;

        for (i = 0; i < nBlocks; i++) {
            byte[] outBytes = base64EncodeBytes(inArray, offsetIn, maxLineBytes);
            sb.append(EncodingHolder.ascii().getString(outBytes));
            sb.append("\r\n");
            offsetIn += maxLineBytes;
        }

        if (lengthIn % maxLineBytes == 0) {
            /* No partial line follows the last full line, so strip the trailing
             * line break.
             */
            int tmpInt = ConsoleMarker.NEWLINE.length();
            // The deletion removes as many characters as ConsoleMarker.NEWLINE holds. It strips
            // exactly the appended "\r\n" only while that length is 2.
            sb.delete(sb.length() - tmpInt, sb.length());
        } else {
            /* Encode the remaining bytes as the last, shorter line.
             */
            byte[] outBytes = base64EncodeBytes(inArray, offsetIn, lengthIn % maxLineBytes);
            // The remainder is encoded as its own final slice and is the only one that can carry
            // '=' padding.
            sb.append(EncodingHolder.ascii().getString(outBytes));
        }
        return sb;
    }

    public static boolean unsupportedCheck(Object value) {
        throw new UnsupportedOperation();
    }

    /**
     * Convert the value to the specified type
     *
     * @param value          value to convert.
     * @param conversionType object of the specified type.
     * @return converted object.
     */
    public static Object convertTo(Object value, ParameterType conversionType) {
        if ((value != null) && (conversionType == null)) {
            throw new ArgumentNullException("conversionType");
        }
        CultureInfo invariantCulture = CultureInfo.invariant();
        IFormatProvider provider;
        // DateTime destinations get the invariant date format and all others the invariant number
        // format. A null value with a null type passes the guard above and comes back as null.
        if (conversionType == TypeConverter.toParameterType(DateTime.class)) {
            provider = invariantCulture.getDateTimeFormat();
        } else {
            provider = invariantCulture.getNumberFormat();
        }
        return convertValue(value, conversionType, provider, true);
    }

    /**
     * Convert the value to the specified type
     *
     * @param value    value to convert.
     * @param typeCode type code to conversionType.
     * @return converted object.
     */
    public static Object convertToTypeCode(Object value, int typeCode) {
        // typeForCode throws ArgumentException for a code outside 0..18 before any conversion.
        // Codes 0 and 17 give a null type, which fails for any non-null value.
        CultureInfo invariantCulture = CultureInfo.invariant();
        ParameterType conversionType = typeForCode(typeCode);
        IFormatProvider provider;
        if (conversionType == TypeConverter.toParameterType(DateTime.class)) {
            provider = invariantCulture.getDateTimeFormat();
        } else {
            provider = invariantCulture.getNumberFormat();
        }
        return convertValue(value, conversionType, provider, true);
    }

    /**
     * Convert the value to the specified type with the specified culture.
     *
     * @param value          to convert.
     * @param conversionType object of the specified type.
     * @param provider       controls the parsing of the string.
     * @return converted object.
     */
    public static Object convertToWith(Object value, ParameterType conversionType, IFormatProvider provider) {
        if ((value != null) && (conversionType == null)) {
            throw new ArgumentNullException("conversionType");
        }
        return convertValue(value, conversionType, provider, true);
    }

    /**
     * Convert the value to the specified type with the specified culture.
     *
     * @param value    to convert.
     * @param typeCode type code to conversionType.
     * @param provider controls the parsing of the string.
     * @return converted object.
     */
    public static Object convertToTypeCodeWith(Object value, int typeCode, IFormatProvider provider) {
        ParameterType conversionType = typeForCode(typeCode);
        return convertValue(value, conversionType, provider, true);
    }

    /**
     * Codes 0 and 17 have no Java type and yield null. convertValue then returns null for a null
     * value and throws InvalidCastException for any other. The pairs 5/6, 7/8, 9/10 and 11/12 each
     * map to one Java type, since Java has no separate unsigned boxed types. Any code outside
     * 0..18 is an ArgumentException.
     */
    private static ParameterType typeForCode(int typeCode) {
        switch (typeCode) {
            case 0:
                return null;
            case 1:
                return TypeConverter.toParameterType(Object.class);
            case 2:
                return TypeConverter.toParameterType(DBNull.class);
            case 3:
                return TypeConverter.toParameterType(Boolean.class);
            case 4:
                return TypeConverter.toParameterType(Character.class);
            case 5:
            case 6:
                return TypeConverter.toParameterType(Byte.class);
            case 7:
            case 8:
                return TypeConverter.toParameterType(Short.class);
            case 9:
            case 10:
                return TypeConverter.toParameterType(Integer.class);
            case 11:
            case 12:
                return TypeConverter.toParameterType(Long.class);
            case 13:
                return TypeConverter.toParameterType(Float.class);
            case 14:
                return TypeConverter.toParameterType(Double.class);
            case 15:
                return TypeConverter.toParameterType(Decimal.class);
            case 16:
                return TypeConverter.toParameterType(DateTime.class);
            case 17:
                return null;
            case 18:
                return TypeConverter.toParameterType(String.class);
            default:
                throw new ArgumentException("typeCode");
        }
    }

    /**
     * Internal method to convert a value.
     *
     * @param value             value to convert.
     * @param destinationType   type conversionType
     * @param provider          controls the parsing of the string.
     * @param throwAnyException when true, a value of a type that cannot be
     *                          converted is returned unchanged; otherwise an
     *                          InvalidCastException is thrown
     */
    private static Object convertValue(
            Object value,
            ParameterType destinationType,
            IFormatProvider provider,
            boolean throwAnyException) {
        /* in the case value is null */
        if (value == null) {
            // A null value always comes back as null, except for a value-type destination, which
            // has no null to return and throws.
            if (destinationType != null && destinationType.isValueType()) {
                throw new InvalidCastException("Null object can not be converted to a value type.");
            }
            return null;
        }

        // Reached only with a non-null value. A null destination, which is what codes 0 and 17
        // give, cannot accept it.
        if (destinationType == null) {
            throw new InvalidCastException("Cannot cast to destination type.");
        }

        /*
         * It is not necessary to do anything if value is already of the correct type.
         */
        if (TypeConverter.toParameterType(value.getClass()) == destinationType) {
            return value;
        }

        if (destinationType == null)
            throw new ArgumentNullException();

        if (destinationType == typeForCode(1)) {
            return value;
        } else if (destinationType == typeForCode(2)) {
            throw new InvalidCastException("Cannot cast to DBNull, it's not IConvertible");
        } else if (destinationType == typeForCode(3)) {
            return toBooleanDefault(value);
        } else if (destinationType == typeForCode(4)) {
            return toCharDefault(value);
        } else if (destinationType == typeForCode(5)) {
            return toSByteDefault(value);
        } else if (destinationType == typeForCode(6)) {
            return toByteDefault(value);
        } else if (destinationType == typeForCode(7)) {
            return toInt16Default(value);
        } else if (destinationType == typeForCode(8)) {
            return toUInt16Default(value);
        } else if (destinationType == typeForCode(9)) {
            return toInt32Default(value);
        } else if (destinationType == typeForCode(10)) {
            return toUInt32Default(value);
        } else if (destinationType == typeForCode(11)) {
            return toInt64Default(value);
        } else if (destinationType == typeForCode(12)) {
            return toUInt64Default(value);
        } else if (destinationType == typeForCode(13)) {
            return toSingleDefault(value);
        } else if (destinationType == typeForCode(14)) {
            return toDoubleDefault(value);
        } else if (destinationType == typeForCode(15)) {
            return toDecimalDefault(value);
        } else if (destinationType == typeForCode(16)) {
            return toDateTimeDefault(value);
        } else if (destinationType == typeForCode(18)) {
            return toStringDefault(value);
        }

        /* the value is not of a type that can be converted */
        if (throwAnyException) {
            return value;
        }
        throw new InvalidCastException("Value is not a convertible object: "
                + TypeConverter.toParameterType(value.getClass()).toString()
                + " to " + destinationType.getName());
    }
}
