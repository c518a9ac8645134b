/*
 * Holds an unsigned 16-bit gap depth from the val attribute with a default of 150, and writes val
 * only when the value differs from it. Reading sets the default, overwrites it from the attribute
 * through NumberParser.toUInt16, then skips children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GapDepth extends ElementReader {
    public GapDepth(XmlReader source) {
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        GapDepth.this.value = NumberParser.toUInt16(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public GapDepth() {
        initDefault();
    }

    private void initDefault() {
        value = 150;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        // The mask keeps the low 16 bits. For example, setValue(65686) becomes 65686 & 0xffff =
        // 150, is treated as the default, and val is left out.
        if ((value & 0xffff) != 150) writer.writeUriAttribute("val", NumberParser.formatUInt16(value));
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
