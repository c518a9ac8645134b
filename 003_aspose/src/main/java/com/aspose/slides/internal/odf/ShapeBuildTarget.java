/*
 * Reads and writes a shape's build target: the shape id, group id, an expand flag and a build mode
 * converted through GraphicBuildConverter. Both constructors start from resetDefaults, so an
 * absent uiExpand reads as false and an absent bld as the "whole" mode. writeTo always writes spid
 * and grpId, and leaves out the other two attributes while they hold those defaults. Child
 * elements are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 Element with spid, grpId, uiExpand and bld attributes; bld defaults to "whole".
*/
public class ShapeBuildTarget extends ElementReader {
    private String shapeId;
    private long groupId;
    private boolean expand;
    private int build;

    /**
     * Computed once when the class loads. Both resetDefaults and writeTo compare against this
     * value, so it decides what counts as the default build.
     */
    public static final int DEFAULT_BUILD = GraphicBuildConverter.parse("whole");

    private static final NameIndex attributeKeys = new NameIndex("spid", "grpId", "uiExpand", "bld");

    public ShapeBuildTarget(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0:/*spid*/
                        shapeId = value;
                        return true;
                    case 1:/*grpId*/
                        // groupId has no reset default and stays 0 when grpId is absent; 0 is then
                        // written out as grpId.
                        groupId = parseLong(value);
                        return true;
                    case 2:/*uiExpand*/
                        expand = NumberParser.parseBoolean(value);
                        return true;
                    case 3:/*bld*/
                        build = GraphicBuildConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public ShapeBuildTarget() {
        resetDefaults();
    }

    private void resetDefaults() {
        this.expand = false;
        this.build = DEFAULT_BUILD;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        writer.writeUriAttribute("spid", shapeId);
        writer.writeUriAttribute("grpId", NumberParser.formatLong(groupId));
        // Only true reaches this branch, so the ternary always yields "1" here.
        if (expand) {
            writer.writeUriAttribute("uiExpand", expand ? "1" : "0");
        }
        // A bld equal to the "whole" default is left out, so reading it and writing it back drops
        // the attribute.
        if (build != DEFAULT_BUILD) {
            writer.writeUriAttribute("bld", GraphicBuildConverter.format(build));
        }
        writer.writeEndElement();
    }

    public final String getShapeId() {
        return shapeId;
    }

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    public final int getBuild() {
        return build;
    }

    public final void setBuild(int value) {
        this.build = value;

    }
}
