/*
 * Reads a long value and an integer id from one element's attributes and writes them back,
 * skipping any children. The value is always written, as 0 if it was never read. The id is written
 * only when nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueWithId extends ElementReader {
    /**
     * Left at the long default 0 when the attribute is missing. initFields does not reset it.
     */
    private long value;
    private int id;

    private static final NameIndex keys = new NameIndex(
            "w_Val",
            "w_Id"
    );

    public ValueWithId(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        // Parsed with ElementReader.parseLong and qualified with ValueWithId.this
                        // because the handler parameter hides the field.
                        ValueWithId.this.value = ElementReader.parseLong(value);
                        return true;
                    }
                    case 1: {
                        id = NumberParser.parseInt(value);
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public ValueWithId() {
        initFields();
    }

    private void initFields() {
        id = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        writer.writeUriAttribute("w:val", NumberParser.formatLong(value));

        // An id that was read as 0 cannot be told apart from a missing one, and neither is written
        // back.
        if (id != 0)
            writer.writeUriAttribute("w:id", NumberParser.formatInt(id));

        writer.writeEndElement();
    }
}
