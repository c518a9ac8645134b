/*
 * Checks that NumberTextStyleElement, built from an XmlReader, keeps its child elements as
 * StyleAttribute parts with parsed values, not only its attributes. NS declares the two prefixes
 * the samples use, and PARTS is the shared child markup that assertParts checks in order: day,
 * text, then quarter. The first test reads a style with a name attribute. The second reads a style
 * with no attributes nested in a parent, and it also checks where the reader is left afterwards.
 */
package com.aspose.slides.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Style elements read from XML keep their child elements, not only their attributes. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class OdfStyleElementReadingTest {

    /**
     * Declared on each sampled element so that the number: and style: prefixes in the markup
     * resolve.
     */
    private static final String NS = " xmlns:number=\"urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0\""
            + " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\"";

    private static final String PARTS = "<number:day number:style=\"long\"/><number:text>.</number:text>"
            + "<number:quarter number:style=\"long\" number:calendar=\"gregorian\"/>";

    /** A reader over the text, moved to its first element. */
    private static XmlReader readerOn(String xml) {
        XmlReader reader = XmlReader.create(new StringReader(xml));
        reader.moveToContent();
        return reader;
    }

    /** Asserts the day, text and quarter parts of PARTS, in order. */
    private static void assertParts(NumberTextStyleElement style) {
        StyleAttribute[] parts = style.getElements();
        assertEquals(3, parts.length);
        assertEquals("day", parts[0].getName());
        // The day part's value is a NumberElement, and its style is compared with what
        // NumberStyleCodes.parse gives for "long".
        assertEquals(NumberStyleCodes.parse("long"), ((NumberElement) parts[0].readValue()).getStyle());
        assertEquals("text", parts[1].getName());
        // The text part's value is its character content, here the single ".".
        assertEquals(".", (String) parts[1].readValue());
        assertEquals("quarter", parts[2].getName());
        // The quarter part reads as a DateStyle that carries both the style and the calendar
        // attribute.
        DateStyle quarter = (DateStyle) parts[2].readValue();
        assertEquals(NumberStyleCodes.parse("long"), quarter.getStyle());
        assertEquals("gregorian", quarter.getCalendar());
    }

    @Test
    void dateStyleReadsItsChildPartsAfterItsAttributes() {
        NumberTextStyleElement style = new NumberTextStyleElement(
                readerOn("<number:date-style" + NS + " style:name=\"N1\">" + PARTS + "</number:date-style>"));

        assertEquals("N1", style.getName());
        assertParts(style);
    }

    @Test
    void nestedStyleWithoutAttributesSkipsUnknownChildrenAndEndsOnItsEndTag() {
        // The fill-character child holds whitespace and an unknown x element; the expected count
        // of three parts shows it is passed over and kept out of the parts.
        XmlReader reader = readerOn("<office:styles xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                + NS + "><number:date-style><number:fill-character> <x/> </number:fill-character>" + PARTS
                + "</number:date-style><number:after/></office:styles>");
        // moveToContent stops on office:styles, and one read moves the reader to
        // number:date-style, where the constructor must start.
        reader.read();

        NumberTextStyleElement style = new NumberTextStyleElement(reader);

        assertParts(style);
        assertEquals(15, reader.getNodeType());
        assertEquals("date-style", reader.getLocalName());
        // One more read must land on the sibling after, which shows the constructor stopped
        // exactly at the style's end and read nothing beyond it.
        reader.read();
        assertEquals("after", reader.getLocalName());
    }
}
