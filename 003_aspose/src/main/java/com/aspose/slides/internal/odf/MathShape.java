/*
 * Stores m:val as an int, converted in both directions by MathIntCodec, and ignores the element's
 * children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathShape extends ElementReader {
    private int value;

    public MathShape(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                // Index 0, m:val, is the one name consumed, and any other attribute returns false.
                switch (MathShape.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathShape.this.value = MathIntCodec.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathShape() {
        resetFields();
    }

    private void resetFields() {
        // The default of 0 is kept when no m:val attribute is present.
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written on every call, including for the default 0, unlike the setting classes that omit
        // zero.
        writer.writeUriAttribute("m:val", MathIntCodec.format(value));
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
