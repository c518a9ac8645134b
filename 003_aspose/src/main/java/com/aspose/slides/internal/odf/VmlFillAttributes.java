/*
 * Reads the attributes of one VML fill element into fields and writes them back out under a
 * caller-chosen prefix and namespace. The reading constructor looks each attribute name up in the
 * static name table, stores either the raw text or an int converted from it, then skips the
 * element's children. writeTo emits only the fields that are set, in a fixed order, and closes the
 * element. Strings use null and ints use 0 to mean absent, so an attribute that converts to 0 is
 * not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlFillAttributes extends ElementReader {
    private String elementId;
    private int enabled;
    private int fillType;
    private int obscured;
    private String color;
    private String opacity;
    private String offset;
    private String secondaryColor;
    private String secondaryOffset;
    private String origin;
    private String matrix;
    /**
     * Positions in this table are the case labels of the constructor's switch, so adding or
     * reordering a name means renumbering the cases to match.
     */
    private static final NameIndex attributeNames;

    public VmlFillAttributes(XmlReader reader) {
        // Runs before the attributes are read so that the defaults cannot overwrite parsed values.
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                // For example "color2" sits at position 7 and lands in secondaryColor; any index
                // outside 0 to 10 falls to default and returns false to readAttributes.
                switch (attributeNames.indexOf(name)) {
                case 0:
                    elementId = val;
                    return true;

                case 1:
                    enabled = OnOffConverter.parse(val);
                    return true;

                case 2:
                    fillType = ShadowTypeConverter.parse(val);
                    return true;

                case 3:
                    obscured = OnOffConverter.parse(val);
                    return true;

                case 4:
                    color = val;
                    return true;

                case 5:
                    opacity = val;
                    return true;

                case 6:
                    offset = val;
                    return true;

                case 7:
                    secondaryColor = val;
                    return true;

                case 8:
                    secondaryOffset = val;
                    return true;

                case 9:
                    origin = val;
                    return true;

                case 10:
                    matrix = val;
                    return true;

                default:
                    return false;

                }
            }
        });
        // Children are skipped rather than parsed, so only this element's own attributes are kept.
        skipChildren(reader);
    }

    /**
     * The class has no setters, so an instance built this way writes an element with no
     * attributes.
     */
    public VmlFillAttributes() {
        resetDefaults();
    }

    private void resetDefaults() {
        enabled = 0;
        fillType = 0;
        obscured = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String uri) {
        // The sequence of checks below fixes the output order, whatever order the attributes had
        // in the input.
        writer.writeAttribute(prefix, uri, null);
        if (elementId != null)
            writer.writeUriAttribute("id", elementId);

        if (enabled != 0)
            writer.writeUriAttribute("on", OnOffConverter.format(enabled));

        if (fillType != 0)
            writer.writeUriAttribute("type", ShadowTypeConverter.format(fillType));

        if (obscured != 0)
            writer.writeUriAttribute("obscured", OnOffConverter.format(obscured));

        if (color != null)
            writer.writeUriAttribute("color", color);

        if (opacity != null)
            writer.writeUriAttribute("opacity", opacity);

        if (offset != null)
            writer.writeUriAttribute("offset", offset);

        if (secondaryColor != null)
            writer.writeUriAttribute("color2", secondaryColor);

        if (secondaryOffset != null)
            writer.writeUriAttribute("offset2", secondaryOffset);

        if (origin != null)
            writer.writeUriAttribute("origin", origin);

        if (matrix != null)
            writer.writeUriAttribute("matrix", matrix);
        
        writer.endElement();
    }

    static {
        attributeNames = new NameIndex("id", "on", "type", "obscured", "color", "opacity", "offset", "color2", "offset2", "origin", "matrix");
    }
}
