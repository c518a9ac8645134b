/*
 * Holds one coded value read from an element's attribute and writes it back, skipping children.
 * The text is converted to an integer with TextInputKind.parse and back with TextInputKind.format.
 * The value starts at 0 and is always written, so an element read without the attribute comes out
 * with whatever TextInputKind.format returns for 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextInputType extends ElementReader {
    private int value;

    private static final NameIndex keys = new NameIndex(
            "w_Val"
    );

    public TextInputType(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        // Qualified with TextInputType.this because the handler's value parameter
                        // hides the field.
                        TextInputType.this.value = TextInputKind.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public TextInputType() {
        initFields();
    }

    private void initFields() {
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // Unlike the optional attributes elsewhere, this one has no zero check and is written
        // every time.
        writer.writeUriAttribute("w:val", TextInputKind.format(value));

        writer.writeEndElement();
    }
}
