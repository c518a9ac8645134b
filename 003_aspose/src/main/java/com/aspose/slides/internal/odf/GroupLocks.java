/*
 * Holds seven lock flags for a group shape plus an optional extension list, read from attributes
 * and an extLst child and written back as one element. All flags start false, both when parsing
 * and when built empty, so a missing attribute means that lock is off. writeTo emits only the
 * flags that are true, in a fixed order, then the extension list under prefix a.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GroupLocks extends ElementReader {
    private boolean noGroup;
    private boolean noUngroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private ExtensionList3 extList;

    /**
     * Positions 0 to 6 are the attribute names and 7 is the only child element; the attribute
     * switch treats extLst like any unknown name.
     */
    private static final NameIndex locksNames =
            new NameIndex("noGrp", "noUngrp", "noSelect",
                    "noRot", "noChangeAspect", "noMove", "noResize", "extLst");

    public GroupLocks(final XmlReader reader) {
        resetLocks();

        // The handler returns true once it sets a flag and false for any other name, including
        // extLst.
        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String name, String value) {
                switch (locksNames.indexOf(name)) {
                    case 0: {
                        // NumberParser.parseBoolean decides which spellings count as true, and its
                        // result overwrites the default false.
                        noGroup = NumberParser.parseBoolean(value);
                        break;
                    }
                    case 1: {
                        noUngroup = NumberParser.parseBoolean(value);
                        break;
                    }
                    case 2: {
                        noSelect = NumberParser.parseBoolean(value);
                        break;
                    }
                    case 3: {
                        noRotate = NumberParser.parseBoolean(value);
                        break;
                    }
                    case 4: {
                        noChangeAspect = NumberParser.parseBoolean(value);
                        break;
                    }
                    case 5: {
                        noMove = NumberParser.parseBoolean(value);
                        break;
                    }
                    case 6: {
                        noResize = NumberParser.parseBoolean(value);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                return true;
            }
        });

        // Only an extLst child is taken; a repeated one replaces the earlier list, and any other
        // child makes the handler return false.
        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader childReader) {
                switch (locksNames.indexOf(reader.getLocalName())) {
                    case 7: {
                        extList = new ExtensionList3(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * The empty instance has every lock off and no extension list.
     */
    public GroupLocks() {
        resetLocks();
    }

    private void resetLocks() {
        noGroup = false;
        noUngroup = false;
        noSelect = false;
        noRotate = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // The element is opened without checking how the writer maps the DrawingML namespace.
        writer.writeAttribute(prefix, localName, null);

        // The guard makes the ternary always yield "1", so a lock that is false is dropped from
        // the output rather than written as "0"; for example, noMove true with noResize false
        // writes only noMove="1".
        if (this.noGroup)
            writer.writeUriAttribute("noGrp", this.noGroup ? "1" : "0");

        if (this.noUngroup)
            writer.writeUriAttribute("noUngrp", this.noUngroup ? "1" : "0");

        if (this.noSelect)
            writer.writeUriAttribute("noSelect", this.noSelect ? "1" : "0");

        if (this.noRotate)
            writer.writeUriAttribute("noRot", this.noRotate ? "1" : "0");

        if (this.noChangeAspect)
            writer.writeUriAttribute("noChangeAspect", this.noChangeAspect ? "1" : "0");

        if (this.noMove)
            writer.writeUriAttribute("noMove", this.noMove ? "1" : "0");

        if (this.noResize)
            writer.writeUriAttribute("noResize", this.noResize ? "1" : "0");

        // The extension list is written last, always under prefix a.
        if (this.extList != null)
            this.extList.writeTo("a", writer, "extLst");

        writer.endElement();
    }


    /**
     * The argument must be an ExtensionList3 or null; any other Extension subtype fails the cast
     * with ClassCastException.
     */
    public final void setExtList(Extension value) {
        this.extList = (ExtensionList3) value;
    }

    public final boolean isNoGroup() {
        return this.noGroup;
    }

    public final void setNoGroup(boolean value) {
        this.noGroup = value;
    }

    public final boolean isNoUngroup() {
        return this.noUngroup;
    }

    public final void setNoUngroup(boolean value) {
        this.noUngroup = value;
    }

    public final boolean isNoSelect() {
        return this.noSelect;
    }

    public final void setNoSelect(boolean value) {
        this.noSelect = value;
    }

    public final boolean isNoRotate() {
        return this.noRotate;
    }

    public final void setNoRotate(boolean value) {
        this.noRotate = value;
    }

    public final boolean isNoChangeAspect() {
        return this.noChangeAspect;
    }

    public final void setNoChangeAspect(boolean value) {
        this.noChangeAspect = value;
    }

    public final boolean isNoMove() {
        return this.noMove;
    }

    public final void setNoMove(boolean value) {
        this.noMove = value;
    }

    public final boolean isNoResize() {
        return this.noResize;
    }

    public final void setNoResize(boolean value) {
        this.noResize = value;
    }

    public final Extension getExtList() {
        return this.extList;
    }
}
