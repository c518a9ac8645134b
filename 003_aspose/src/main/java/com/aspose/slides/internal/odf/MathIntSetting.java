/*
 * Holds an int setting parsed from m:val by MathSettingCodec. It can be set but not read back, and
 * serialisation writes m:val only when the value is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathIntSetting extends ElementReader {
    private int value;

    public MathIntSetting(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                // Index 0 is the only name handled, and unknown attributes return false.
                switch (MathIntSetting.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathIntSetting.this.value = MathSettingCodec.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathIntSetting() {
        resetFields();
    }

    private void resetFields() {
        // Zero is the value that suppresses m:val on output.
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Zero doubles as "not set", so an m:val that decodes to 0 is dropped and a bare element
        // is written instead.
        if (value != 0) {
            writer.writeUriAttribute("m:val", MathSettingCodec.format(value));
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeNames = new NameIndex("m:val");

    public final void setValue(int value) {
        this.value = value;
    }
}
