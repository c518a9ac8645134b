/*
 * Reads a coded type attribute and an optional text attribute from one element and writes them
 * back, skipping children. The type is stored as TextType's integer code, with 0 treated as unset.
 * The text stays null when it is absent. On output each attribute is written only when set, type
 * first and then value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StatusText extends ElementReader {
    private int type;
    private String value;

    private static final NameIndex keys = new NameIndex(
            "w_Type",
            "w_Val"
    );

    public StatusText(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        type = TextType.parse(value);
                        return true;
                    }
                    case 1: {
                        // Qualified with StatusText.this because the handler's value parameter
                        // hides the field.
                        StatusText.this.value = value;
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public StatusText() {
        initFields();
    }

    private void initFields() {
        type = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // Code 0 serves both as the initFields default and as absent, so a parsed type with code 0
        // is not written back.
        if (type != 0)
            writer.writeUriAttribute("w:type", TextType.format(type));

        if (value != null)
            writer.writeUriAttribute("w:val", value);

        writer.writeEndElement();
    }
}
