package com.aspose.slides.ms.convert.formula;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * The XML value conversions (XmlConvert) under the name the comment part readers use: the
 * unsigned 32-bit parse, the number text and the upper-case GUID text of the comment attributes,
 * over {@link NumberParser}. It does not extend NumberParser, whose parse gives a float.
 */
public class Conversions {

    protected Conversions() {
    }

    /** An xsd:unsignedInt attribute value (XmlConvert.ToUInt32), held in a long. */
    public static long parse(String s) {
        return NumberParser.parseUInt32(s);
    }

    /** The xsd text of a 64-bit integer (XmlConvert.ToString). */
    public static String toString(long value) {
        return NumberParser.toString(value);
    }

    /** The GUID as 32 upper-case hex digits in hyphenated groups, without braces. */
    public static String toHex(Guid value) {
        return value.toString("D").toUpperCase(java.util.Locale.ROOT);
    }
}
