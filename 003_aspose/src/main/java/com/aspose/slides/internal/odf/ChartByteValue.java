/*
 * Holds one byte taken from the val attribute of a c14 chart element and writes it back as that
 * element with val. Reading parses only val and skips any children. Writing always emits val, so
 * an instance built with the no-arg constructor writes 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartByteValue extends ElementReader {

    public ChartByteValue(XmlReader xml) {
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String text) {
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        // The field is a Java byte, so the stored value is signed and lies between
                        // -128 and 127.
                        value = NumberParser.parseByte(text);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(xml);
    }


    public ChartByteValue() {
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        // The c14 prefix and the chart namespace are fixed here, and the namespaceUri argument is
        // ignored.
        xml.writeAttribute("c14", localName, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
        xml.writeUriAttribute("val", NumberParser.formatByte(value));
        xml.endElement();
    }


    public final byte getValue() {
        return value;
    }


    public final void setValue(byte value) {
        this.value = value;
    }

    private byte value;

    private static final NameIndex knownAttributes = new NameIndex(
            "val"
    );
}
