package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the runtime's byte type (ToString with a format, Parse with number styles,
 * GetHashCode) under the name some callers use, a byte being 0 to 255 kept in a Java byte; every
 * member of {@link ByteConverter} is here as well.
 */
public class ByteExtensions extends ByteConverter {

    protected ByteExtensions() {
    }

    /** ToString(format) of the unsigned byte in the current culture, e.g. "X2" gives two hex digits. */
    public static String toString(byte value, String format) {
        return format(value, format);
    }

    /** Byte.Parse(s, styles, provider): 0 to 255 in a Java byte. */
    public static byte parse(String s, int style, IFormatProvider provider) {
        return (byte) NumberParser.parseByte(s, style, provider);
    }

    /** Byte.GetHashCode: the unsigned value itself. */
    public static int getHashCode(byte value) {
        return value & 0xFF;
    }
}
