/*
 * Holds one byte taken from the m:val attribute of a math element and writes it back the same way.
 * Any child content is skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathByteValue2 extends ElementReader {
    private byte value;

    /**
     * When m:val is absent, value keeps Java's default of 0.
     */
    public MathByteValue2(XmlReader reader) {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (MathByteValue2.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathByteValue2.this.value = NumberParser.toByte(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathByteValue2() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // m:val is always written, so an element that had no attribute gains m:val="0" on output.
        writer.writeUriAttribute("m:val", NumberParser.byteToString(value));
        writer.writeEndElement();
    }

    /**
     * Index 0 is the only recognised name, and any other attribute makes the handler return false.
     */
    private static final NameIndex attributeNames = new NameIndex("m:val");

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }
}
