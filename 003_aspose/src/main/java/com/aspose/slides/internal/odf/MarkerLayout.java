package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The marker layout of a chart style, cs:dataPointMarkerLayout (CT_MarkerLayout): the marker
 * symbol (circle, dash, diamond ...) and its size in points. The symbol is kept as read; a null
 * symbol or a size of -1 means the attribute was absent, and it is then left out on save.
 */
public class MarkerLayout extends ElementReader {
    private String symbol;
    private int size;

    private static final NameIndex attributeNames = new NameIndex("symbol", "size");

    public MarkerLayout(XmlReader reader) {
        size = -1;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        symbol = text;
                        return true;
                    case 1:
                        size = NumberParser.parseInt(text);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (symbol != null) {
            writer.writeUriAttribute("symbol", symbol);
        }
        if (size != -1) {
            writer.writeUriAttribute("size", NumberParser.formatInt(size));
        }
        writer.writeEndElement();
    }
}
