/*
 * Reads an element that carries only a fixed flag and text content, and writes it back. The
 * constructor resets the flag to -1, reads text:fixed, then appends text nodes until the matching
 * end element while skipping child elements. writeTo writes the flag only when it was read,
 * followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedField extends ElementReader {
    public FixedField(XmlReader xmlReader) {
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
                    // Only a default branch exists, so each child element is skipped whole and
                    // contributes no text.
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
    private String text;

    private void reset() {
        fixed = -1;
    }

    public FixedField() {
        reset();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        // A null text, from an empty or text-less element, writes nothing.
        if (text != null)
            writer.writeText(text);

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex("text:fixed");
}
