/*
 * Reads and writes the non-visual properties of a diagram drawing's group shape. The reading
 * constructor fills its two parts from the child elements cNvPr and cNvGrpSpPr, and the
 * no-argument constructor creates both empty. writeTo always emits them in that fixed order,
 * whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Non-visual part of a diagram drawing's group shape (dsp:nvGrpSpPr): cNvPr and cNvGrpSpPr. Unlike
 * the slide's group, the drawing's schema has no nvPr, so getAppProps gives null.
 */
public class DrawingGroupNonVisual extends NonVisualPropsBase
{
    private ShapeNonVisualProperties drawingProps;
    private GroupShapeNonVisualProperties groupLocks;

    /**
     * Positions 0 and 1 are the case labels of the child handler below, so the list and the switch
     * must change together.
     */
    private static final NameIndex elementNames = new NameIndex("cNvPr", "cNvGrpSpPr");

    public DrawingGroupNonVisual(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A second cNvPr or cNvGrpSpPr replaces the one read before it; any other name
                // returns false and is not stored.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        drawingProps = new ShapeNonVisualProperties(reader);
                        return true;
                    case 1:
                        groupLocks = new GroupShapeNonVisualProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates both parts empty so the element can be written without reading.
     */
    public DrawingGroupNonVisual()
    {
        drawingProps = new ShapeNonVisualProperties();
        groupLocks = new GroupShapeNonVisualProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Both parts take the caller's prefix, so they share the namespace of this element.
        drawingProps.writeTo(prefix, writer, "cNvPr");
        groupLocks.writeTo(prefix, writer, "cNvGrpSpPr");
        writer.writeEndElement();
    }

    @Override
    public ShapeNonVisualProperties getDrawingProps() { return drawingProps; }
    @Override
    public GroupShapeNonVisualProperties getGroupLocks() { return groupLocks; }
    @Override
    public MediaProperties getAppProps() { return null; }
}
