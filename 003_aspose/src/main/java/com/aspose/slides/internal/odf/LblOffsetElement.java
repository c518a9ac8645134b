/*
 * Holds an unsigned 16-bit label offset from the val attribute, defaulting to 100, and writes val
 * only when it differs. The reading constructor sets the default, lets the handler overwrite it
 * through NumberParser.toUInt16, then skips children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LblOffsetElement extends ElementReader {
    public LblOffsetElement(XmlReader source) {
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        LblOffsetElement.this.value = NumberParser.toUInt16(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public LblOffsetElement() {
        initDefault();
    }

    private void initDefault() {
        // Applied in both constructors, and before reading, so an absent val reads as 100.
        value = 100;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        // Only the low 16 bits count. For example, setValue(65636) gives 65636 & 0xffff = 100,
        // which equals the default, so nothing is written for val.
        if ((value & 0xffff) != 100) writer.writeUriAttribute("val", NumberParser.formatUInt16(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private int value;
    private static final NameIndex valueAttr = new NameIndex("val");
}
