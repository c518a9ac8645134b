/*
 * Reads an inline drawing element, made of four optional distance attributes and its extent,
 * effectExtent, docPr, cNvGraphicFramePr and graphic children, and writes it back. It follows the
 * same pattern as Anchor2 without positioning or wrap data. Absence markers are set first, then
 * attributes and children are parsed by name through one table. writeTo emits the distances that
 * are set, then the children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Inline extends ElementReader {
    /**
     * Unsigned 32-bit distances held in longs; 4294967295 marks absent, so that value itself is
     * never written back.
     */
    private long distTop;
    private long distBottom;
    private long distLeft;
    private long distRight;
    /**
     * extent, docPr and graphic are called in writeTo without null checks, so they must be
     * present; effectExtent and cNvGraphicFramePr may be null.
     */
    private ShapeExtent extent;
    private EffectExtent effectExtent;
    private ShapeNonVisualProperties docPr;
    private GraphicFrameNonVisualProperties cNvGraphicFramePr;
    private GraphicObject graphic;
    /**
     * Indices 0 to 3 are attributes and 4 to 8 are children; the switch cases depend on this
     * order.
     */
    private static final NameIndex inlineAttributeNames = new NameIndex("distT", "distB", "distL", "distR", "extent", "effectExtent", "docPr", "cNvGraphicFramePr", "graphic");

    public Inline(XmlReader r) {
        // The markers go in before parsing so that distances never read stay absent.
        this.resetDefaults();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (Inline.inlineAttributeNames.indexOf(name)) {
                    case 0: {
                        // For example distL="114300" stores 114300, which is written back as
                        // distL="114300".
                        Inline.this.distTop = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 1: {
                        Inline.this.distBottom = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 2: {
                        Inline.this.distLeft = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 3: {
                        Inline.this.distRight = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(r, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A repeated child replaces the earlier one; names outside indices 4 to 8 are not
                // stored.
                switch (Inline.inlineAttributeNames.indexOf(r.getLocalName())) {
                    case 4: {
                        Inline.this.extent = new ShapeExtent(r);
                        break;
                    }
                    case 5: {
                        Inline.this.effectExtent = new EffectExtent(r);
                        break;
                    }
                    case 6: {
                        Inline.this.docPr = new ShapeNonVisualProperties(r);
                        break;
                    }
                    case 7: {
                        Inline.this.cNvGraphicFramePr = new GraphicFrameNonVisualProperties(r);
                        break;
                    }
                    case 8: {
                        Inline.this.graphic = new GraphicObject(r);
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Inline() {
        // Builds the children writeTo needs; the optional ones stay null.
        this.resetDefaults();
        this.extent = new ShapeExtent();
        this.docPr = new ShapeNonVisualProperties();
        this.graphic = new GraphicObject();
    }

    // 0xFFFFFFFF marks an optional distance as absent
    private void resetDefaults() {
        this.distTop = 0xFFFFFFFFL;
        this.distBottom = 0xFFFFFFFFL;
        this.distLeft = 0xFFFFFFFFL;
        this.distRight = 0xFFFFFFFFL;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Masking to 32 bits compares against the marker, so an unset distT, still 0xFFFFFFFF, is
        // omitted.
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
        // Children go out in this fixed order after all attributes; graphic uses the prefix a and
        // the rest use wp.
        this.extent.writeTo("wp", writer, "extent");
        if (this.effectExtent != null) {
            this.effectExtent.writeTo("wp", writer, "effectExtent");
        }
        this.docPr.writeTo("wp", writer, "docPr");
        if (this.cNvGraphicFramePr != null) {
            this.cNvGraphicFramePr.writeTo("wp", writer, "cNvGraphicFramePr");
        }
        this.graphic.writeTo("a", writer, "graphic");
        writer.endElement();
    }
}
