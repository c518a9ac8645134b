/*
 * Holds six lock flags for a shape, including noDrilldown, plus an optional extension list. Flags
 * are read from attributes through a name index and stay false when absent, and an extLst child
 * becomes an ExtensionList3. writeTo passes the DrawingML main namespace only when the writer does
 * not already map it to a, then writes the true flags as "1" followed by the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLocks3 extends ElementReader {
    private boolean noGroup;
    private boolean noDrilldown;
    private boolean noSelect;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private ExtensionList3 extList;

    /**
     * Positions 0 to 5 name the flags and 6 names the extension list child, matching the case
     * labels in both handlers.
     */
    private static final NameIndex NAMES =
            new NameIndex("noGrp", "noDrilldown", "noSelect", "noChangeAspect", "noMove",
                    "noResize", "extLst");

    public ShapeLocks3(final XmlReader reader) {
        // Resetting before reading means only attributes present in the markup can set a flag.
        resetLocks();

        readAttributes(reader, new AttributeHandler() {

            @Override
            public boolean handle(String name, String value) {
                // Any name outside positions 0 to 5, extLst included, makes the handler return
                // false.
                switch (NAMES.indexOf(name)) {
                    case 0:
                        noGroup = NumberParser.parseBoolean(value);
                        break;

                    case 1:
                        noDrilldown = NumberParser.parseBoolean(value);
                        break;

                    case 2:
                        noSelect = NumberParser.parseBoolean(value);
                        break;

                    case 3:
                        noChangeAspect = NumberParser.parseBoolean(value);
                        break;

                    case 4:
                        noMove = NumberParser.parseBoolean(value);
                        break;

                    case 5:
                        noResize = NumberParser.parseBoolean(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader childReader) {
                // The child is matched by local name alone, and a second extLst replaces the
                // first.
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 6:
                        extList = new ExtensionList3(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds an instance with all locks off and no extension list.
     */
    public ShapeLocks3() {
        resetLocks();
    }

    private void resetLocks() {
        noGroup = false;
        noDrilldown = false;
        noSelect = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // The URI is passed while opening the element only when the writer resolves the DrawingML
        // main namespace to something other than a.
        if(!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        } else {
            writer.writeAttribute(prefix, localName, null);
        }

        // Each flag is written only when true, so its value is always "1"; a flag that is false,
        // whether parsed as false or never set, leaves no attribute.
        if (this.noGroup)
            writer.writeUriAttribute("noGrp", this.noGroup ? "1" : "0");

        if (this.noDrilldown)
            writer.writeUriAttribute("noDrilldown", this.noDrilldown ? "1" : "0");

        if (this.noSelect)
            writer.writeUriAttribute("noSelect", this.noSelect ? "1" : "0");

        if (this.noChangeAspect)
            writer.writeUriAttribute("noChangeAspect", this.noChangeAspect ? "1" : "0");

        if (this.noMove)
            writer.writeUriAttribute("noMove", this.noMove ? "1" : "0");

        if (this.noResize)
            writer.writeUriAttribute("noResize", this.noResize ? "1" : "0");

        // The extension list follows the flags under prefix a, and endElement then closes the
        // element.
        if (extList != null)
            this.extList.writeTo("a", writer, "extLst");

        writer.endElement();
    }

    /**
     * A non-null value that is not an ExtensionList3 throws ClassCastException, while null clears
     * the list.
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

    public final boolean isNoDrilldown() {
        return this.noDrilldown;
    }

    public final void setNoDrilldown(boolean value) {
        this.noDrilldown = value;
    }

    public final boolean isNoSelect() {
        return this.noSelect;
    }

    public final void setNoSelect(boolean value) {
        this.noSelect = value;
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
