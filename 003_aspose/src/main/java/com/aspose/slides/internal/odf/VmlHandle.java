/*
 * Represents a handle element whose nine attributes are read into fields and written back only
 * when set, with any child content skipped. position, polar, map and the three range attributes
 * are kept as verbatim strings. invx, invy and switch are parsed into ints, where 0 means absent.
 * Only position and xrange have setters, so a handle built with the no-argument constructor can
 * carry just those two values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlHandle extends ElementReader {
    /**
     * Attributes are matched by name through the static index, and an unknown name returns false
     * as not handled. skipChildren then bypasses any nested content.
     */
    public VmlHandle(XmlReader reader) {
        initialize();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        position = value;
                        return true;
                    case 1:
                        polar = value;
                        return true;
                    case 2:
                        map = value;
                        return true;
                    case 3:
                        // invx and invy go through OnOffConverter, so the on/off text is stored as
                        // an int and formatted back by the same converter on output.
                        invx = OnOffConverter.parse(value);
                        return true;
                    case 4:
                        invy = OnOffConverter.parse(value);
                        return true;
                    case 5:
                        // The field is named switchValue because switch is a reserved word in
                        // Java. The attribute name stays switch.
                        switchValue = SwitchValue.parse(value);
                        return true;
                    case 6:
                        xrange = value;
                        return true;
                    case 7:
                        yrange = value;
                        return true;
                    case 8:
                        radiusrange = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public VmlHandle() {
        initialize();
    }

    /**
     * Zero is the unset marker for all three int fields, and writeTo skips any field that is still
     * zero.
     */
    private void initialize() {
        invx = 0;
        invy = 0;
        switchValue = 0;
    }

    private static final NameIndex attributeNames =
            new NameIndex
                    (
                            "position",
                            "polar",
                            "map",
                            "invx",
                            "invy",
                            "switch",
                            "xrange",
                            "yrange",
                            "radiusrange"
                    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Each String attribute is written only when non-null and each int only when non-zero. A
        // handle from the no-argument constructor with no setters called therefore writes a bare
        // element.
        if (position != null) writer.writeUriAttribute("position", position);
        if (polar != null) writer.writeUriAttribute("polar", polar);
        if (map != null) writer.writeUriAttribute("map", map);
        if (invx != 0) writer.writeUriAttribute("invx", OnOffConverter.format(invx));
        if (invy != 0) writer.writeUriAttribute("invy", OnOffConverter.format(invy));
        if (switchValue != 0) writer.writeUriAttribute("switch", SwitchValue.format(switchValue));
        if (xrange != null) writer.writeUriAttribute("xrange", xrange);
        if (yrange != null) writer.writeUriAttribute("yrange", yrange);
        if (radiusrange != null) writer.writeUriAttribute("radiusrange", radiusrange);
        writer.writeEndElement();
    }

    private String position;
    private String polar;
    private String map;
    private int invx;
    private int invy;
    private int switchValue;
    private String xrange;
    private String yrange;
    private String radiusrange;

    public final void setPosition(String value) {
        position = value;
    }

    public final void setXrange(String value) {
        xrange = value;
    }
}
