/*
 * Reads w:val through IntegerFormat into an int code and always writes it back through
 * IntegerFormat.format. That includes the 0 left by resetDefaults when the attribute was missing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntegerValueElement extends ElementReader {
    public IntegerValueElement(final XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only index 0 exists, so any other attribute name is rejected by returning false.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        IntegerValueElement.this.value = IntegerFormat.parse(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public IntegerValueElement() {
        resetDefaults();
    }

    private void resetDefaults() {
        value = 0;
    }

    private int value;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        // There is no default check here, so every written element carries w:val. IntValueElement,
        // by contrast, drops 0.
        writer.writeUriAttribute("w:val", IntegerFormat.format(value));
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Val");
}
