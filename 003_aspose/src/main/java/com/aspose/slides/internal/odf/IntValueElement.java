/*
 * Reads an integer w:val attribute with NumberParser and writes it back. Zero counts as unset, so
 * writeTo leaves w:val out when the value is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement extends ElementReader {
    public IntValueElement(final XmlReader reader) {
        // defaults
        resetDefaults();
        // process element content
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        IntValueElement.this.value = NumberParser.parseInt(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public IntValueElement() {
        // defaults
        resetDefaults();
    }

    private void resetDefaults() {
        // Both constructors start at 0, the value that writeTo treats as absent.
        value = 0;
    }

    private int value;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        // An explicit w:val="0" is therefore read as 0 and dropped on write, the same as an
        // element with no w:val at all.
        if (value != 0) {
            writer.writeUriAttribute("w:val", NumberParser.toString(value));
        }
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Val");
}
