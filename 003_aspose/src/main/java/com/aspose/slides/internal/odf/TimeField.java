/*
 * Reads a time field element, keeping its fixed flag, data style name, time value and text
 * content, and writes them back. Unlike the date readers, it keeps the time value as the raw
 * attribute string and writes it back unchanged, so no parsing or formatting takes place. Child
 * elements are skipped, and text nodes are appended until the matching end element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeField extends ElementReader {
    public TimeField(XmlReader xmlReader) {
        reset();
        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        // parseBoolean gives a byte; writeTo writes "true" for 1 and "false" for
                        // any other value except -1.
                        fixed = ElementReader.parseBoolean(value);
                        return true;

                    case 1:
                        dataStyleName = value;
                        return true;

                    case 2:
                        timeValue = value;
                        return true;
                }
                return false;
            }
        });

        // Empty elements have no content, so text stays null and no text is written.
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
    private String timeValue;
    private String text;

    private void reset() {
        fixed = -1;
    }

    public TimeField() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        if (dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", dataStyleName);

        // timeValue stays null unless the attribute was present, so null means absent and nothing
        // is written.
        if (timeValue != null)
            writer.writeUriAttribute("text:time-value", timeValue);

        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("text:fixed", "style:data-style-name", "text:time-value");
}
