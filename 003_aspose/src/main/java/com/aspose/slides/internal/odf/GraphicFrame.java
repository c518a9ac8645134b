/*
 * Reads and writes a graphic frame element: optional macro and fPublished attributes, plus
 * non-visual properties, a 2D transform and the graphic object as children. The reading
 * constructor sets the fields from an XmlReader. The no-argument constructor creates all three
 * children empty, and writeTo emits them in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GraphicFrame extends SlidePart {
    public GraphicFrame(XmlReader reader) {
        resetFlags();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // This switch shares childKeys with the child handler. Only indexes 0 and 1 are
                // attribute names, so any other name returns false.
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
                // Indexes 2 to 4 are children. A repeated child overwrites the earlier one, and an
                // unrecognized child returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 2:
                        nonVisualProps = new GraphicFrameNonVisualProps(reader);
                        break;
                    case 3:
                        transform = new Transform2D2(reader);
                        break;
                    case 4:
                        graphicData = new GraphicObject(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private static final NameIndex childKeys = new NameIndex("macro", "fPublished", "nvGraphicFramePr", "xfrm", "graphic");
    private boolean published;
    private String macroName;
    private GraphicFrameNonVisualProps nonVisualProps;
    private Transform2D2 transform;
    private GraphicObject graphicData;

    /**
     * All three children are created here because writeTo writes each one without a null check.
     */
    public GraphicFrame() {
        resetFlags();
        nonVisualProps = new GraphicFrameNonVisualProps();
        transform = new Transform2D2();
        graphicData = new GraphicObject();
    }

    private void resetFlags() {
        published = false;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String nameSpace) {
        writer.writeAttribute(tagName, nameSpace, null);

        if (macroName != null)
            writer.writeUriAttribute("macro", macroName);
        // Written only when the flag is true, so the value is always "1".
        if (published)
            writer.writeUriAttribute("fPublished", published ? "1" : "0");

        // The order is nvGraphicFramePr, xfrm, graphic. The first two use the cdr prefix, while
        // graphic uses a.
        nonVisualProps.writeTo("cdr", writer, "nvGraphicFramePr");
        transform.writeTo("cdr", writer, "xfrm");
        graphicData.writeTo("a", writer, "graphic");

        writer.writeEndElement();
    }


    @Override
    public NonVisualFrameProps getNonVisualProps() {
        return nonVisualProps;
    }

    @Override
    public Transform2D2 getTransform() {
        return transform;
    }

    @Override
    public GraphicObject getGraphicData() {
        return graphicData;
    }

    /**
     * The graphic object, under the base's name for it; the same as getGraphicData.
     */
    @Override
    public GraphicObject getGraphic() {
        return graphicData;
    }
}
