/*
 * Reads and writes an element with an optional text:description attribute and plain text content.
 * The reading constructor stores the attribute, then appends each text, CDATA and whitespace node
 * until the element's own end tag while skipping child elements. writeTo writes the attribute and
 * the text only when they were set, so an element read as empty gets neither.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDescription extends ElementReader {
    private String description;

    private String text;

    public TextDescription(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (displayKeys.indexOf(key)) {
                    case 0:
                        description = value;
                        return true;
                }
                return false;
            }
        });
        // A self-closing element has no content, so text stays null and no text is written for it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Collect the text content up to the matching end element, skipping child elements.
        String name = reader.getLocalName();
        boolean next = false;
        // When next is set, skipElement has already moved the reader, so the current node is
        // reused; otherwise advance() moves on, and the loop ends when it returns false.
        while ((next && reader.isAtEnd() == false) || reader.advance()) {
            next = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    switch (displayKeys.indexOf(reader.getLocalName())) {
                        default:
                            reader.skipElement();
                            next = true;
                            break;
                    }
                    break;

                case XmlNodeType.Text:
                case XmlNodeType.CDATA:
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                    // An element whose only content is child elements never reaches this line, so
                    // text stays null.
                    text = StringExtensions.concat(text, reader.getValue());
                    break;
            }
        }
    }

    public TextDescription() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        if (this.description != null) {
            writer.writeUriAttribute("text:description", this.description);
        }
        if (this.text != null) {
            writer.writeText(this.text);
        }
        writer.writeEndElement();
    }

    private static final NameIndex displayKeys = new NameIndex("text:description");
}
