package com.aspose.slides.ms.formula;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.globalization.DateTimeStyles;

/**
 * Reads the lexical forms of the XML schema simple types (boolean, byte, dateTime, decimal),
 * independent of culture. The text is expected to be whitespace-normalized already.
 */
final class ValueParser {
    /**
     * The dateTime forms: date and time with optional fractional seconds, each with an optional
     * time zone ('Z' or an offset).
     */
    private static final String[] DATE_TIME_FORMATS = new String[]{
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.FFFFFFF",
            "yyyy-MM-dd'T'HH:mm:ssK",
            "yyyy-MM-dd'T'HH:mm:ss.FFFFFFFK"
    };

    private ValueParser() {
    }

    /**
     * "true" or "1" is true, "false" or "0" is false.
     */
    static boolean parseBoolean(String s) {
        return NumberParser.parseBoolean(s);
    }

    /**
     * A signed byte, -128 to 127, with an optional sign.
     */
    static byte parseByte(String s) {
        int value;
        try {
            value = Integer.parseInt(s.startsWith("+") ? s.substring(1) : s);
        } catch (NumberFormatException e) {
            throw new FormatException("The string '" + s + "' is not a valid SByte value.");
        }

        if (value < Byte.MIN_VALUE || value > Byte.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }

        return (byte) value;
    }

    /**
     * A dateTime value, yyyy-MM-ddTHH:mm:ss with optional fractional seconds and time zone.
     */
    static DateTime parseDateTime(String s) {
        return DateTime.parseExact(s, DATE_TIME_FORMATS, CultureInfo.invariant(), DateTimeStyles.ROUNDTRIP_KIND);
    }

    /**
     * A decimal value: an optional sign, digits and an optional decimal point.
     */
    static Decimal parseDecimal(String s) {
        // Leading sign (4) and decimal point (32) only: no exponent, no group separators.
        return Decimal.parse(s, 4 | 32, CultureInfo.invariant());
    }
}
