/*
 * Holds one w:val enum code read from an element's attributes and writes it back through
 * EnumValueFormat. Elements such as ColorElement omit default values, but writeTo here always
 * emits w:val, so an element read without the attribute is written with the format of code 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EnumValueElement extends ElementReader {
    public EnumValueElement(final XmlReader reader) {
        // defaults
        resetDefaults();
        // process element content
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Index 0 is the only entry in attributeNames. Any other attribute returns false
                // to readAttributes.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        EnumValueElement.this.value = EnumValueFormat.parse(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public EnumValueElement() {
        // defaults
        resetDefaults();
    }

    private void resetDefaults() {
        value = 0;
    }

    private int value;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        writer.writeUriAttribute("w:val", EnumValueFormat.format(value));
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Val");
}
