/*
 * Holds twelve int-valued attributes of one diagram-layout element: one parsed by VersionAttr and
 * eleven by BoolValue2. The reading constructor fills them from the element's attributes and
 * ignores its children. Setters let other code fill a blank instance made by the no-argument
 * constructor instead. writeTo emits each non-zero field under the name it was read from, in table
 * order, between the opening call and endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DiagramLayoutData extends ElementReader {

    /**
     * Every field uses zero as "not present". resetFields sets all twelve to zero and writeTo
     * skips zero values, so an attribute whose parsed value is zero does not survive a
     * read-then-write round trip.
     */
    private int extension;
    private int position;
    private int selection;
    private int grouping;
    private int ungrouping;
    private int rotation;
    private int cropping;
    private int vertices;
    private int adjustHandles;
    private int text;
    private int aspectRatio;
    private int shapeType;

    public DiagramLayoutData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers are positions in ATTRIBUTE_NAMES, so reordering that table
                // without renumbering these cases would route values into the wrong fields. An
                // index with no case returns false.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                case 0:
                    extension = VersionAttr.parse(value);
                    return true;
                case 1:
                    position = BoolValue2.parse(value);
                    return true;
                case 2:
                    selection = BoolValue2.parse(value);
                    return true;
                case 3:
                    grouping = BoolValue2.parse(value);
                    return true;
                case 4:
                    ungrouping = BoolValue2.parse(value);
                    return true;
                case 5:
                    rotation = BoolValue2.parse(value);
                    return true;
                case 6:
                    cropping = BoolValue2.parse(value);
                    return true;
                case 7:
                    vertices = BoolValue2.parse(value);
                    return true;
                case 8:
                    adjustHandles = BoolValue2.parse(value);
                    return true;
                case 9:
                    text = BoolValue2.parse(value);
                    return true;
                case 10:
                    aspectRatio = BoolValue2.parse(value);
                    return true;
                case 11:
                    shapeType = BoolValue2.parse(value);
                    return true;
                }
                return false;
            }
        });
        // Child elements are not interpreted; only this element's attributes are kept.
        skipChildren(reader);
    }

    public DiagramLayoutData() {
        resetFields();
    }

    private void resetFields() {
        extension = 0;
        position = 0;
        selection = 0;
        grouping = 0;
        ungrouping = 0;
        rotation = 0;
        cropping = 0;
        vertices = 0;
        adjustHandles = 0;
        text = 0;
        aspectRatio = 0;
        shapeType = 0;
    }

    @Override
    public void writeTo(String nsShortName, UriMappingXmlReader writer, String nsName) {
        // Every attribute write must come after this opening call and before endElement. The
        // checks below follow the order of ATTRIBUTE_NAMES.
        writer.writeAttribute(nsShortName, nsName, null);

        if (extension != 0)
            writer.writeUriAttribute("v:ext", VersionAttr.format(extension));
        if (position != 0)
            writer.writeUriAttribute("position", BoolValue2.format(position));
        if (selection != 0)
            writer.writeUriAttribute("selection", BoolValue2.format(selection));
        if (grouping != 0)
            writer.writeUriAttribute("grouping", BoolValue2.format(grouping));
        if (ungrouping != 0)
            writer.writeUriAttribute("ungrouping", BoolValue2.format(ungrouping));
        if (rotation != 0)
            writer.writeUriAttribute("rotation", BoolValue2.format(rotation));
        if (cropping != 0)
            writer.writeUriAttribute("cropping", BoolValue2.format(cropping));
        // Written as "verticies", the same string that entry 7 of ATTRIBUTE_NAMES matches on
        // reading, so both directions agree.
        if (vertices != 0)
            writer.writeUriAttribute("verticies", BoolValue2.format(vertices));
        if (adjustHandles != 0)
            writer.writeUriAttribute("adjusthandles", BoolValue2.format(adjustHandles));
        if (text != 0)
            writer.writeUriAttribute("text", BoolValue2.format(text));
        if (aspectRatio != 0)
            writer.writeUriAttribute("aspectratio", BoolValue2.format(aspectRatio));
        if (shapeType != 0)
            writer.writeUriAttribute("shapetype", BoolValue2.format(shapeType));

        writer.endElement();
    }

    /**
     * Lookup table for the constructor's switch: each string's position is the case number that
     * stores it. For example, "rotation" is index 5 and lands in the rotation field.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "v:ext",
            "position",
            "selection",
            "grouping",
            "ungrouping",
            "rotation",
            "cropping",
            "verticies",
            "adjusthandles",
            "text",
            "aspectratio",
            "shapetype");

    /**
     * Setters exist for six of the twelve fields. The other six change only through the reading
     * constructor or resetFields, since all fields are private.
     */
    public final void setExtension(int value) {
        extension = value;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final void setSelection(int value) {
        selection = value;
    }

    public final void setGrouping(int value) {
        grouping = value;
    }

    public final void setAspectRatio(int value) {
        aspectRatio = value;
    }

    public final void setShapeType(int value) {
        shapeType = value;
    }
}
