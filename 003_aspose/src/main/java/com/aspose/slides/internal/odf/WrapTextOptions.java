/*
 * Reads and writes wrap settings: a wrapText mode, two unsigned distances, distL and distR, and a
 * wrapPolygon child. The mode is converted by WrapTextConverter and the distances by
 * parseUnsignedInt. A distance never read stays at the unset marker and is left out on output.
 * Attributes match indices 0 to 2 of the shared NameIndex, and the child matches index 3.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WrapTextOptions extends ElementReader {
    private int wrapTextMode;
    private long distLeft;
    private long distRight;
    private WrapPolygon wrapPolygon;
    
    private static final NameIndex attributeNames = new NameIndex(
            "wrapText", "distL", "distR", "wrapPolygon");
    
    public WrapTextOptions(XmlReader reader) {
        // Defaults are applied first, so that an element without distL or distR keeps the unset
        // marker rather than 0.
        resetDefaults();
        
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    wrapTextMode = WrapTextConverter.parse(value);
                    return true;
                case 1:
                    // Distances are held in a long so that the whole unsigned 32-bit range fits,
                    // from 0 to 4294967295.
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
                    // The polygon is parsed by WrapPolygon's reading constructor, and a repeated
                    // child replaces the previous one.
                    wrapPolygon = new WrapPolygon(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }
    
    public WrapTextOptions() {
        resetDefaults();
        
        // A default polygon is created so that writeTo has one to emit when the object is built
        // from code.
        wrapPolygon = new WrapPolygon();
    }

    private void resetDefaults() {
        // Mode 0 is the starting value, and unlike the distances it is always written, converted
        // by WrapTextConverter.format.
        wrapTextMode = 0;
        // 0xFFFFFFFF marks a distance that is not set
        distLeft = 0xFFFFFFFFL;
        distRight = 0xFFFFFFFFL;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        writer.writeUriAttribute("wrapText", WrapTextConverter.format(wrapTextMode));
        // Only the low 32 bits are compared with the marker. 4294967295 is treated as unset and
        // omitted, while 0 is written as "0".
        if ((distLeft & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distL", NumberParser.formatUnsigned(distLeft));
        }
        if ((distRight & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distR", NumberParser.formatUnsigned(distRight));
        }

        // The polygon child is written unconditionally, after all of the attributes.
        wrapPolygon.writeTo("wp", writer, "wrapPolygon");

        writer.writeEndElement();
    }
}
