/*
 * Reads and writes a slide-level build entry: shape and group ids, several flags, a build mode
 * converted through SlideBuildConverter, a build level, an advance setting and an optional
 * template list child. Both constructors apply resetDefaults first. writeTo leaves out every
 * attribute still equal to its default, so a value that matches the default is dropped even if the
 * source stated it. spid and grpId are written with no condition, and the child comes after all
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 Element with spid, grpId, uiExpand, build, bldLvl, animBg, autoUpdateAnimBg, rev and advAuto
 attributes and an optional tmplLst child. Attributes equal to their defaults are not written.
*/
public class SlideBuildOptions extends ElementReader {
    private String shapeId;
    private long groupId;
    private boolean expand;
    private int build;
    private long buildLevel;
    private boolean animBg;
    private boolean autoUpdateAnimBg;
    private boolean rev;
    private String advAuto;
    private TimeTemplateList templateList;

    public static final int DEFAULT_BUILD = SlideBuildConverter.parse("whole");

    /**
     * Indices 0 to 8 are attribute names used by the attribute handler. Index 9 is the only name
     * the child handler accepts.
     */
    private static final NameIndex attributeKeys = new NameIndex("spid", "grpId", "uiExpand", "build", "bldLvl",
            "animBg", "autoUpdateAnimBg", "rev", "advAuto", "tmplLst");

    public SlideBuildOptions(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0:/*spid*/
                        shapeId = value;
                        return true;
                    case 1:/*grpId*/
                        groupId = parseLong(value);
                        return true;
                    case 2:/*uiExpand*/
                        expand = NumberParser.parseBoolean(value);
                        return true;
                    case 3:/*build*/
                        build = SlideBuildConverter.parse(value);
                        return true;
                    case 4:/*bldLvl*/
                        buildLevel = parseLong(value);
                        return true;
                    case 5:/*animBg*/
                        animBg = NumberParser.parseBoolean(value);
                        return true;
                    case 6:/*autoUpdateAnimBg*/
                        autoUpdateAnimBg = NumberParser.parseBoolean(value);
                        return true;
                    case 7:/*rev*/
                        rev = NumberParser.parseBoolean(value);
                        return true;
                    case 8:/*advAuto*/
                        advAuto = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 9:/*tmplLst*/
                        templateList = new TimeTemplateList(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public SlideBuildOptions() {
        resetDefaults();

    }

    /**
     * These defaults are mirrored by the checks in writeTo. Changing one here without the matching
     * test there would write the default out, or drop a value that is not the default.
     */
    private void resetDefaults() {
        this.expand = false;
        this.build = DEFAULT_BUILD;
        this.buildLevel = 1;
        this.animBg = false;
        this.autoUpdateAnimBg = true;
        this.rev = false;
        this.advAuto = "indefinite";
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        writer.writeUriAttribute("spid", shapeId);
        writer.writeUriAttribute("grpId", NumberParser.formatLong(groupId));
        if (expand) {
            // Only true reaches this branch, so uiExpand is always written as "1".
            writer.writeUriAttribute("uiExpand", expand ? "1" : "0");
        }
        if (build != DEFAULT_BUILD) {
            writer.writeUriAttribute("build", SlideBuildConverter.format(build));
        }
        // Only the low 32 bits are compared with 1. A level of 2 is written as "2", while
        // 4294967297, whose low bits equal 1, counts as the default and is left out.
        if ((buildLevel & 0xFFFFFFFFL) != 1) {
            writer.writeUriAttribute("bldLvl", NumberParser.formatLong(buildLevel));
        }
        if (animBg) {
            // As with uiExpand, this branch runs only when the flag is true, so it always writes
            // "1".
            writer.writeUriAttribute("animBg", animBg ? "1" : "0");
        }
        // autoUpdateAnimBg defaults to true, so it is the one flag written only when false, always
        // as "0".
        if (!autoUpdateAnimBg) {
            writer.writeUriAttribute("autoUpdateAnimBg", autoUpdateAnimBg ? "1" : "0");
        }
        if (rev) {
            writer.writeUriAttribute("rev", rev ? "1" : "0");
        }
        // Calling equals on the literal means a null advAuto does not throw here. null is not
        // equal to it, so the branch is taken; any other value is written unchanged.
        if (!"indefinite".equals(advAuto)) {
            writer.writeUriAttribute("advAuto", advAuto);
        }
        // The template list exists only if a tmplLst child was read, because the no-argument
        // constructor never creates one.
        if (templateList != null) {
            templateList.writeTo("p", writer, "tmplLst");
        }
        writer.writeEndElement();
    }

    public final String getShapeId() {
        return shapeId;
    }

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    public final long getGroupId() {
        return groupId;
    }

    public final void setGroupId(long value) {
        this.groupId = value;
    }

    public final boolean isExpand() {
        return expand;
    }

    public final void setExpand(boolean value) {
        this.expand = value;
    }

    public final int getBuild() {
        return build;
    }

    public final void setBuild(int value) {
        this.build = value;
    }

    public final long getBuildLevel() {
        return buildLevel;
    }

    public final void setBuildLevel(long value) {
        this.buildLevel = value;
    }

    public final boolean isAnimBg() {
        return animBg;
    }

    public final void setAnimBg(boolean value) {
        this.animBg = value;
    }

    public final boolean isAutoUpdateAnimBg() {
        return autoUpdateAnimBg;
    }

    public final boolean isRev() {
        return rev;
    }

    public final void setRev(boolean value) {
        this.rev = value;
    }

    public final String getAdvAuto() {
        return advAuto;
    }

    public final void setAdvAuto(String value) {
        this.advAuto = value;
    }
}
