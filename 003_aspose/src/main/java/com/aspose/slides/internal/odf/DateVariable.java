/*
 * Holds a date variable element: its fixed flag, data style name, date value, duration adjustment
 * and text content. Construction resets each field to its unset marker, fills fields from the
 * recognized attributes, then appends text nodes until the matching end element while skipping
 * child elements. writeTo writes back only the attributes that differ from those markers, followed
 * by the text; getFixed and getText expose two of the values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateVariable extends ElementReader {
    public DateVariable(XmlReader xmlReader) {
        reset();
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        // parseBoolean yields a byte; writeTo writes "true" for 1 and "false" for
                        // any other value except -1.
                        fixed = ElementReader.parseBoolean(value);
                        return true;

                    case 1:
                        dataStyleName = value;
                        return true;

                    case 2:
                        DateTime.parse(value, CultureInfo.invariant(), 16).copyTo(dateValue);
                        return true;

                    case 3:
                        // A parsed adjustment equal to zeroDuration cannot be told apart from a
                        // missing attribute when writing.
                        ElementReader.parseIsoDuration(value).copyTo(dateAdjust);
                        return true;
                }
                return false;
            }
        });

        // Empty elements carry no text, so text stays null and getText returns null.
        if (xmlReader.isEmptyElement())
            return;

        // Collect the text content up to the matching end element; child elements are skipped.
        String bodyElement = xmlReader.getName();

        // passItem records that skip() has already moved the reader past a child, so the next test
        // uses atEndOfElement() instead of hasMoreContent(); the loop ends at the end tag named
        // bodyElement.
        for (boolean passItem = false;
             (passItem && !xmlReader.atEndOfElement()
                     || xmlReader.hasMoreContent())
                     && (xmlReader.getNodeType() != XmlNodeType.EndElement
                     || !StringExtensions.sameName(xmlReader.getName(), bodyElement)); ) {
            passItem = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element)
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    // Only a default branch exists, so each child element is skipped whole.
                    default:
                        xmlReader.skip();
                        passItem = true;
                        continue;
                }
            // Text, CDATA and whitespace nodes are appended in document order.
            if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.CDATA || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace)
                text = StringExtensions.concat(text, xmlReader.getValue());
        }
    }

    private byte fixed;        // -1 if not set
    private String dataStyleName;
    private DateTime dateValue;
    private Duration dateAdjust;
    private String text;

    /**
     * Allocates dateValue and dateAdjust before the copyTo calls that set them to nullDate and
     * zeroDuration, the markers that writeTo treats as not set.
     */
    private void reset() {
        dateValue = new DateTime();
        dateAdjust = new Duration();
        fixed = -1;
        nullDate.copyTo(dateValue);
        zeroDuration.copyTo(dateAdjust);
    }

    public DateVariable() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        if (dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", dataStyleName);

        if (DateTime.notEquals(dateValue, nullDate))
            writer.writeUriAttribute("text:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        // An adjustment equal to zeroDuration is omitted, so a zero adjustment is never written.
        if (Duration.notEquals(dateAdjust, zeroDuration))
            writer.writeUriAttribute("text:date-adjust", formatIsoDuration(dateAdjust.copy()));

        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("text:fixed", "style:data-style-name", "text:date-value", "text:date-adjust");

    public static final DateTime nullDate = DateTime.MIN_VALUE.copy();

    public static final Duration zeroDuration = Duration.ZERO.copy();

    /**
     * Returns -1 when text:fixed was absent; otherwise returns the parseBoolean result.
     */
    public final byte getFixed() {
        return fixed;
    }

    public final String getText() {
        return text;
    }
}
