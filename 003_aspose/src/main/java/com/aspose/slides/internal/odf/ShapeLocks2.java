/*
 * Reads and writes a set of ten shape lock flags plus an optional extension list. Each flag comes
 * from a boolean attribute parsed by NumberParser and defaults to false, and the extension list
 * comes from an "extLst" child. writeTo emits an attribute only for a flag that is true, always
 * with the value "1", so false flags and absent flags both produce no attribute; the extension
 * list is written last when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLocks2 extends ElementReader {
    /**
     * Read from and written as "noGrp"; the field name differs from the attribute name.
     */
    private boolean noGroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    /**
     * Typed as ExtensionList3 but exposed as Extension by the accessors, with setExtensionList
     * casting on the way in.
     */
    private ExtensionList3 extensionList;
    /**
     * One table covers both passes: positions 0 to 9 are attribute names matched in the attribute
     * switch, and position 10, "extLst", is matched only as a child.
     */
    private static final NameIndex keys;

    public ShapeLocks2(XmlReader reader) {
        super();
        // Flags are reset before attributes are read, so each flag an element omits stays false.
        this.initFlags();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // A name outside positions 0 to 9 returns false, including "extLst", which is only
                // accepted as a child.
                switch (ShapeLocks2.keys.indexOf(name)) {
                    case 0: {
                        ShapeLocks2.this.noGroup = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 1: {
                        ShapeLocks2.this.noSelect = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 2: {
                        ShapeLocks2.this.noRotate = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 3: {
                        ShapeLocks2.this.noChangeAspect = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 4: {
                        ShapeLocks2.this.noMove = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 5: {
                        ShapeLocks2.this.noResize = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 6: {
                        ShapeLocks2.this.noEditPoints = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 7: {
                        ShapeLocks2.this.noAdjustHandles = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 8: {
                        ShapeLocks2.this.noChangeArrowheads = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 9: {
                        ShapeLocks2.this.noChangeShapeType = NumberParser.parseBoolean(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only position 10 is accepted as a child; a lock name used as a child element is
                // reported unhandled.
                switch (ShapeLocks2.keys.indexOf(reader.getLocalName())) {
                    case 10: {
                        // A second "extLst" child replaces the first.
                        ShapeLocks2.this.extensionList = new ExtensionList3(reader);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    public ShapeLocks2() {
        super();
        this.initFlags();
    }

    private void initFlags() {
        // The reading constructor runs this before readAttributes, and the default constructor
        // runs it so that a lock built in code starts with nothing locked.
        this.noGroup = false;
        this.noSelect = false;
        this.noRotate = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
        this.noEditPoints = false;
        this.noAdjustHandles = false;
        this.noChangeArrowheads = false;
        this.noChangeShapeType = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Because only true flags are written, a false flag and a missing attribute look the same
        // on output, so an explicit noGrp="0" that was read in is not reproduced.
        if (this.noGroup) {
            writer.writeUriAttribute("noGrp", this.noGroup ? "1" : "0");
        }
        if (this.noSelect) {
            writer.writeUriAttribute("noSelect", this.noSelect ? "1" : "0");
        }
        if (this.noRotate) {
            writer.writeUriAttribute("noRot", this.noRotate ? "1" : "0");
        }
        if (this.noChangeAspect) {
            writer.writeUriAttribute("noChangeAspect", this.noChangeAspect ? "1" : "0");
        }
        if (this.noMove) {
            writer.writeUriAttribute("noMove", this.noMove ? "1" : "0");
        }
        if (this.noResize) {
            writer.writeUriAttribute("noResize", this.noResize ? "1" : "0");
        }
        if (this.noEditPoints) {
            writer.writeUriAttribute("noEditPoints", this.noEditPoints ? "1" : "0");
        }
        if (this.noAdjustHandles) {
            writer.writeUriAttribute("noAdjustHandles", this.noAdjustHandles ? "1" : "0");
        }
        if (this.noChangeArrowheads) {
            writer.writeUriAttribute("noChangeArrowheads", this.noChangeArrowheads ? "1" : "0");
        }
        if (this.noChangeShapeType) {
            writer.writeUriAttribute("noChangeShapeType", this.noChangeShapeType ? "1" : "0");
        }
        // Written after all attributes, as the element's only child.
        if (this.extensionList != null) {
            this.extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * The value must be an ExtensionList3 at runtime or the cast throws ClassCastException; null
     * passes the cast and clears the list.
     */
    public final void setExtensionList(Extension value) {
        this.extensionList = (ExtensionList3) value;
    }

    public final boolean getNoGroup() {
        return this.noGroup;
    }

    public final void setNoGroup(boolean value) {
        this.noGroup = value;
    }

    public final boolean getNoSelect() {
        return this.noSelect;
    }

    public final void setNoSelect(boolean value) {
        this.noSelect = value;
    }

    public final boolean getNoRotate() {
        return this.noRotate;
    }

    public final void setNoRotate(boolean value) {
        this.noRotate = value;
    }

    public final boolean getNoChangeAspect() {
        return this.noChangeAspect;
    }

    public final void setNoChangeAspect(boolean value) {
        this.noChangeAspect = value;
    }

    public final boolean getNoMove() {
        return this.noMove;
    }

    public final void setNoMove(boolean value) {
        this.noMove = value;
    }

    public final boolean getNoResize() {
        return this.noResize;
    }

    public final void setNoResize(boolean value) {
        this.noResize = value;
    }

    public final boolean getNoEditPoints() {
        return this.noEditPoints;
    }

    public final void setNoEditPoints(boolean value) {
        this.noEditPoints = value;
    }

    public final boolean getNoAdjustHandles() {
        return this.noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean value) {
        this.noAdjustHandles = value;
    }

    public final boolean getNoChangeArrowheads() {
        return this.noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean value) {
        this.noChangeArrowheads = value;
    }

    public final boolean getNoChangeShapeType() {
        return this.noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean value) {
        this.noChangeShapeType = value;
    }

    /**
     * Returns the stored ExtensionList3 through its Extension type, or null when none was read or
     * set.
     */
    public final Extension getExtensionList() {
        return this.extensionList;
    }

    static {
        // Positions here must stay aligned with the case numbers in both switches; writeTo does
        // not use this table and repeats the attribute and child names as literals.
        keys = new NameIndex("noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "extLst");
    }
}
