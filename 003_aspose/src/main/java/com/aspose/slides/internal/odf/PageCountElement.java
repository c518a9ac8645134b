/*
 * Reads an element's number-format and letter-sync attributes plus its text content, and discards
 * any child elements. It writes back only the attributes that were given, followed by the text.
 * Child elements are skipped so that the reader is left on the next node, and letterSync stays -1
 * until the attribute is seen.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageCountElement extends ElementReader {
    public PageCountElement(XmlReader source) {
        initFields();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Position 0 is the number format and 1 the letter sync; any other attribute name
                // returns false.
                switch (numFormatNames.indexOf(name)) {
                    case 0: {
                        numFormat = value;
                        return true;
                    }

                    case 1: {
                        letterSync = ElementReader.parseBoolean(value);
                        return true;
                    }

                    default:
                        return false;
                }
            }
        });

        // A self-closing element has no content to read, so textContent stays null.
        if (source.isEmptyElement())
            return;

        String rootName = source.getName();
        boolean advanceNeeded = false;

        while ((advanceNeeded && !source.isEof() || source.read()) &&
            (source.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(source.getName(), rootName))) {
            advanceNeeded = false;

            if (source.getNodeType() == XmlNodeType.Element) {
                // No child name is handled, so each child element is skipped.
                switch (numFormatNames.indexOf(source.getName())) {
                    default:
                        source.skip();
                        // skip leaves the reader on the node after the child, so the next loop
                        // check must not read again.
                        advanceNeeded = true;
                        continue;
                }
            } else if (source.getNodeType() == XmlNodeType.Text ||
                    source.getNodeType() == XmlNodeType.Whitespace ||
                    source.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text, whitespace and significant whitespace are appended in order, so spaces and
                // line breaks inside the element survive the round trip.
                textContent = StringExtensions.concat(textContent, source.getValue());
            }
        }
    }

    public PageCountElement() {
        initFields();
    }

    private void initFields() {
        // -1 means the attribute was not given, and writeTo then omits num-letter-sync.
        letterSync = -1;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);

        if (numFormat != null)
            dest.writeUriAttribute("style:num-format", numFormat);

        // 1 is written as "true", and any other value except -1 as "false".
        if (letterSync != -1)
            dest.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");

        if (textContent != null)
            dest.writeString(textContent);

        dest.writeEndElement();
    }

    private String numFormat;
    private byte letterSync;
    private String textContent;

    private static final NameIndex numFormatNames = new NameIndex(
            "style:num-format", "style:num-letter-sync");
}
