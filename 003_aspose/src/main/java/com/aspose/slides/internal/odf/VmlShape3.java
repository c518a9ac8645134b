/*
 * Reads and writes an element with 27 possible attributes and one optional fill child, keeping
 * most values as raw strings. Eight enumerated ones (type, on, aspect, alignshape, method,
 * o:detectmouseclick, recolor, rotate) are converted to ints through their parser classes. A
 * single NameIndex maps both the attribute names and the child name to case numbers, so both
 * handlers share one table whose order must match their switch cases. On output each attribute is
 * emitted only when set, and r:id adds its own namespace declaration when needed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlShape3 extends ElementReader {
    /**
     * Prefixed names such as o:href and r:id sit in the index with their prefix. The looked-up
     * name must carry that prefix to reach cases 7, 8, 20 to 22, 25 and 26.
     */
    public VmlShape3(XmlReader reader) {
        initialize();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        id = value;
                        return true;
                    case 1:
                        // type, aspect and method each use their own parser, while on, alignshape,
                        // recolor and rotate share OnOffConverter. In writeTo, the resulting ints
                        // are formatted back by the matching class.
                        type = ShapeTypeValue.parse(value);
                        return true;
                    case 2:
                        on = OnOffConverter.parse(value);
                        return true;
                    case 3:
                        color = value;
                        return true;
                    case 4:
                        opacity = value;
                        return true;
                    case 5:
                        color2 = value;
                        return true;
                    case 6:
                        src = value;
                        return true;
                    case 7:
                        href = value;
                        return true;
                    case 8:
                        althref = value;
                        return true;
                    case 9:
                        size = value;
                        return true;
                    case 10:
                        origin = value;
                        return true;
                    case 11:
                        position = value;
                        return true;
                    case 12:
                        aspect = AspectValue.parse(value);
                        return true;
                    case 13:
                        colors = value;
                        return true;
                    case 14:
                        angle = value;
                        return true;
                    case 15:
                        alignshape = OnOffConverter.parse(value);
                        return true;
                    case 16:
                        focus = value;
                        return true;
                    case 17:
                        focussize = value;
                        return true;
                    case 18:
                        focusposition = value;
                        return true;
                    case 19:
                        method = MethodValue.parse(value);
                        return true;
                    case 20:
                        // o:detectmouseclick uses BoolValue2 rather than OnOffConverter, and the
                        // BoolValue2 format counterpart is used on output.
                        detectMouseClick = BoolValue2.parse(value);
                        return true;
                    case 21:
                        title = value;
                        return true;
                    case 22:
                        opacity2 = value;
                        return true;
                    case 23:
                        recolor = OnOffConverter.parse(value);
                        return true;
                    case 24:
                        rotate = OnOffConverter.parse(value);
                        return true;
                    case 25:
                        // r:id and o:relid are kept in two fields, relId and relid, whose names
                        // differ only in case. Each round-trips to its own attribute.
                        relId = value;
                        return true;
                    case 26:
                        relid = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only index 27, the fill child, is handled, and it is parsed as ExtensionTypeData
                // from the current reader. A later fill child would overwrite an earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 27:
                        fill = new ExtensionTypeData(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public VmlShape3() {
        initialize();
    }

    /**
     * Zero is the unset value for all eight int fields, and writeTo tests each one against it, so
     * a freshly built shape writes none of them.
     */
    private void initialize() {
        type = 0;
        on = 0;
        aspect = 0;
        alignshape = 0;
        method = 0;
        detectMouseClick = 0;
        recolor = 0;
        rotate = 0;
    }

    /**
     * The order here fixes the case numbers in both handlers. Inserting a name shifts every later
     * index, so the switch cases must be renumbered to match, including fill at 27.
     */
    private static final NameIndex attributeNames =
            new NameIndex
                    (
                            "id",
                            "type",
                            "on",
                            "color",
                            "opacity",
                            "color2",
                            "src",
                            "o:href",
                            "o:althref",
                            "size",
                            "origin",
                            "position",
                            "aspect",
                            "colors",
                            "angle",
                            "alignshape",
                            "focus",
                            "focussize",
                            "focusposition",
                            "method",
                            "o:detectmouseclick",
                            "o:title",
                            "o:opacity2",
                            "recolor",
                            "rotate",
                            "r:id",
                            "o:relid",
                            "fill"
                    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Attributes are written in index order, each only when non-null or non-zero. Values read
        // as strings are written back unchanged.
        if (id != null) writer.writeUriAttribute("id", id);
        if (type != 0) writer.writeUriAttribute("type", ShapeTypeValue.format(type));
        if (on != 0) writer.writeUriAttribute("on", OnOffConverter.format(on));
        if (color != null) writer.writeUriAttribute("color", color);
        if (opacity != null) writer.writeUriAttribute("opacity", opacity);
        if (color2 != null) writer.writeUriAttribute("color2", color2);
        if (src != null) writer.writeUriAttribute("src", src);
        if (href != null) writer.writeUriAttribute("o:href", href);
        if (althref != null) writer.writeUriAttribute("o:althref", althref);
        if (size != null) writer.writeUriAttribute("size", size);
        if (origin != null) writer.writeUriAttribute("origin", origin);
        if (position != null) writer.writeUriAttribute("position", position);
        if (aspect != 0) writer.writeUriAttribute("aspect", AspectValue.format(aspect));
        if (colors != null) writer.writeUriAttribute("colors", colors);
        if (angle != null) writer.writeUriAttribute("angle", angle);
        if (alignshape != 0) writer.writeUriAttribute("alignshape", OnOffConverter.format(alignshape));
        if (focus != null) writer.writeUriAttribute("focus", focus);
        if (focussize != null) writer.writeUriAttribute("focussize", focussize);
        if (focusposition != null) writer.writeUriAttribute("focusposition", focusposition);
        if (method != 0) writer.writeUriAttribute("method", MethodValue.format(method));
        if (detectMouseClick != 0) writer.writeUriAttribute("o:detectmouseclick", BoolValue2.format(detectMouseClick));
        if (title != null) writer.writeUriAttribute("o:title", title);
        if (opacity2 != null) writer.writeUriAttribute("o:opacity2", opacity2);
        if (recolor != 0) writer.writeUriAttribute("recolor", OnOffConverter.format(recolor));
        if (rotate != 0) writer.writeUriAttribute("rotate", OnOffConverter.format(rotate));
        // The namespace declaration is written before r:id so that the r prefix resolves when the
        // attribute is emitted. If the URI already resolves in scope, no declaration is added.
        if (relId != null) {
            // Declare the relationships namespace for the "r" prefix if it is not yet in scope
            if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:id", relId);
        }
        if (relid != null) writer.writeUriAttribute("o:relid", relid);
        // fill is written last, after every attribute, because a parent element cannot take
        // attributes once a child element has been written. It uses the o prefix.
        if (fill != null) fill.writeTo("o", writer, "fill");
        writer.writeEndElement();
    }

    private String id;
    private int type;
    private int on;
    private String color;
    private String opacity;
    private String color2;
    private String src;
    private String href;
    private String althref;
    private String size;
    private String origin;
    private String position;
    private int aspect;
    private String colors;
    private String angle;
    private int alignshape;
    private String focus;
    private String focussize;
    private String focusposition;
    private int method;
    private int detectMouseClick;
    private String title;
    private String opacity2;
    private int recolor;
    private int rotate;

    /**
     * Returns the parsed type code, which is 0 when the attribute was absent.
     */
    public final int getType() {
        return type;
    }

    /**
     * Accepts any int. A value of 0 suppresses the type attribute on output, and any other value
     * goes through ShapeTypeValue.format.
     */
    public final void setType(int value) {
        type = value;
    }

    public final int getOn() {
        return on;
    }

    /**
     * The same rule applies to on: 0 omits the attribute, and anything else is formatted by
     * OnOffConverter.
     */
    public final void setOn(int value) {
        on = value;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String value) {
        color = value;
    }

    public final String getOpacity() {
        return opacity;
    }

    /**
     * opacity is written back exactly as given, with no numeric parsing or range check.
     */
    public final void setOpacity(String value) {
        opacity = value;
    }

    public final String getColor2() {
        return color2;
    }

    public final void setColor2(String value) {
        color2 = value;
    }

    public final String getColors() {
        return colors;
    }

    public final void setColors(String value) {
        colors = value;
    }

    public final String getAngle() {
        return angle;
    }

    public final void setAngle(String value) {
        angle = value;
    }

    public final void setFocus(String value) {
        focus = value;
    }

    public final void setFocussize(String value) {
        focussize = value;
    }

    public final String getFocusPosition() {
        return focusposition;
    }

    public final void setFocusPosition(String value) {
        focusposition = value;
    }

    /**
     * method is formatted by MethodValue on output, and setting 0 removes the attribute.
     */
    public final void setMethod(int value) {
        method = value;
    }

    public final String getOpacity2() {
        return opacity2;
    }

    public final void setOpacity2(String value) {
        opacity2 = value;
    }

    /**
     * rotate is written through OnOffConverter.format whenever it is non-zero.
     */
    public final void setRotate(int value) {
        rotate = value;
    }

    private String relId;
    private String relid;
    private ExtensionTypeData fill;

    /**
     * Returns the o:relid value, not the r:id value held in relId.
     */
    public final String getRelid() {
        return relid;
    }

    public final void setRelid(String value) {
        relid = value;
    }
}
