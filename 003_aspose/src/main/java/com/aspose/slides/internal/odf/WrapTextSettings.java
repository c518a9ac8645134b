/*
 * Handles wrap settings made of a wrapText mode attribute, optional unsigned distL and distR
 * distances, and a wrapPolygon child. Reading applies defaults first, then converts attributes
 * through WrapTextConverter and parseUnsignedInt, then parses the polygon. Writing always emits
 * the mode and the polygon, and emits each distance only when it differs from the unset marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WrapTextSettings extends ElementReader {
    private int wrapTextMode;
    private long distLeft;
    private long distRight;
    private WrapPolygon wrapPolygon;
    
    /**
     * One index serves both passes: indices 0 to 2 are attribute names, and index 3 is the only
     * child name.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "wrapText", "distL", "distR", "wrapPolygon");
    
    public WrapTextSettings(XmlReader reader) {
        // Defaults must come before the attributes are read, or a missing distance would not carry
        // the unset marker.
        resetDefaults();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    wrapTextMode = WrapTextConverter.parse(value);
                    return true;
                case 1:
                    // parseUnsignedInt returns a long, which covers unsigned 32-bit values up to
                    // 4294967295.
                    distLeft = parseUnsignedInt(value);
                    return true;
                case 2:
                    distRight = parseUnsignedInt(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 3:
                    // The polygon is parsed by WrapPolygon itself. If the child appears twice, the
                    // last one is kept.
                    wrapPolygon = new WrapPolygon(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }
    
    public WrapTextSettings() {
        resetDefaults();
        
        // A built object starts with an empty polygon so that writeTo always has one to write.
        wrapPolygon = new WrapPolygon();
    }

    private void resetDefaults() {
        // The mode starts at 0 and is written on every call to writeTo, through
        // WrapTextConverter.format.
        wrapTextMode = 0;
        // 0xFFFFFFFF marks a distance that is not set
        distLeft = 0xFFFFFFFFL;
        distRight = 0xFFFFFFFFL;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        writer.writeUriAttribute("wrapText", WrapTextConverter.format(wrapTextMode));
        // The mask limits the check to the low 32 bits. A distance of 4294967295 counts as unset
        // and is skipped, while 0 is written as "0".
        if ((distLeft & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distL", NumberParser.formatUnsigned(distLeft));
        }
        if ((distRight & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distR", NumberParser.formatUnsigned(distRight));
        }

        // The polygon comes after the attributes and is written whether or not it holds any
        // points.
        wrapPolygon.writeTo("wp", writer, "wrapPolygon");

        writer.writeEndElement();
    }
}
