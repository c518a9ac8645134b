/*
 * Keeps an element's w:original attribute as a string and writes it back only when one was read.
 * Nothing needs resetting, because null already means absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OriginalTextElement extends ElementReader {
    public OriginalTextElement(final XmlReader reader) {
        // process element content
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        OriginalTextElement.this.original = value;
                        return true;
                }
                return false;
            }
        });
        // The children are skipped rather than read, so only the attribute survives a round trip.
        skipChildren(reader);
    }

    public OriginalTextElement() {
    }

    private String original;

    @Override
    public void writeTo(String outerPrefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(outerPrefix, xmlns, null);
        // When the attribute is missing, original stays null and the written element then carries
        // no attributes at all.
        if (original != null) {
            writer.writeUriAttribute("w:original", original);
        }
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Original");
}
