/*
 * Reads a coded type attribute and an optional text attribute from one element and writes them
 * back, skipping children. The type is stored as TextType's integer code, with 0 treated as unset.
 * The text stays null when it is absent. writeTo emits each attribute only when it is set, type
 * first and then value, whatever their order in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HelpText extends ElementReader {
    private int type;
    private String value;

    private static final NameIndex keys = new NameIndex(
            "w_Type",
            "w_Val"
    );

    public HelpText(XmlReader reader) {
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
                        // Qualified with HelpText.this because the handler parameter value hides
                        // the field.
                        HelpText.this.value = value;
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public HelpText() {
        initFields();
    }

    private void initFields() {
        type = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // A parsed type whose code is 0 is just as absent as one never read, so it is dropped on
        // output.
        if (type != 0)
            writer.writeUriAttribute("w:type", TextType.format(type));

        if (value != null)
            writer.writeUriAttribute("w:val", value);

        writer.writeEndElement();
    }
}
