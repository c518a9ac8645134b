/*
 * Holds a slide's timing data: an optional time node list, an optional build list and an optional
 * extension container. Reading fills whichever of tnLst, bldLst and extLst appear, a repeated one
 * replacing the earlier, and writeTo emits the present ones in that fixed order under the p
 * prefix. Each part can be created through an add method, which throws if that part already
 * exists, or replaced outright through a setter, which makes no such check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTiming extends ElementReader {
    private TimeNodeList timeNodeList;
    private BuildList buildList;
    private ExtensionContainer extLst;

    public SlideTiming(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Every known name breaks to the shared return true; unknown names return false
                // and are left unhandled here.
                switch (childKeys.indexOf(reader.getLocalName())) {
                case 0:
                    timeNodeList = new TimeNodeList(reader);
                    break;
                case 1:
                    buildList = new BuildList(reader);
                    break;
                case 2:
                    extLst = new ExtensionContainer(reader);
                    break;
                default:
                    return false;
                }

                return true;
            }
        });
    }

    public SlideTiming() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Parts are written in the order tnLst, bldLst, extLst regardless of read order, and null
        // parts are skipped.
        if (timeNodeList != null) {
            timeNodeList.writeTo("p", writer, "tnLst");
        }
        if (buildList != null) {
            buildList.writeTo("p", writer, "bldLst");
        }
        if (extLst != null) {
            extLst.writeTo("p", writer, "extLst");
        }

        writer.endElement();
    }

    public final TimeNodeList addTimeNodeList() {
        if (timeNodeList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tnLst> element can be added.");
        }

        timeNodeList = new TimeNodeList();
        return timeNodeList;
    }

    /**
     * Unlike addTimeNodeList, this overwrites any existing list and accepts null, which drops
     * tnLst from the output.
     */
    public final void setTimeNodeList(TimeNodeList value) {
        timeNodeList = value;
    }

    public final BuildList addBuildList() {
        if (buildList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bldLst> element can be added.");
        }

        buildList = new BuildList();
        return buildList;
    }

    public final void setBuildList(BuildList value) {
        buildList = value;
    }

    public final void setExtLst(Extension value) {
        // value must be an ExtensionContainer or null; any other Extension subtype throws
        // ClassCastException on the cast.
        extLst = (ExtensionContainer) value;
    }

    public final TimeNodeList getTimeNodeList() {
        return timeNodeList;
    }

    public final BuildList getBuildList() {
        return buildList;
    }

    public final Extension getExtLst() {
        return extLst;
    }

    private static final NameIndex childKeys = new NameIndex("tnLst", "bldLst", "extLst");
}
