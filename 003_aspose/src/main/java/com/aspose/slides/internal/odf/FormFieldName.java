/*
 * Holds a single optional text attribute read from an element and writes it back, skipping any
 * children. A null value, which is the state of the no-argument constructor or of a read element
 * without the attribute, means the attribute is left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormFieldName extends ElementReader {
    private String value;

    private static final NameIndex keys = new NameIndex(
            "w_Val"
    );

    public FormFieldName() {

    }

    public FormFieldName(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        // The handler's parameter named value hides the field, so the field has to
                        // be qualified with FormFieldName.this.
                        FormFieldName.this.value = value;
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // An empty string is non-null and is still written. Only a missing attribute is left out.
        if (value != null)
            writer.writeUriAttribute("w:val", value);

        writer.writeEndElement();
    }
}
