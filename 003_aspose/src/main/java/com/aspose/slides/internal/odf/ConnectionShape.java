/*
 * Reads and writes a connector shape element: an optional macro name and published flag come from
 * attributes, and non-visual properties, shape properties and an optional style come from child
 * elements. The reading constructor fills the fields from an XmlReader. The no-argument
 * constructor builds an empty shape with fresh non-visual and shape properties. writeTo emits the
 * fields again with the children in a fixed order, and createStyle lets a caller add the one
 * permitted style after construction.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectionShape extends ShapeElementBase {
    public ConnectionShape(XmlReader reader) {
        resetFlags();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // Attributes and children share one key table, and only indexes 0 and 1 are
                // attribute names here. A child name used as an attribute therefore falls through
                // to false.
                switch (childKeys.indexOf(localName)) {
                    case 0:
                        macroName = value;
                        return true;
                    case 1:
                        published = (NumberParser.parseBoolean(value));
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Indexes 2 to 4 are child elements. A repeated child replaces the earlier one,
                // and an unrecognized name returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 2:
                        nonVisualProps = new ConnectorNonVisualProps(reader);
                        break;
                    case 3:
                        shapeProps = new ShapeProperties2(reader);
                        break;
                    case 4:
                        style = new ShapeStyle(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private static final NameIndex childKeys = new NameIndex("macro", "fPublished", "nvCxnSpPr", "spPr", "style");
    private boolean published;
    private String macroName;
    private ConnectorNonVisualProps nonVisualProps;
    private ShapeProperties2 shapeProps;
    private ShapeStyle style;

    /**
     * Creates the two parts that writeTo writes without a null check. style stays null until
     * createStyle is called.
     */
    public ConnectionShape() {
        resetFlags();
        nonVisualProps = new ConnectorNonVisualProps();
        shapeProps = new ShapeProperties2();
    }

    private void resetFlags() {
        published = false;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String nameSpace) {
        writer.writeAttribute(tagName, nameSpace, null);
        if (macroName != null)
            writer.writeUriAttribute("macro", macroName);
        // fPublished is written only when the flag is true, so its value always comes out as "1".
        if (published)
            writer.writeUriAttribute("fPublished", published ? "1" : "0");
        // Children go out in the order nvCxnSpPr, spPr, style, all under the cdr prefix, whatever
        // order they were read in.
        nonVisualProps.writeTo("cdr", writer, "nvCxnSpPr");
        shapeProps.writeTo("cdr", writer, "spPr");
        if (style != null)
            style.writeTo("cdr", writer, "style");
        writer.writeEndElement();
    }

    @Override
    public ShapeStyle createStyle() {
        // A style that was read from XML also counts, so a shape parsed with a style element
        // throws here.
        if (style != null)
            throw new Exception("Only one <style> element can be added.");
        style = new ShapeStyle();
        return style;
    }

    @Override
    public NonVisualPropertiesBase getNonVisualProps() {
        return nonVisualProps;
    }

    @Override
    public ShapeProperties2 getShapeProperties() {
        return shapeProps;
    }

    @Override
    public ShapeStyle getStyle() {
        return style;
    }

}
