/*
 * Holds one draw:hatch definition. The constructor reads six attributes through ATTRIBUTE_NAMES,
 * converting style with HatchStyleConverter and rotation with NumberParser, and skips any
 * children. writeTo writes the values back, and the getters expose them to other code. Name and
 * style are always written; display name, color and distance only when non-null; rotation only
 * when non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Hatch extends ElementReader {
    private String name;
    private String displayName;
    private int style;
    private String color;
    private String distance;
    private int rotation;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "draw:name",
            "draw:display-name",
            "draw:style",
            "draw:color",
            "draw:distance",
            "draw:rotation"
    );

    public Hatch(final XmlReader reader) {
        initFields();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        // Hatch.this is needed here because the handler's name parameter shadows
                        // the field.
                        Hatch.this.name = value;
                        return true;
                    case 1:
                        displayName = value;
                        return true;
                    case 2:
                        // The field holds the converter's int code, and writeTo turns it back into
                        // text with HatchStyleConverter.format.
                        style = HatchStyleConverter.parse(value);
                        return true;
                    case 3:
                        color = value;
                        return true;
                    case 4:
                        distance = value;
                        return true;
                    case 5:
                        // Rotation is kept as an int, so text such as "450" becomes 450 and is
                        // written back through NumberParser.formatInt.
                        rotation = NumberParser.parseInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public Hatch() {
        initFields();
    }

    /**
     * Zero acts as the default for both fields. A hatch read without draw:rotation and one read
     * with draw:rotation="0" both end with rotation 0, and neither writes a rotation attribute.
     */
    private void initFields() {
        style = 0;
        rotation = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        writer.writeUriAttribute("draw:name", name);

        if (displayName != null) {
            writer.writeUriAttribute("draw:display-name", displayName);
        }

        // Style has no default check, so even the value 0 set by initFields is formatted and
        // written.
        writer.writeUriAttribute("draw:style", HatchStyleConverter.format(style));

        if (color != null) {
            writer.writeUriAttribute("draw:color", color);
        }

        if (distance != null) {
            writer.writeUriAttribute("draw:distance", distance);
        }

        // Rotation 0 counts as unset and is left out of the output.
        if (rotation != 0) {
            writer.writeUriAttribute("draw:rotation", NumberParser.formatInt(rotation));
        }

        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final int getStyle() {
        return style;
    }

    public final String getColor() {
        return color;
    }

    public final String getDistance() {
        return distance;
    }

    public final int getRotation() {
        return rotation;
    }
}
