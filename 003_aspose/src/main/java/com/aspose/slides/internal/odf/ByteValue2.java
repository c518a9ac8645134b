/*
 * Holds a single byte read from the val attribute of a chart element and writes it back, leaving
 * val out when it equals the default of 10. The reading constructor sets the default first, lets
 * readAttributes overwrite it, then skips any child content. writeTo opens the element with
 * writeAttribute, adds val only when needed, and closes it with writeEndElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValue2 extends ElementReader {
    public ByteValue2(XmlReader source) {
        // The default must be in place before attributes are read, so an element without val reads
        // as 10.
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        ByteValue2.this.value = NumberParser.toByte(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public ByteValue2() {
        initDefault();
    }

    private void initDefault() {
        value = 10;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        if (value != 10) writer.writeUriAttribute("val", NumberParser.formatByte(value));
        writer.writeEndElement();
    }

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    private byte value;
    private static final NameIndex valueAttr = new NameIndex("val");
}
