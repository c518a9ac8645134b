/*
 * Reads a square wrap element, holding the wrapText mode, four optional distances and an optional
 * effectExtent child, and writes them back. Parsing sets absence markers first and then fills
 * fields by name from one table. writeTo emits the mode, the distances that are set, and the
 * child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WrapSquare extends ElementReader {
    /**
     * Value from WrapTextConverter.parse; it defaults to 0 and is always written through
     * WrapTextConverter.format.
     */
    private int wrapText;
    /**
     * Unsigned 32-bit distances held in longs, with 4294967295 meaning absent.
     */
    private long distTop;
    private long distBottom;
    private long distLeft;
    private long distRight;
    private EffectExtent effectExtent;
    /**
     * Indices 0 to 4 are attribute names and index 5 is the only child name.
     */
    private static final NameIndex wrapSquareAttributeNames = new NameIndex("wrapText", "distT", "distB", "distL", "distR", "effectExtent");

    public WrapSquare(XmlReader r) {
        // The markers go in before parsing so that distances the element lacks stay absent.
        this.resetDefaults();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (WrapSquare.wrapSquareAttributeNames.indexOf(name)) {
                    case 0: {
                        WrapSquare.this.wrapText = WrapTextConverter.parse(value);
                        return true;
                    }
                    case 1: {
                        WrapSquare.this.distTop = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 2: {
                        WrapSquare.this.distBottom = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 3: {
                        WrapSquare.this.distLeft = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 4: {
                        WrapSquare.this.distRight = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(r, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only an effectExtent child is kept; a repeated one replaces the earlier, and any
                // other child returns false.
                switch (WrapSquare.wrapSquareAttributeNames.indexOf(r.getLocalName())) {
                    case 5: {
                        WrapSquare.this.effectExtent = new EffectExtent(r);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public WrapSquare() {
        this.resetDefaults();
    }

    // 0xFFFFFFFF marks an optional distance as absent
    private void resetDefaults() {
        this.wrapText = 0;
        this.distTop = 0xFFFFFFFFL;
        this.distBottom = 0xFFFFFFFFL;
        this.distLeft = 0xFFFFFFFFL;
        this.distRight = 0xFFFFFFFFL;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // wrapText goes out first and unconditionally, so an element read without it comes back
        // with the format of 0.
        writer.writeUriAttribute("wrapText", WrapTextConverter.format(this.wrapText));
        // For example distT read as 0 is written as 0, while an unset distT, still 0xFFFFFFFF, is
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
        // The child is written only after every attribute, and only if one was read.
        if (this.effectExtent != null) {
            this.effectExtent.writeTo("wp", writer, "effectExtent");
        }
        writer.endElement();
    }
}
