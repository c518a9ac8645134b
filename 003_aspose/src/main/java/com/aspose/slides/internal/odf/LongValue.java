/*
 * Holds one long value read from an element's attribute and writes it back, skipping any children.
 * The value is parsed with ElementReader.parseLong and formatted with NumberParser.formatLong.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LongValue extends ElementReader {
    /**
     * Stays at the long default 0 when the attribute is missing, and is still written then. A
     * missing value comes out as 0.
     */
    private long value;

    private static final NameIndex keys = new NameIndex(
            "w_Val"
    );

    public LongValue(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        // The handler's value parameter hides this field, hence the LongValue.this
                        // qualifier.
                        LongValue.this.value = ElementReader.parseLong(value);
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public LongValue() {

    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("w:val", NumberParser.formatLong(value));
        writer.writeEndElement();
    }
}
