package com.aspose.slides.ms.convert.formula;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * The XML value conversions (XmlConvert) under the name the comment part readers use; all of
 * {@link NumberParser} is here, with the unsigned 32-bit parse and the upper-case GUID text of
 * the comment attributes.
 */
public class Conversions extends NumberParser {

    protected Conversions() {
    }

    /** An xsd:unsignedInt attribute value (XmlConvert.ToUInt32), held in a long. */
    public static long parse(String s) {
        return parseUInt32(s);
    }

    /** The GUID as 32 upper-case hex digits in hyphenated groups, without braces. */
    public static String toHex(Guid value) {
        return value.toString("D").toUpperCase(java.util.Locale.ROOT);
    }
}
