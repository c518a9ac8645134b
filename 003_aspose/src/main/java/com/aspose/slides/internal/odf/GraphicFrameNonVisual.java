/*
 * Keeps the three non-visual parts of a graphic frame: drawing properties, frame lock properties
 * and application properties. Each part is read from its own child element and written back in a
 * fixed order. The reading constructor fills a field only for each child it meets. The no-argument
 * constructor creates all three, so a new frame has every part to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GraphicFrameNonVisual extends PartContext
{
    public GraphicFrameNonVisual(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Positions in elementNames select the field: 0 is cNvPr, 1 is cNvGraphicFramePr
                // and 2 is nvPr. A repeated child replaces the one read before it. Any name
                // without a case returns false.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        drawingProps = new ShapeNonVisualProperties(reader);
                        return true;
                    case 1:
                        frameLocks = new GraphicFrameNonVisualProperties(reader);
                        return true;
                    case 2:
                        appProps = new MediaProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds empty instances of all three parts, so writeTo has an object for each child.
     */
    public GraphicFrameNonVisual()
    {
        drawingProps = new ShapeNonVisualProperties();
        frameLocks = new GraphicFrameNonVisualProperties();
        appProps = new MediaProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Children are always written in the order cNvPr, cNvGraphicFramePr, nvPr, each with
        // prefix p, whatever prefix or order this element was read with.
        drawingProps.writeTo("p", writer, "cNvPr");
        frameLocks.writeTo("p", writer, "cNvGraphicFramePr");
        appProps.writeTo("p", writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    public ShapeNonVisualProperties getDrawingProps() { return drawingProps; }
    @Override
    public GraphicFrameNonVisualProperties getFrameLocks() { return frameLocks; }
    @Override
    public MediaProperties getAppProps() { return appProps; }

    private ShapeNonVisualProperties drawingProps;
    private GraphicFrameNonVisualProperties frameLocks;
    private MediaProperties appProps;

    private static final NameIndex elementNames = new NameIndex("cNvPr", "cNvGraphicFramePr",
            "nvPr");
}
