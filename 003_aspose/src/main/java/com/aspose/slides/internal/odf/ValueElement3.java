/*
 * Holds one coded value read from an element's attribute and writes it back, skipping children.
 * The text goes through ThemeAlign.parse on the way in and ThemeAlign.format on the way out. The
 * value defaults to 0 and is always written, so a missing attribute comes out as whatever
 * ThemeAlign.format returns for 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement3 extends ElementReader {
    private int value;

    private static final NameIndex keys = new NameIndex(
            "w_Val"
    );

    public ValueElement3(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        // Qualified with ValueElement3.this because the handler's value parameter
                        // hides the field.
                        ValueElement3.this.value = ThemeAlign.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public ValueElement3() {
        initFields();
    }

    private void initFields() {
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // No check for 0 or for absence here, so the attribute is written every time.
        writer.writeUriAttribute("w:val", ThemeAlign.format(value));

        writer.writeEndElement();
    }
}
