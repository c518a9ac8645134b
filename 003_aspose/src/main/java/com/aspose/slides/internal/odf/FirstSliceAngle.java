/*
 * Holds an unsigned 16-bit angle read from the val attribute, defaulting to 0, and writes val back
 * only when it is non-zero. The reading constructor applies the default, lets the attribute
 * handler overwrite it through NumberParser.toUInt16, then skips child content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FirstSliceAngle extends ElementReader {
    public FirstSliceAngle(XmlReader source) {
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        FirstSliceAngle.this.value = NumberParser.toUInt16(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public FirstSliceAngle() {
        initDefault();
    }

    private void initDefault() {
        value = 0;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        // Only the low 16 bits are compared, matching the unsigned 16-bit range. For example,
        // setValue(65536) gives 65536 & 0xffff = 0, so val is omitted just as for the default.
        if ((value & 0xffff) != 0) writer.writeUriAttribute("val", NumberParser.formatUInt16(value));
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
