/*
 * Reads and writes one element that carries a type converted by TableStyleElementType, plus a size
 * and a dxfId. Both are read as unsigned 32-bit values and stored in longs, and child content is
 * skipped. writeTo always emits type, emits size only when its low 32 bits are not 1, and emits
 * dxfId only when it is not the 4294967295 sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyleElement extends ElementReader {
    private int type;

    private long size;

    // 4294967295 (max unsigned int) marks an unset id
    private long dxfId;

    private void initFields() {
        type = 0;
        // size starts at 1, the value writeTo treats as implied. A parsed size="2" is kept and
        // written back, while size="1" is dropped on output.
        size = 1;
        dxfId = 4294967295L;
    }

    private static final NameIndex attributeNames = new NameIndex("type",
            "size", "dxfId");

    public TableStyleElement(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        type = TableStyleElementType.parse(value);
                        return true;
                    case 1:
                        size = parseUnsignedInt(value);
                        return true;
                    case 2:
                        dxfId = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public TableStyleElement() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // type has no default test, so it is written even when it still holds the starting 0.
        writer.writeUriAttribute("type", TableStyleElementType.format(type));
        if ((size & 0xffffffffL) != 1) {
            writer.writeUriAttribute("size", NumberParser.formatUInt(size));
        }
        if ((dxfId & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("dxfId", NumberParser.formatUInt(dxfId));
        }
        writer.writeEndElement();
    }

}
