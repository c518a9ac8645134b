/*
 * Holds the non-visual parts of a graphic frame: the drawing properties (cNvPr) and the
 * frame-specific properties (cNvGraphicFramePr). They are filled from child elements or created
 * empty. writeTo wraps them in the element named by its prefix and local-name arguments.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GraphicFrameNonVisualProps extends NonVisualFrameProps {
    public GraphicFrameNonVisualProps(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader xr) {
                // A repeated child replaces the earlier one, an unknown one returns false, and a
                // missing one leaves its field null.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        cNvPr = new ShapeNonVisualProperties(reader);
                        break;
                    case 1:
                        cNvGraphicFramePr = new GraphicFrameNonVisualProperties(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private static final NameIndex keys = new NameIndex("cNvPr", "cNvGraphicFramePr");
    private ShapeNonVisualProperties cNvPr;
    private GraphicFrameNonVisualProperties cNvGraphicFramePr;

    /**
     * Creating both parts up front lets writeTo emit them with no null checks.
     */
    public GraphicFrameNonVisualProps() {
        cNvPr = new ShapeNonVisualProperties();
        cNvGraphicFramePr = new GraphicFrameNonVisualProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameSpace) {
        writer.writeAttribute(prefix, nameSpace, null);
        // cNvPr always precedes cNvGraphicFramePr, and both use the cdr prefix.
        cNvPr.writeTo("cdr", writer, "cNvPr");
        cNvGraphicFramePr.writeTo("cdr", writer, "cNvGraphicFramePr");
        writer.writeEndElement();
    }

    @Override
    public ShapeNonVisualProperties getCNvPr() {
        return cNvPr;
    }

    @Override
    public GraphicFrameNonVisualProperties getCNvGraphicFramePr() {
        return cNvGraphicFramePr;
    }

}
