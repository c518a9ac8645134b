/*
 * Holds one cell-format record and converts it between XML and fields: five numeric ids, two plain
 * flags, six three-state apply flags and optional alignment, protection and extension-list
 * children. The reader constructor first resets every field to its not-set value. It then fills
 * attributes through one handler and child elements through another, both choosing the field by
 * its position in a single shared name table. writeTo emits the fields back in table order,
 * omitting each one still at its not-set value, and ends the element after the children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameSwitch;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellXf extends ElementReader {
    /**
     * The ids are held in long so the whole unsigned 32-bit range fits; writeTo compares only
     * their low 32 bits against the not-set value.
     */
    private long numFmtId;
    private long fontId;
    private long fillId;
    private long borderId;
    private long xfId;
    /**
     * Plain flags: writeTo emits these only when true, so false and absent produce the same
     * output.
     */
    private boolean quotePrefix;
    private boolean pivotButton;
    /**
     * Three-state flags: -1 is not set and is omitted, 1 writes "1", and any other value writes
     * "0".
     */
    private byte applyNumberFormat;
    private byte applyFont;
    private byte applyFill;
    private byte applyBorder;
    private byte applyAlignment;
    private byte applyProtection;
    /**
     * Optional children; null leaves the matching element out of the output.
     */
    private CellAlignmentElement alignment;
    private Protection protection;
    private ExtensionList2 extLst;

    /**
     * A fresh instance has every id and apply flag not set, so writeTo on it produces an element
     * with no attributes and no children.
     */
    public CellXf() {
        initDefaults();
    }


    // 4294967295L for the ids and -1 for the apply flags mean "not set"
    private void initDefaults() {
        numFmtId = 4294967295L;
        fontId = 4294967295L;
        fillId = 4294967295L;
        borderId = 4294967295L;
        xfId = 4294967295L;
        quotePrefix = false;
        pivotButton = false;
        applyNumberFormat = -1;
        applyFont = -1;
        applyFill = -1;
        applyBorder = -1;
        applyAlignment = -1;
        applyProtection = -1;
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Opens the element under the given prefix and name; it pairs with endElement at the end,
        // and every attribute is written before any child element.
        writer.writeAttribute(prefix, name, null);
        // The mask keeps the low 32 bits before comparing. For example, 4294967295L is skipped, 0
        // is written as "0", and a long above 32 bits whose low half is all ones is skipped too.
        if ((numFmtId & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("numFmtId", NumberParser.formatUnsigned(numFmtId));
        }

        if ((fontId & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("fontId", NumberParser.formatUnsigned(fontId));
        }

        if ((fillId & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("fillId", NumberParser.formatUnsigned(fillId));
        }

        if ((borderId & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("borderId", NumberParser.formatUnsigned(borderId));
        }

        if ((xfId & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("xfId", NumberParser.formatUnsigned(xfId));
        }

        if (quotePrefix) {
            writer.writeUriAttribute("quotePrefix", quotePrefix ? "1" : "0");
        }

        if (pivotButton) {
            writer.writeUriAttribute("pivotButton", pivotButton ? "1" : "0");
        }

        // Example: applyNumberFormat 1 writes "1", 0 writes "0", and -1 writes nothing.
        if (applyNumberFormat != -1) {
            writer.writeUriAttribute("applyNumberFormat", applyNumberFormat == 1 ? "1" : "0");
        }

        if (applyFont != -1) {
            writer.writeUriAttribute("applyFont", applyFont == 1 ? "1" : "0");
        }

        if (applyFill != -1) {
            writer.writeUriAttribute("applyFill", applyFill == 1 ? "1" : "0");
        }

        if (applyBorder != -1) {
            writer.writeUriAttribute("applyBorder", applyBorder == 1 ? "1" : "0");
        }

        if (applyAlignment != -1) {
            writer.writeUriAttribute("applyAlignment", applyAlignment == 1 ? "1" : "0");
        }

        if (applyProtection != -1) {
            writer.writeUriAttribute("applyProtection", applyProtection == 1 ? "1" : "0");
        }

        // Children follow in the order alignment, protection, extLst, each under the fixed "ssml"
        // prefix rather than the prefix passed in.
        if (alignment != null) {
            alignment.writeTo("ssml", writer, "alignment");
        }

        if (protection != null) {
            protection.writeTo("ssml", writer, "protection");
        }

        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }

        writer.endElement();
    }

    /**
     * One table serves both handlers. Positions 0–12 are attribute names and 13–15 are child
     * element names, so the case numbers in the reader constructor depend on this exact order;
     * inserting or reordering a name shifts them.
     */
    private static final NameSwitch ATTRIBUTE_NAMES =
            new NameSwitch("numFmtId", "fontId", "fillId", "borderId", "xfId", "quotePrefix", "pivotButton",
                    "applyNumberFormat", "applyFont", "applyFill", "applyBorder", "applyAlignment",
                    "applyProtection", "alignment", "protection", "extLst");


    public CellXf(XmlReader reader) {
        // Defaults are set first, so any attribute missing from the input keeps its not-set value.
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Each recognised attribute is parsed into its field and reported as handled. Ids
                // go through the unsigned parser, quotePrefix and pivotButton through parseFlag
                // into booleans, and the apply flags through parseBoolean into the three-state
                // byte.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        numFmtId = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 1:
                        fontId = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 2:
                        fillId = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 3:
                        borderId = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 4:
                        xfId = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 5:
                        quotePrefix = NumberParser.parseFlag(value);
                        return true;
                    case 6:
                        pivotButton = NumberParser.parseFlag(value);
                        return true;
                    case 7:
                        applyNumberFormat = ElementReader.parseBoolean(value);
                        return true;
                    case 8:
                        applyFont = ElementReader.parseBoolean(value);
                        return true;
                    case 9:
                        applyFill = ElementReader.parseBoolean(value);
                        return true;
                    case 10:
                        applyBorder = ElementReader.parseBoolean(value);
                        return true;
                    case 11:
                        applyAlignment = ElementReader.parseBoolean(value);
                        return true;
                    case 12:
                        applyProtection = ElementReader.parseBoolean(value);
                        return true;
                }
                // Child element names at positions 13–15, and any name not in the table, end up
                // here and are reported as not handled.
                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Dispatches on the outer reader's current local name, and each child object is
                // built from that same reader; names at positions 0–12 fall to default.
                switch (CellXf.ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 13:
                        alignment = new CellAlignmentElement(reader);
                        break;
                    case 14:
                        protection = new Protection(reader);
                        break;
                    case 15:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }


    /**
     * Passing null removes the alignment child from what writeTo emits.
     */
    public final void setAlignment(CellAlignmentElement value) {
        this.alignment = value;
    }


    public final void setProtection(Protection value) {
        this.protection = value;
    }


    public final void setExtLst(ExtensionList2 value) {
        this.extLst = value;
    }


    public final long getNumFmtId() {
        return numFmtId;
    }


    /**
     * Stored as given. Setting 4294967295L, or any value whose low 32 bits are all set, makes
     * writeTo omit numFmtId again.
     */
    public final void setNumFmtId(long value) {
        this.numFmtId = value;
    }


    public final long getFontId() {
        return fontId;
    }


    public final void setFontId(long value) {
        this.fontId = value;
    }


    public final long getFillId() {
        return fillId;
    }


    public final void setFillId(long value) {
        this.fillId = value;
    }


    public final long getBorderId() {
        return borderId;
    }


    public final void setBorderId(long value) {
        this.borderId = value;
    }


    public final long getXfId() {
        return xfId;
    }


    public final void setXfId(long value) {
        this.xfId = value;
    }


    public final boolean getQuotePrefix() {
        return quotePrefix;
    }


    public final void setQuotePrefix(boolean value) {
        this.quotePrefix = value;
    }


    public final boolean getPivotButton() {
        return pivotButton;
    }


    public final void setPivotButton(boolean value) {
        this.pivotButton = value;
    }


    public final byte getApplyNumberFormat() {
        return applyNumberFormat;
    }


    /**
     * Takes the three-state byte directly: -1 clears the attribute, 1 is written as "1", and
     * anything else as "0".
     */
    public final void setApplyNumberFormat(byte value) {
        this.applyNumberFormat = value;
    }


    public final byte getApplyFont() {
        return applyFont;
    }


    public final void setApplyFont(byte value) {
        this.applyFont = value;
    }


    public final byte getApplyFill() {
        return applyFill;
    }


    public final void setApplyFill(byte value) {
        this.applyFill = value;
    }


    public final byte getApplyBorder() {
        return applyBorder;
    }


    public final void setApplyBorder(byte value) {
        this.applyBorder = value;
    }


    public final byte getApplyAlignment() {
        return applyAlignment;
    }


    public final void setApplyAlignment(byte value) {
        this.applyAlignment = value;
    }


    public final byte getApplyProtection() {
        return applyProtection;
    }


    public final void setApplyProtection(byte value) {
        this.applyProtection = value;
    }


    public final CellAlignmentElement getAlignment() {
        return alignment;
    }


    public final Protection getProtection() {
        return protection;
    }


    public final ExtensionList2 getExtLst() {
        return extLst;
    }
}
