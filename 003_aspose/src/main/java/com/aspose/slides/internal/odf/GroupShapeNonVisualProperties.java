/*
 * Holds the non-visual group-shape properties element, with at most one grpSpLocks child and one
 * extLst child. It is read through the reader constructor or built through createGroupShapeLocks
 * and setExtensionList. writeTo emits only the children that are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GroupShapeNonVisualProperties extends ElementReader {
    private GroupLocks groupShapeLocks;
    private ExtensionList3 extensionList;

    /**
     * Indices 0 and 1 are the case labels in the child handler below.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("grpSpLocks", "extLst");


    public GroupShapeNonVisualProperties(final XmlReader reader) {
        readChildren(reader,
            new ChildHandler2() {
                @Override
                public boolean handle(XmlReader child) {
                    // An unlisted child returns false and is not stored, while a repeated child
                    // replaces the earlier one.
                    switch (CHILD_NAMES.indexOf(reader.getName())) {
                        case 0:
                            groupShapeLocks = new GroupLocks(reader);
                            return true;

                        case 1:
                            extensionList = new ExtensionList3(reader);
                            return true;
                    }
                    return false;
                }
            });
    }


    public GroupShapeNonVisualProperties() {
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // grpSpLocks is written before extLst, both with prefix a, whatever order they were read
        // in.
        writer.writeAttribute(prefix, name, null);
        if (groupShapeLocks != null) {
            groupShapeLocks.writeTo("a", writer, "grpSpLocks");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Throws once group locks exist, whether they were read from XML or created earlier.
     */
    public final GroupLocks createGroupShapeLocks() {
        if (groupShapeLocks != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <grpSpLocks> element can be added.");

        groupShapeLocks = new GroupLocks();
        return groupShapeLocks;
    }


    /**
     * Accepts only an ExtensionList3 or null, because any other Extension fails the cast.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3)value;
    }


    public final GroupLocks getGroupShapeLocks() {
        return groupShapeLocks;
    }


    public final Extension getExtensionList() {
        return extensionList;
    }
}
