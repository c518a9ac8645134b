/*
 * Stores a position value from m:val as an int, decoded and encoded by MathEnumCodec. Nested
 * content is skipped when reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathPosition extends ElementReader {
    private int value;

    public MathPosition(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                // A single recognised name sits at index 0, and other attributes fall through to
                // false.
                switch (MathPosition.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathPosition.this.value = MathEnumCodec.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathPosition() {
        resetFields();
    }

    private void resetFields() {
        // Both constructors start from 0, which stays in place if m:val is absent.
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Always written, so a missing attribute on input becomes an explicit encoded 0 on output.
        writer.writeUriAttribute("m:val", MathEnumCodec.format(value));
        writer.writeEndElement();
    }

    private static final NameIndex attributeNames = new NameIndex("m:val");

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
