/*
 * Reads and writes a paragraph-properties element. Its attributes cover margins, level, indent,
 * alignment, default tab size and four line-break or direction flags. Its child elements cover
 * spacing, bullet color, size, font and type, tab stops, default run properties and an extension
 * list. The reading constructor fills the fields from an XmlReader, while the no-argument
 * constructor plus the setters and add* methods build the same state by hand. Every scalar starts
 * at a sentinel in resetFields, and writeTo omits any field still at its sentinel or null. Each
 * bullet slot holds a NamedElement whose stored name tells writeTo which concrete class to cast
 * its value to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class ParagraphProperties2 extends ElementReader {
    /**
     * Lengths (marginLeft, marginRight, indent, defaultTabSize) are held in points, and NaN means
     * not set.
     */
    private double marginLeft;
    private double marginRight;
    /**
     * -1 means no level was read or set, and the lvl attribute is then left out.
     */
    private int level;
    private double indent;
    /**
     * Alignment code from TextAlignmentValues; 0 is the unset sentinel, so a code of 0 is never
     * written.
     */
    private int alignment;
    private double defaultTabSize;
    /**
     * The byte flags rtl, eastAsianLineBreak, latinLineBreak and hangingPunctuation are tri-state:
     * -1 is unset and omitted, 1 is written as "1", and any other value is written as "0".
     */
    private byte rtl;
    private byte eastAsianLineBreak;
    /**
     * Font alignment code from ShapeAnimationBase; -1 means unset.
     */
    private int fontAlignment;
    private byte latinLineBreak;
    private byte hangingPunctuation;
    /**
     * Child elements stay null until read or added, and writeTo skips null ones.
     */
    private TextSpacing lineSpacing;
    private TextSpacing spaceBefore;
    private TextSpacing spaceAfter;
    /**
     * Each bullet slot is a NamedElement pairing an element name with its value object; the name,
     * such as buClrTx or buClr, is what writeTo uses to choose the cast.
     */
    private NamedElement bulletColor;
    private NamedElement bulletSize;
    private NamedElement bulletFont;
    private NamedElement bulletType;
    private TabList tabList;
    private DefaultRunProperties defaultRunProperties;
    private ExtensionList3 extensionList;

    /**
     * One table serves two lookups. Indexes 0 to 10 are attribute names used by the attribute
     * handler, and 11 to 27 are child element names used by the child handler, writeTo and the
     * add* methods. Inserting or reordering a name shifts every case number after it.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("marL", "marR", "lvl", "indent", "algn", "defTabSz",
            "rtl", "eaLnBrk", "fontAlgn", "latinLnBrk", "hangingPunct", "lnSpc", "spcBef", "spcAft", "buClrTx", "buClr",
            "buSzTx", "buSzPct", "buSzPts", "buFontTx", "buFont", "buNone", "buAutoNum", "buChar", "buBlip", "tabLst",
            "defRPr", "extLst");

    /**
     * Fields are reset first so anything absent from the XML keeps its sentinel; attributes are
     * read before child elements.
     */
    public ParagraphProperties2(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            // Returns true only for the attribute names at indexes 0 to 10; any other name returns
            // false.
            @Override
            public boolean handle(String name, String value) {
                // Lengths are read as EMUs and kept in points (12700 EMUs per point).
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        // Example: marL="457200" gives 457200 / 12700 = 36 points.
                        ParagraphProperties2.this.marginLeft = NumberParser.parseInt64(value) / 12700.0D;
                        return true;
                    case 1:
                        ParagraphProperties2.this.marginRight = NumberParser.parseInt64(value) / 12700.0D;
                        return true;
                    case 2:
                        ParagraphProperties2.this.level = NumberParser.parseInt32(value);
                        return true;
                    case 3:
                        ParagraphProperties2.this.indent = NumberParser.parseInt64(value) / 12700.0D;
                        return true;
                    case 4:
                        ParagraphProperties2.this.alignment = TextAlignmentValues.parseTextAlignment(value);
                        return true;
                    case 5:
                        // Unlike the other lengths, defTabSz is parsed as a double; "914400" gives
                        // 72 points.
                        ParagraphProperties2.this.defaultTabSize = NumberParser.parseDouble(value) / 12700.0D;
                        return true;
                    case 6:
                        // parseBoolean yields the byte stored in the tri-state flag.
                        ParagraphProperties2.this.rtl = parseBoolean(value);
                        return true;
                    case 7:
                        ParagraphProperties2.this.eastAsianLineBreak = parseBoolean(value);
                        return true;
                    case 8:
                        ParagraphProperties2.this.fontAlignment = ShapeAnimationBase.parseFontAlignment(value);
                        return true;
                    case 9:
                        ParagraphProperties2.this.latinLineBreak = parseBoolean(value);
                        return true;
                    case 10:
                        ParagraphProperties2.this.hangingPunctuation = parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            // Every case replaces its field. If an element repeats, or two alternatives for the
            // same bullet slot both appear, only the last one read is kept.
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // The switch looks at reader.getLocalName(); childReader is not used.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 11:
                        ParagraphProperties2.this.lineSpacing = new TextSpacing(reader);
                        break;
                    case 12:
                        ParagraphProperties2.this.spaceBefore = new TextSpacing(reader);
                        break;
                    case 13:
                        ParagraphProperties2.this.spaceAfter = new TextSpacing(reader);
                        break;
                    case 14:
                        // Cases 14 and 15 are alternatives for the single bulletColor slot, and
                        // the name stored here is what writeTo later uses to cast to
                        // BulletColorFollowText or ColorChoice2.
                        ParagraphProperties2.this.bulletColor = new NamedElement("buClrTx",
                                new BulletColorFollowText(reader));
                        break;
                    case 15:
                        ParagraphProperties2.this.bulletColor = new NamedElement("buClr", new ColorChoice2(reader));
                        break;
                    case 16:
                        // Cases 16 to 18 share the bulletSize slot; the last one read wins.
                        ParagraphProperties2.this.bulletSize = new NamedElement("buSzTx",
                                new BulletSizeFollowText(reader));
                        break;
                    case 17:
                        ParagraphProperties2.this.bulletSize = new NamedElement("buSzPct",
                                new BulletSizePercent(reader));
                        break;
                    case 18:
                        ParagraphProperties2.this.bulletSize = new NamedElement("buSzPts",
                                new BulletSizePoints(reader));
                        break;
                    case 19:
                        // Cases 19 and 20 share the bulletFont slot.
                        ParagraphProperties2.this.bulletFont = new NamedElement("buFontTx",
                                new BulletFontFollowText(reader));
                        break;
                    case 20:
                        ParagraphProperties2.this.bulletFont = new NamedElement("buFont", new TypefaceElement(reader));
                        break;
                    case 21:
                        // Cases 21 to 24 share the bulletType slot.
                        ParagraphProperties2.this.bulletType = new NamedElement("buNone", new BulletNone(reader));
                        break;
                    case 22:
                        ParagraphProperties2.this.bulletType = new NamedElement("buAutoNum",
                                new AutoNumberBullet(reader));
                        break;
                    case 23:
                        ParagraphProperties2.this.bulletType = new NamedElement("buChar", new BulletChar(reader));
                        break;
                    case 24:
                        ParagraphProperties2.this.bulletType = new NamedElement("buBlip", new BlipFill2(reader));
                        break;
                    case 25:
                        ParagraphProperties2.this.tabList = new TabList(reader);
                        break;
                    case 26:
                        ParagraphProperties2.this.defaultRunProperties = new DefaultRunProperties(reader);
                        break;
                    case 27:
                        ParagraphProperties2.this.extensionList = new ExtensionList3(reader);
                        break;
                    // Names outside 11 to 27 return false and leave every field unchanged.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds an instance with all sentinels and no children, ready for the setters and add*
     * methods.
     */
    public ParagraphProperties2() {
        resetFields();
    }

    /**
     * These sentinels mean "omit" to writeTo: NaN for lengths, -1 for level, fontAlignment and the
     * byte flags, and 0 for alignment. Child fields are not touched here and stay null.
     */
    private void resetFields() {
        this.marginLeft = Double.NaN;
        this.marginRight = Double.NaN;
        this.level = -1;
        this.indent = Double.NaN;
        this.alignment = 0;
        this.defaultTabSize = Double.NaN;
        this.rtl = -1;
        this.eastAsianLineBreak = -1;
        this.fontAlignment = -1;
        this.latinLineBreak = -1;
        this.hangingPunctuation = -1;
    }

    /**
     * Begins the element named by prefix and localName, then writes every set attribute, then the
     * children, then ends the element. Attributes are written before any child because the
     * children write their own elements. Children always use prefix "a" whatever prefix is passed.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (!FloatUtil.isNaN(this.marginLeft)) {
            // Points are converted back to EMUs and rounded: 36 points gives 36 × 12700 = 457200,
            // and 0.5 points gives 6350.
            writer.writeUriAttribute("marL", NumberParser.formatDouble(ValueConverter.toDouble(
                    IndexMath.round(this.marginLeft * 12700.0D), 14)));
        }
        if (!FloatUtil.isNaN(this.marginRight)) {
            writer.writeUriAttribute("marR", NumberParser.formatDouble(ValueConverter.toDouble(
                    IndexMath.round(this.marginRight * 12700.0D), 14)));
        }
        // Level 0 is written; only -1 is skipped.
        if (this.level != -1) {
            writer.writeUriAttribute("lvl", NumberParser.formatInteger(this.level));
        }
        if (!FloatUtil.isNaN(this.indent)) {
            writer.writeUriAttribute("indent", NumberParser.formatDouble(ValueConverter.toDouble(
                    IndexMath.round(this.indent * 12700.0D), 14)));
        }
        // Skipped when alignment is the 0 sentinel.
        if (this.alignment != 0) {
            writer.writeUriAttribute("algn", TextAlignmentValues.formatTextAlignment(this.alignment));
        }
        if (!FloatUtil.isNaN(this.defaultTabSize)) {
            writer.writeUriAttribute("defTabSz", NumberParser.formatDouble(ValueConverter.toDouble(
                    IndexMath.round(this.defaultTabSize * 12700.0D), 14)));
        }
        if (this.rtl != -1) {
            // Values such as 0 or 2 are both written as "0".
            writer.writeUriAttribute("rtl", (this.rtl == 1) ? "1" : "0");
        }
        if (this.eastAsianLineBreak != -1) {
            writer.writeUriAttribute("eaLnBrk", (this.eastAsianLineBreak == 1) ? "1" : "0");
        }
        if (this.fontAlignment != -1) {
            writer.writeUriAttribute("fontAlgn", ShapeAnimationBase.formatFontAlignment(this.fontAlignment));
        }
        if (this.latinLineBreak != -1) {
            writer.writeUriAttribute("latinLnBrk", (this.latinLineBreak == 1) ? "1" : "0");
        }
        if (this.hangingPunctuation != -1) {
            writer.writeUriAttribute("hangingPunct", (this.hangingPunctuation == 1) ? "1" : "0");
        }

        // Children are written in this fixed order, whatever order they were read or added in.
        if (this.lineSpacing != null) {
            this.lineSpacing.writeTo("a", writer, "lnSpc");
        }
        if (this.spaceBefore != null) {
            this.spaceBefore.writeTo("a", writer, "spcBef");
        }
        if (this.spaceAfter != null) {
            this.spaceAfter.writeTo("a", writer, "spcAft");
        }
        if (this.bulletColor != null) {
            // The stored name picks the cast. A name matching neither 14 nor 15 writes nothing,
            // and a value whose class does not match its name fails the cast with
            // ClassCastException.
            switch (ATTRIBUTE_NAMES.indexOf(this.bulletColor.getName())) {
                case 14:
                    ((BulletColorFollowText) this.bulletColor.getValue()).writeTo("a",
                            writer, this.bulletColor.getName());
                    break;
                case 15:
                    ((ColorChoice2) this.bulletColor.getValue()).writeTo("a",
                            writer, this.bulletColor.getName());
                    break;
            }
        }
        if (this.bulletSize != null) {
            // Same name-driven cast for the three bullet size alternatives (16 to 18).
            switch (ATTRIBUTE_NAMES.indexOf(this.bulletSize.getName())) {
                case 16:
                    ((BulletSizeFollowText) this.bulletSize.getValue()).writeTo(
                            "a", writer, this.bulletSize.getName());
                    break;
                case 17:
                    ((BulletSizePercent) this.bulletSize.getValue()).writeTo(
                            "a", writer, this.bulletSize.getName());
                    break;
                case 18:
                    ((BulletSizePoints) this.bulletSize.getValue()).writeTo("a",
                            writer, this.bulletSize.getName());
                    break;
            }
        }
        if (this.bulletFont != null) {
            // Same name-driven cast for the two bullet font alternatives (19 and 20).
            switch (ATTRIBUTE_NAMES.indexOf(this.bulletFont.getName())) {
                case 19:
                    ((BulletFontFollowText) this.bulletFont.getValue()).writeTo("a",
                            writer, this.bulletFont.getName());
                    break;
                case 20:
                    ((TypefaceElement) this.bulletFont.getValue()).writeTo("a", writer,
                            this.bulletFont.getName());
                    break;
            }
        }
        if (this.bulletType != null) {
            // Same name-driven cast for the four bullet type alternatives (21 to 24).
            switch (ATTRIBUTE_NAMES.indexOf(this.bulletType.getName())) {
                case 21:
                    ((BulletNone) this.bulletType.getValue()).writeTo("a", writer,
                            this.bulletType.getName());
                    break;
                case 22:
                    ((AutoNumberBullet) this.bulletType.getValue()).writeTo("a",
                            writer, this.bulletType.getName());
                    break;
                case 23:
                    ((BulletChar) this.bulletType.getValue()).writeTo("a", writer,
                            this.bulletType.getName());
                    break;
                case 24:
                    ((BlipFill2) this.bulletType.getValue()).writeTo("a", writer,
                            this.bulletType.getName());
                    break;
            }
        }
        if (this.tabList != null) {
            this.tabList.writeTo("a", writer, "tabLst");
        }
        if (this.defaultRunProperties != null) {
            this.defaultRunProperties.writeTo("a", writer, "defRPr");
        }
        if (this.extensionList != null) {
            this.extensionList.writeTo("a", writer, "extLst");
        }

        // Ends the element begun at the top of writeTo.
        writer.writeEndElement();
    }

    /**
     * Creates an empty lnSpc child for the caller to fill. It throws if one already exists,
     * whether it was read from XML or added before, so a second call cannot replace it.
     */
    public final TextSpacing addLineSpacing() {
        if (this.lineSpacing != null) {
            throw new Exception("Only one <lnSpc> element can be added.");
        }

        this.lineSpacing = new TextSpacing();
        return this.lineSpacing;
    }

    /**
     * Same single-instance rule as addLineSpacing, for spcBef.
     */
    public final TextSpacing addSpaceBefore() {
        if (this.spaceBefore != null) {
            throw new Exception("Only one <spcBef> element can be added.");
        }

        this.spaceBefore = new TextSpacing();
        return this.spaceBefore;
    }

    /**
     * Same single-instance rule, for spcAft.
     */
    public final TextSpacing addSpaceAfter() {
        if (this.spaceAfter != null) {
            throw new Exception("Only one <spcAft> element can be added.");
        }

        this.spaceAfter = new TextSpacing();
        return this.spaceAfter;
    }

    /**
     * Same single-instance rule, for tabLst; the returned list starts empty.
     */
    public final TabList addTabList() {
        if (this.tabList != null) {
            throw new Exception("Only one <tabLst> element can be added.");
        }

        this.tabList = new TabList();
        return this.tabList;
    }

    /**
     * Same single-instance rule, for defRPr.
     */
    public final DefaultRunProperties addDefaultRunProperties() {
        if (this.defaultRunProperties != null) {
            throw new Exception("Only one <defRPr> element can be added.");
        }

        this.defaultRunProperties = new DefaultRunProperties();
        return this.defaultRunProperties;
    }

    /**
     * The slot is checked before the name, so an occupied slot throws even for a valid name. Only
     * "buNone", "buAutoNum", "buChar" and "buBlip" are accepted. Names of other slots, such as
     * "buClr", reach the default case and throw "Wrong element: buClr".
     */
    public final NamedElement addBulletType(String name) {
        if (this.bulletType != null) {
            throw new Exception("TextBullet already is initialized.");
        }

        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 21:
                this.bulletType = new NamedElement("buNone", new BulletNone());
                break;
            case 22:
                this.bulletType = new NamedElement("buAutoNum", new AutoNumberBullet());
                break;
            case 23:
                this.bulletType = new NamedElement("buChar", new BulletChar());
                break;
            case 24:
                this.bulletType = new NamedElement("buBlip", new BlipFill2());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.bulletType;
    }

    /**
     * Accepts only "buClrTx" or "buClr" and throws if a bullet color is already present.
     */
    public final NamedElement addBulletColor(String name) {
        if (this.bulletColor != null) {
            throw new Exception("TextBulletColor already is initialized.");
        }

        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 14:
                this.bulletColor = new NamedElement("buClrTx", new BulletColorFollowText());
                break;
            case 15:
                this.bulletColor = new NamedElement("buClr", new ColorChoice2());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.bulletColor;
    }

    /**
     * Accepts only "buSzTx", "buSzPct" or "buSzPts" and throws if a bullet size is already
     * present.
     */
    public final NamedElement addBulletSize(String name) {
        if (this.bulletSize != null) {
            throw new Exception("TextBulletSize already is initialized.");
        }

        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 16:
                this.bulletSize = new NamedElement("buSzTx", new BulletSizeFollowText());
                break;
            case 17:
                this.bulletSize = new NamedElement("buSzPct", new BulletSizePercent());
                break;
            case 18:
                this.bulletSize = new NamedElement("buSzPts", new BulletSizePoints());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.bulletSize;
    }

    /**
     * Accepts only "buFontTx" or "buFont" and throws if a bullet font is already present.
     */
    public final NamedElement addBulletFont(String name) {
        if (this.bulletFont != null) {
            throw new Exception("TextBulletTypeface already is initialized.");
        }

        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 19:
                this.bulletFont = new NamedElement("buFontTx", new BulletFontFollowText());
                break;
            case 20:
                this.bulletFont = new NamedElement("buFont", new TypefaceElement());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.bulletFont;
    }

    /**
     * Getters return the raw stored value, including sentinels, so callers must check for NaN, -1
     * or 0 themselves.
     */
    public final double getMarginLeft() {
        return this.marginLeft;
    }

    /**
     * Takes points. Setting NaN clears the value so that writeTo omits marL.
     */
    public final void setMarginLeft(double value) {
        this.marginLeft = value;
    }

    public final double getMarginRight() {
        return this.marginRight;
    }

    public final void setMarginRight(double value) {
        this.marginRight = value;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Setting -1 clears the level.
     */
    public final void setLevel(int value) {
        this.level = value;
    }

    public final double getIndent() {
        return this.indent;
    }

    public final void setIndent(double value) {
        this.indent = value;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    /**
     * Setting 0 clears the alignment.
     */
    public final void setAlignment(int value) {
        this.alignment = value;
    }

    public final double getDefaultTabSize() {
        return this.defaultTabSize;
    }

    public final void setDefaultTabSize(double value) {
        this.defaultTabSize = value;
    }

    public final byte getRtl() {
        return this.rtl;
    }

    /**
     * Pass -1 to clear, 1 for "1", and anything else for "0".
     */
    public final void setRtl(byte value) {
        this.rtl = value;
    }

    public final byte getEastAsianLineBreak() {
        return this.eastAsianLineBreak;
    }

    public final void setEastAsianLineBreak(byte value) {
        this.eastAsianLineBreak = value;
    }

    public final int getFontAlignment() {
        return this.fontAlignment;
    }

    public final void setFontAlignment(int value) {
        this.fontAlignment = value;
    }

    public final byte getLatinLineBreak() {
        return this.latinLineBreak;
    }

    public final void setLatinLineBreak(byte value) {
        this.latinLineBreak = value;
    }

    public final byte getHangingPunctuation() {
        return this.hangingPunctuation;
    }

    public final void setHangingPunctuation(byte value) {
        this.hangingPunctuation = value;
    }

    /**
     * Child getters return null when the element was neither read nor added.
     */
    public final TextSpacing getLineSpacing() {
        return this.lineSpacing;
    }

    public final TextSpacing getSpaceBefore() {
        return this.spaceBefore;
    }

    public final TextSpacing getSpaceAfter() {
        return this.spaceAfter;
    }

    public final NamedElement getBulletColor() {
        return this.bulletColor;
    }

    public final NamedElement getBulletSize() {
        return this.bulletSize;
    }

    public final NamedElement getBulletFont() {
        return this.bulletFont;
    }

    public final NamedElement getBulletType() {
        return this.bulletType;
    }

    public final TabList getTabList() {
        return this.tabList;
    }

    public final DefaultRunProperties getDefaultRunProperties() {
        return this.defaultRunProperties;
    }

}
