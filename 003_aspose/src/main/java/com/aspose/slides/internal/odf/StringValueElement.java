/*
 * Keeps an element's w:val attribute as the raw string and writes it back unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValueElement extends ElementReader {
    public StringValueElement(final XmlReader reader) {
        // process element content
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        // The value is stored as read, with no parsing, so any text passes
                        // through.
                        StringValueElement.this.value = value;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public StringValueElement() {
    }

    private String value;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        // Unlike OriginalTextElement, there is no null check here, so writeUriAttribute is called
        // with null when the element had no w:val.
        writer.writeUriAttribute("w:val", value);
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Val");
}
