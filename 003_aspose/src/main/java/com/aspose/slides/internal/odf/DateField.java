/*
 * Reads a date field element into memory and writes it back out. The constructor first resets the
 * fields to their unset markers, then takes the fixed flag, data style name and date value from
 * attributes, then gathers the element's text while skipping any child elements. writeTo emits
 * only the attributes that differ from those markers, followed by the text, so a field that is
 * read and rewritten keeps just what was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateField extends ElementReader {
    public DateField(XmlReader xmlReader) {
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
                }
                return false;
            }
        });

        // An empty element has no text to read, so text stays null and no text is written later.
        if (xmlReader.isEmptyElement())
            return;

        // Collect the text content up to the matching end element; child elements are skipped.
        String bodyElement = xmlReader.getName();

        // passItem records that skip() has already moved the reader past a child, so the next test
        // uses atEndOfElement() instead of hasMoreContent(); the loop stops at the end tag whose
        // name matches bodyElement.
        for (boolean passItem = false;
             (passItem && !xmlReader.atEndOfElement()
                     || xmlReader.hasMoreContent())
                     && (xmlReader.getNodeType() != XmlNodeType.EndElement
                     || !StringExtensions.sameName(xmlReader.getName(), bodyElement)); ) {
            passItem = false;
            // The switch has only a default branch, so every child element is skipped whole and
            // adds no text.
            if (xmlReader.getNodeType() == XmlNodeType.Element)
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        passItem = true;
                        continue;
                }
            // Text, CDATA and both whitespace kinds are appended in document order, so whitespace
            // inside the field is kept.
            if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.CDATA || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace)
                text = StringExtensions.concat(text, xmlReader.getValue());
        }
    }

    private byte fixed;        // -1 if not set
    private String dataStyleName;
    private DateTime dateValue;
    private String text;

    /**
     * Sets the markers that writeTo compares against: fixed is -1 and dateValue equals nullDate.
     */
    private void reset() {
        dateValue = new DateTime();
        fixed = -1;
        nullDate.copyTo(dateValue);
    }

    public DateField() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        if (dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", dataStyleName);

        // A date equal to nullDate counts as absent and is not written.
        if (DateTime.notEquals(dateValue, nullDate))
            writer.writeUriAttribute("text:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("text:fixed", "style:data-style-name", "text:date-value");

    public static final DateTime nullDate = DateTime.MIN_VALUE.copy();
}
