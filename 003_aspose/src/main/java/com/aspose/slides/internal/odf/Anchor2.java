/*
 * Reads a floating drawing anchor element from an XmlReader into fields and writes it back out
 * through writeTo. The reading constructor first sets absence markers. It then fills scalar fields
 * from attributes and nested objects from child elements, and each child type parses itself from
 * the same reader. One shared name table maps both attribute and child names to switch cases.
 * writeTo emits the attributes that are set, then the children in a fixed order through their own
 * writeTo, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Anchor2 extends ElementReader {
    /**
     * Unsigned 32-bit attribute values are held in longs so the full range up to 4294967295 fits;
     * for the four distances that top value itself means absent.
     */
    private long distTop;
    private long distBottom;
    private long distLeft;
    private long distRight;
    /**
     * Tri-state: -1 means the attribute was absent, 1 writes "1", and any other value writes "0";
     * hidden follows the same rule.
     */
    private byte simplePos;
    /**
     * Has no absent marker: it stays 0 unless read and is always written.
     */
    private long relativeHeight;
    /**
     * The plain booleans default to false and are always written, so a missing attribute comes
     * back as "0".
     */
    private boolean behindDoc;
    private boolean locked;
    private boolean layoutInCell;
    private byte hidden;
    private boolean allowOverlap;
    /**
     * writeTo calls simplePosition, positionH, positionV, extent, docPr and graphic without null
     * checks, so they must be set; effectExtent, wrapChoice and cNvGraphicFramePr may stay null
     * and are then skipped.
     */
    private Position2D simplePosition;
    private HorizontalPosition positionH;
    private VerticalPosition positionV;
    private ShapeExtent extent;
    private EffectExtent effectExtent;
    /**
     * Holds at most one wrap element: the name is one of table entries 15 to 19 and the value is
     * the matching type, which writeTo casts back by looking that name up.
     */
    private NamedElement wrapChoice;
    private ShapeNonVisualProperties docPr;
    private GraphicFrameNonVisualProperties cNvGraphicFramePr;
    private GraphicObject graphic;
    /**
     * Each name's position is the case number used in the constructor and writeTo, so inserting or
     * reordering names shifts every case. Index 4, simplePos, serves both the boolean attribute
     * and the child position element of the same name.
     */
    private static final NameIndex anchorAttributeNames = new NameIndex(
            "distT", "distB", "distL", "distR", "simplePos", "relativeHeight",
            "behindDoc", "locked", "layoutInCell", "hidden", "allowOverlap",
            "positionH", "positionV", "extent", "effectExtent", "wrapNone",
            "wrapSquare", "wrapTight", "wrapThrough", "wrapTopAndBottom",
            "docPr", "cNvGraphicFramePr", "graphic");

    public Anchor2(XmlReader r) {
        // The markers must be in place before reading so that attributes the reader does not
        // supply stay marked absent.
        this.resetDefaults();
        // Only indices 0 to 10 are attributes; any other name, child names included, falls through
        // to false.
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (Anchor2.anchorAttributeNames.indexOf(name)) {
                    case 0: {
                        // For example distT="114300" stores 114300, which writeTo emits again
                        // because it differs from 4294967295.
                        Anchor2.this.distTop = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 1: {
                        Anchor2.this.distBottom = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 2: {
                        Anchor2.this.distLeft = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 3: {
                        Anchor2.this.distRight = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 4: {
                        // ElementReader.parseBoolean yields the byte form kept for the tri-state
                        // fields, unlike NumberParser.parseBool used for the plain booleans.
                        Anchor2.this.simplePos = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 5: {
                        Anchor2.this.relativeHeight = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 6: {
                        Anchor2.this.behindDoc = NumberParser.parseBool(value);
                        return true;
                    }
                    case 7: {
                        Anchor2.this.locked = NumberParser.parseBool(value);
                        return true;
                    }
                    case 8: {
                        Anchor2.this.layoutInCell = NumberParser.parseBool(value);
                        return true;
                    }
                    case 9: {
                        Anchor2.this.hidden = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 10: {
                        Anchor2.this.allowOverlap = NumberParser.parseBool(value);
                        return true;
                    }
                }
                return false;
            }
        });
        // Children are matched by the reader's current local name; a repeated child replaces the
        // earlier object, so only the last one is kept.
        readChildren(r, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (Anchor2.anchorAttributeNames.indexOf(r.getLocalName())) {
                    // Same index 4 as the simplePos attribute; here the element is parsed as a
                    // position.
                    case 4: {
                        Anchor2.this.simplePosition = new Position2D(r);
                        break;
                    }
                    case 11: {
                        Anchor2.this.positionH = new HorizontalPosition(r);
                        break;
                    }
                    case 12: {
                        Anchor2.this.positionV = new VerticalPosition(r);
                        break;
                    }
                    case 13: {
                        Anchor2.this.extent = new ShapeExtent(r);
                        break;
                    }
                    case 14: {
                        Anchor2.this.effectExtent = new EffectExtent(r);
                        break;
                    }
                    // All five wrap kinds share wrapChoice, so the last wrap child read wins; the
                    // name given here must match the table for writeTo to find it again.
                    case 15: {
                        Anchor2.this.wrapChoice = new NamedElement("wrapNone", new EmptyMarkElement(r));
                        break;
                    }
                    case 16: {
                        Anchor2.this.wrapChoice = new NamedElement("wrapSquare", new WrapSquare(r));
                        break;
                    }
                    case 17: {
                        Anchor2.this.wrapChoice = new NamedElement("wrapTight", new WrapTextOptions(r));
                        break;
                    }
                    case 18: {
                        Anchor2.this.wrapChoice = new NamedElement("wrapThrough", new WrapTextSettings(r));
                        break;
                    }
                    case 19: {
                        Anchor2.this.wrapChoice = new NamedElement("wrapTopAndBottom", new EffectExtent2(r));
                        break;
                    }
                    case 20: {
                        Anchor2.this.docPr = new ShapeNonVisualProperties(r);
                        break;
                    }
                    case 21: {
                        Anchor2.this.cNvGraphicFramePr = new GraphicFrameNonVisualProperties(r);
                        break;
                    }
                    case 22: {
                        Anchor2.this.graphic = new GraphicObject(r);
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds the children that writeTo dereferences unconditionally; the optional ones stay null
     * and are left out on write.
     */
    public Anchor2() {
        this.resetDefaults();
        this.simplePosition = new Position2D();
        this.positionH = new HorizontalPosition();
        this.positionV = new VerticalPosition();
        this.extent = new ShapeExtent();
        this.docPr = new ShapeNonVisualProperties();
        this.graphic = new GraphicObject();
    }

    // 0xFFFFFFFF and -1 mark optional attributes as absent
    private void resetDefaults() {
        this.distTop = 0xFFFFFFFFL;
        this.distBottom = 0xFFFFFFFFL;
        this.distLeft = 0xFFFFFFFFL;
        this.distRight = 0xFFFFFFFFL;
        this.simplePos = -1;
        this.hidden = -1;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // This call, paired with endElement at the end, brackets the element; every attribute goes
        // out before the first child's writeTo.
        writer.writeAttribute(prefix, name, null);
        // Only the low 32 bits are compared, so the marker 0xFFFFFFFF, or a parsed 4294967295,
        // suppresses the attribute.
        if ((this.distTop & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distT", NumberParser.formatUInt32(this.distTop));
        }
        if ((this.distBottom & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distB", NumberParser.formatUInt32(this.distBottom));
        }
        if ((this.distLeft & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distL", NumberParser.formatUInt32(this.distLeft));
        }
        if ((this.distRight & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distR", NumberParser.formatUInt32(this.distRight));
        }
        // For example simplePos -1 writes nothing, 1 writes "1" and 0 writes "0".
        if (this.simplePos != -1) {
            writer.writeUriAttribute("simplePos", this.simplePos == 1 ? "1" : "0");
        }
        // relativeHeight and the four plain booleans are always written, using their defaults when
        // the source lacked them.
        writer.writeUriAttribute("relativeHeight", NumberParser.formatUInt32(this.relativeHeight));
        writer.writeUriAttribute("behindDoc", this.behindDoc ? "1" : "0");
        writer.writeUriAttribute("locked", this.locked ? "1" : "0");
        writer.writeUriAttribute("layoutInCell", this.layoutInCell ? "1" : "0");
        if (this.hidden != -1) {
            writer.writeUriAttribute("hidden", this.hidden == 1 ? "1" : "0");
        }
        writer.writeUriAttribute("allowOverlap", this.allowOverlap ? "1" : "0");
        // Children follow a fixed order regardless of read order; all use the wp prefix except
        // graphic, which uses a.
        this.simplePosition.writeTo("wp", writer, "simplePos");
        this.positionH.writeTo("wp", writer, "positionH");
        this.positionV.writeTo("wp", writer, "positionV");
        this.extent.writeTo("wp", writer, "extent");
        if (this.effectExtent != null) {
            this.effectExtent.writeTo("wp", writer, "effectExtent");
        }
        if (this.wrapChoice != null) {
            // The stored wrap name is looked up in the same table to choose the cast; a name
            // outside entries 15 to 19 writes nothing.
            switch (Anchor2.anchorAttributeNames.indexOf(this.wrapChoice.getName())) {
                case 15: {
                    ((EmptyMarkElement) this.wrapChoice.getValue()).writeTo("wp", writer, this.wrapChoice.getName());
                    break;
                }
                case 16: {
                    ((WrapSquare) this.wrapChoice.getValue()).writeTo("wp", writer, this.wrapChoice.getName());
                    break;
                }
                case 17: {
                    ((WrapTextOptions) this.wrapChoice.getValue()).writeTo("wp", writer, this.wrapChoice.getName());
                    break;
                }
                case 18: {
                    ((WrapTextSettings) this.wrapChoice.getValue()).writeTo("wp", writer, this.wrapChoice.getName());
                    break;
                }
                case 19: {
                    ((EffectExtent2) this.wrapChoice.getValue()).writeTo("wp", writer, this.wrapChoice.getName());
                }
            }
        }
        this.docPr.writeTo("wp", writer, "docPr");
        if (this.cNvGraphicFramePr != null) {
            this.cNvGraphicFramePr.writeTo("wp", writer, "cNvGraphicFramePr");
        }
        this.graphic.writeTo("a", writer, "graphic");
        writer.endElement();
    }
}
