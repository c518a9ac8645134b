package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.System.DateTime;

/**
 * A value that converts itself to the base types, as .NET IConvertible: the Convert methods call
 * these for values of types they do not know. Unsigned types come back in the next wider Java type
 * (UInt16 in an int, UInt32 and UInt64 in a long), Byte and SByte in a byte.
 */
public interface ConvertibleObject {

    boolean toBoolean(IFormatProvider provider);

    char toChar(IFormatProvider provider);

    byte toSByte(IFormatProvider provider);

    byte toByte(IFormatProvider provider);

    short toInt16(IFormatProvider provider);

    int toUInt16(IFormatProvider provider);

    int toInt32(IFormatProvider provider);

    long toUInt32(IFormatProvider provider);

    long toInt64(IFormatProvider provider);

    long toUInt64(IFormatProvider provider);

    float toSingle(IFormatProvider provider);

    double toDouble(IFormatProvider provider);

    Decimal toDecimal(IFormatProvider provider);

    DateTime toDateTime(IFormatProvider provider);

    String toString(IFormatProvider provider);
}
