/*
 * Holds an int setting read from m:val through MathShortCodec. It can only be set, and it writes
 * m:val only when the value is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathShortSetting extends ElementReader {
    private int value;

    public MathShortSetting(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                // m:val at index 0 is the single attribute handled, and unknown ones return false.
                switch (MathShortSetting.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathShortSetting.this.value = MathShortCodec.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathShortSetting() {
        resetFields();
    }

    private void resetFields() {
        // 0 is the "unset" value that keeps m:val out of the output.
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A value that decodes to 0 is indistinguishable from a missing one, so the element is
        // written without m:val.
        if (value != 0) {
            writer.writeUriAttribute("m:val", MathShortCodec.format(value));
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeNames = new NameIndex("m:val");

    public final void setValue(int value) {
        this.value = value;
    }
}
