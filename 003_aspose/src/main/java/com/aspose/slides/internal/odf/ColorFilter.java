/*
 * Reads and writes a filter element that carries a dxfId number and a cellColor flag. It has no
 * children of its own, so any child content is skipped. initFields sets the defaults, an all-ones
 * dxfId and a true cellColor, and writeTo leaves out each attribute while it still holds its
 * default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorFilter extends ElementReader {
    private long dxfId;
    private boolean cellColor;

    public ColorFilter(XmlReader xml) {
        initFields();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (tagNames.indexOf(name)) {
                    case 0:  // dxfId
                        dxfId = parseUnsignedInt(value);
                        return true;
                    case 1:  // cellColor
                        cellColor = NumberParser.parseBool(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(xml);
    }

    public ColorFilter() {
        initFields();
    }

    private void initFields() {
        // 0xffffffff stands for "no dxfId". A parsed value of 3 would be written back as
        // dxfId="3".
        dxfId = 0xffffffffL;
        cellColor = true;
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        if ((dxfId & 0xffffffffL) != 0xffffffffL)
            xml.writeUriAttribute("dxfId", NumberParser.formatUInt(dxfId));

        if (!cellColor) {
            // This line is reached only when cellColor is false, so it always writes "0".
            xml.writeUriAttribute("cellColor", cellColor ? "1" : "0");
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex("dxfId", "cellColor");
}
