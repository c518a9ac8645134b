/*
 * Reads an element that carries three attributes, type, width and shadow, and writes it back. Each
 * value is converted on the way in and out by BorderStyle, NumberParser and ShadowConverter
 * respectively. Child content is not parsed. Zero stands for absent, so only non-zero values are
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineStyle extends ElementReader {
    private int type;
    private int width;
    private int shadow;
    
    private static final NameIndex attributeNames = new NameIndex(
            "type", "width", "shadow");
    
    public LineStyle(XmlReader reader) {
        resetDefaults();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    // BorderStyle.parse turns the attribute text into the int code that
                    // BorderStyle.format later turns back into text.
                    type = BorderStyle.parse(value);
                    return true;
                case 1:
                    width = NumberParser.parseInt(value);
                    return true;
                case 2:
                    shadow = ShadowConverter.parse(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        
        // Once the attributes are taken, skipChildren is called, so nothing inside this element is
        // stored.
        skipChildren(reader);
    }
    
    public LineStyle() {
        resetDefaults();
    }

    /**
     * Zero is both the default and the "not present" value that writeTo tests for. An attribute
     * parsed as 0, such as width="0", is therefore not written back.
     */
    private void resetDefaults() {
        type = 0;
        width = 0;
        shadow = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        // Each attribute is guarded separately, so a style with only a width writes just the width
        // attribute.
        if (type != 0)
            writer.writeUriAttribute("type", BorderStyle.format(type));
        if (width != 0)
            writer.writeUriAttribute("width", NumberParser.formatInt(width));
        if (shadow != 0)
            writer.writeUriAttribute("shadow", ShadowConverter.format(shadow));
        writer.writeEndElement();
    }
}
