/*
 * Stores an on/off flag from m:val as an int, decoding it with MathOnOffCodec on read and encoding
 * it back on write. Children are ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathFlagValue extends ElementReader {
    private int value;

    public MathFlagValue(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                // Only m:val at index 0 is consumed, and other attributes return false to the base
                // reader.
                switch (MathFlagValue.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathFlagValue.this.value = MathOnOffCodec.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathFlagValue() {
        resetFields();
    }

    private void resetFields() {
        // Zero is the value kept when m:val is missing or when an instance is built by hand.
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written for every value, including the default 0, so a missing attribute becomes
        // explicit on output.
        writer.writeUriAttribute("m:val", MathOnOffCodec.format(value));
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
