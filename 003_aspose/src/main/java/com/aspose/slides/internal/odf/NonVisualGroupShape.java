/*
 * Keeps the three non-visual parts of a group shape: drawing properties, group lock properties and
 * application properties. They are read from the cNvPr, cNvGrpSpPr and nvPr children and written
 * back in that fixed order. The no-argument constructor creates all three, and GroupShape4's own
 * no-argument constructor uses it when building a new group.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualGroupShape extends NonVisualPropsBase
{
    public NonVisualGroupShape(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Indexes 0, 1 and 2 follow elementNames. A repeated child replaces the earlier
                // one, and any name without a case returns false.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        drawingProps = new ShapeNonVisualProperties(reader);
                        return true;
                    case 1:
                        groupLocks = new GroupShapeNonVisualProperties(reader);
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
     * Creates empty instances of all three parts, so writeTo has an object for each child.
     */
    public NonVisualGroupShape()
    {
        drawingProps = new ShapeNonVisualProperties();
        groupLocks = new GroupShapeNonVisualProperties();
        appProps = new MediaProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // The output order is always cNvPr, cNvGrpSpPr, nvPr, each with prefix p, whatever order
        // the children were read in.
        drawingProps.writeTo("p", writer, "cNvPr");
        groupLocks.writeTo("p", writer, "cNvGrpSpPr");
        appProps.writeTo("p", writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    public ShapeNonVisualProperties getDrawingProps() { return drawingProps; }
    @Override
    public GroupShapeNonVisualProperties getGroupLocks() { return groupLocks; }
    @Override
    public MediaProperties getAppProps() { return appProps; }

    private ShapeNonVisualProperties drawingProps;
    private GroupShapeNonVisualProperties groupLocks;
    private MediaProperties appProps;

    private static final NameIndex elementNames = new NameIndex("cNvPr", "cNvGrpSpPr", "nvPr");
}
