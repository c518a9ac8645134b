/*
 * Holds the non-visual graphic-frame properties element, with at most one graphicFrameLocks child
 * and one extLst child. It is read through the reader constructor or built through
 * createGraphicFrameLocks and setExtensionList. writeTo emits only the children that are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GraphicFrameNonVisualProperties extends ElementReader {
    private ShapeLocks3 graphicFrameLocks;
    private ExtensionList3 extensionList;

    /**
     * Indices 0 and 1 are the case labels in the child handler below.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("graphicFrameLocks", "extLst");


    public GraphicFrameNonVisualProperties(final XmlReader reader) {
        readChildren(reader,
            new ChildHandler2() {
                @Override
                public boolean handle(XmlReader child) {
                    // An unlisted child returns false and is not stored, while a repeated child
                    // replaces the earlier one.
                    switch (CHILD_NAMES.indexOf(reader.getName())) {
                        case 0:
                            graphicFrameLocks = new ShapeLocks3(reader);
                            return true;

                        case 1:
                            extensionList = new ExtensionList3(reader);
                            return true;
                    }
                    return false;
                }
            });
    }


    public GraphicFrameNonVisualProperties() {
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Locks are written before the extension list, both with prefix a, regardless of the order
        // they were read in.
        writer.writeAttribute(prefix, name, null);
        if (graphicFrameLocks != null) {
            graphicFrameLocks.writeTo("a", writer, "graphicFrameLocks");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Throws once locks exist, whether they were read from XML or created earlier.
     */
    public final ShapeLocks3 createGraphicFrameLocks() {
        if (graphicFrameLocks != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <graphicFrameLocks> element can be added.");

        graphicFrameLocks = new ShapeLocks3();
        return graphicFrameLocks;
    }


    /**
     * Accepts only an ExtensionList3 or null, because any other Extension fails the cast.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3)value;
    }


    public final ShapeLocks3 getGraphicFrameLocks() {
        return graphicFrameLocks;
    }


    public final Extension getExtensionList() {
        return extensionList;
    }
}
