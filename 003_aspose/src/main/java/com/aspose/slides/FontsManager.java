package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The fonts of a presentation: its font table (the fonts its text names), the fonts embedded in
 * it, and the font substitution rules (source font name to replacement name) used when it is
 * rendered. Embedded fonts are written as Embedded OpenType data; a font marked subset is first
 * cut down to the glyphs of the text on the slides being saved.
 */
public final class FontsManager {

    private final Presentation presentation;
    private final FontTable fontTable;
    private final EmbeddedFontCollection embeddedFonts = new EmbeddedFontCollection();
    private IGenericList<FontNamePair> fontSubstRuleList = new List<FontNamePair>();

    /**
     * The fonts of the given presentation; its font table starts from the shared default table.
     */
    FontsManager(Presentation presentation) {
        this.presentation = presentation;
        this.fontTable = new FontsManagerHolder().getFontsManager();
        this.fontTable.setFontsManager(this);
    }

    /**
     * The table of the fonts the text of the presentation names.
     */
    final FontTable getFontTable() {
        return fontTable;
    }

    /**
     * The same font table under the name the text renderers use.
     */
    final FontTable getFontData() {
        return fontTable;
    }

    /**
     * Gets the fonts used in the presentation.
     */
    public IFontData[] getFonts() {
        IGenericList<IFontData> used = fontTable.getUsedFonts();
        IFontData[] result = new IFontData[used.size()];
        int i = 0;
        for (IFontData font : used) {
            result[i++] = font;
        }
        return result;
    }

    /**
     * Gets the fonts embedded in the presentation.
     */
    public IFontData[] getEmbeddedFonts() {
        IFontData[] result = new IFontData[embeddedFonts.size()];
        int i = 0;
        for (KeyValuePair<Object, IFontData> entry : embeddedFonts) {
            result[i++] = entry.getValue();
        }
        return result;
    }

    /**
     * Replaces a font the presentation uses by another: the text set in sourceFont is set in
     * destFont. Tells whether the presentation used sourceFont.
     */
    public boolean replaceFont(IFontData sourceFont, IFontData destFont) {
        return fontTable.replaceFont(sourceFont, destFont);
    }

    /**
     * Embeds one style of a font in the presentation: data is the TrueType (or Embedded
     * OpenType) font program, variant its style bits (1 bold, 2 italic); a subset font is cut
     * down to the glyphs of the slides' text when it is saved.
     */
    public void addEmbeddedFont(String fontName, int variant, byte[] data, boolean subset) {
        embeddedFonts.installFont(fontName, (byte) 1, new byte[10], 0, variant, data, subset, presentation.getLoadOptions());
    }

    /**
     * Whether the font can be used as it is named: it is embedded in the presentation or an
     * installed font of that family is found (without falling back to another family).
     */
    final FontStyleResult checkFont(FontData font) {
        String name = font == null ? null : font.getFontName();
        if (name == null || name.length() == 0) {
            return new FontStyleResult(false);
        }
        boolean found = embeddedFonts.findFont(name) != null
                || com.aspose.slides.internal.fontcache2.SystemFontCache.getInstance().findExactFont(name, 0) != null;
        return new FontStyleResult(found);
    }

    /**
     * The fonts embedded in the presentation, by name.
     */
    final EmbeddedFontCollection getEmbeddedFontTable() {
        return embeddedFonts;
    }

    /**
     * The font substitution rules applied when the presentation is rendered.
     */
    final IGenericList<FontNamePair> getFontSubstRuleList() {
        return fontSubstRuleList;
    }

    final void setFontSubstRuleList(IGenericList<FontNamePair> value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        fontSubstRuleList = value;
    }

    /**
     * Takes over the embedded fonts of another presentation that this one lacks (by name), so
     * that slides copied from it keep their fonts.
     */
    final void copyFrom(FontsManager source) {
        if (source == null || source == this) {
            return;
        }
        for (KeyValuePair<Object, IFontData> entry : source.embeddedFonts) {
            if (!embeddedFonts.containsKey(entry.getKey())) {
                embeddedFonts.addItem(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Cuts each style of an embedded font (keyed by its style bits: 1 bold, 2 italic) down to the
     * glyphs of the text on the given slides (1-based slide numbers). A style that is not a
     * TrueType outline font is kept whole.
     */
    final IGenericDictionary<Integer, byte[]> getSubsetFonts(EmbeddedFontData font, int[] slideNumbers) {
        String text = getSlidesText(slideNumbers);
        IGenericDictionary<Integer, byte[]> result = new Dictionary<Integer, byte[]>(font.getTrueTypeFonts().size());
        for (KeyValuePair<Integer, byte[]> style : font.getTrueTypeFonts()) {
            com.aspose.slides.internal.fonts.FontProgram program = com.aspose.slides.internal.fonts.FontProgram
                    .createFromStream(com.aspose.slides.internal.fonts.FontProgram.TRUE_TYPE, style.getValue());
            if (program instanceof com.aspose.slides.internal.fonts.TrueTypeFont) {
                result.addItem(style.getKey(), ((com.aspose.slides.internal.fonts.TrueTypeFont) program).subsetForText(text));
            } else {
                result.addItem(style.getKey(), style.getValue());
            }
        }
        return result;
    }

    /**
     * The text of the shapes (also in groups and table cells) of the given slides.
     */
    private String getSlidesText(int[] slideNumbers) {
        StringBuilder text = new StringBuilder();
        ISlideCollection slides = presentation.getSlides();
        for (int number : slideNumbers) {
            if (number >= 1 && number <= slides.size()) {
                appendText(slides.get_Item(number - 1).getShapes(), text);
            }
        }
        return text.toString();
    }

    private static void appendText(IShapeCollection shapes, StringBuilder text) {
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof IAutoShape) {
                appendText(((IAutoShape) shape).getTextFrame(), text);
            } else if (shape instanceof IGroupShape) {
                appendText(((IGroupShape) shape).getShapes(), text);
            } else if (shape instanceof ITable) {
                IRowCollection rows = ((ITable) shape).getRows();
                for (int r = 0; r < rows.size(); r++) {
                    IRow row = rows.get_Item(r);
                    for (int c = 0; c < row.size(); c++) {
                        appendText(row.get_Item(c).getTextFrame(), text);
                    }
                }
            }
        }
    }

    private static void appendText(ITextFrame frame, StringBuilder text) {
        if (frame != null && frame.getText() != null) {
            text.append(frame.getText());
        }
    }

    /**
     * The same conversion as {@link #convertToEot} under the name the XML package writer uses.
     */
    static byte[] convertFont(byte[] trueTypeData, FontData[] fontData) {
        return convertToEot(trueTypeData, fontData);
    }

    /**
     * Wraps TrueType font data in an Embedded OpenType (version 2.1, uncompressed) header, whose
     * values come from the OS/2, head and name tables of the font. fontData[0] receives the
     * family name of the font.
     */
    static byte[] convertToEot(byte[] trueTypeData, FontData[] fontData) {
        if (trueTypeData == null) {
            throw new ArgumentNullException("trueTypeData");
        }
        com.aspose.opentype.TrueTypeFont font = (com.aspose.opentype.TrueTypeFont) com.aspose.opentype.BaseFont.open(
                new com.aspose.opentype.Font2(0, new com.aspose.slides.internal.fonts.ByteArrayStream(trueTypeData)));
        com.aspose.opentype.FontTables tables = font.getContext();
        com.aspose.opentype.Os2Table os2 = tables.getOs2Table();
        com.aspose.opentype.NameTable names = tables.getNameTable();

        byte[][] strings = new byte[5][];
        int[] nameIds = { 1, 2, 5, 4 };
        int stringsLength = 0;
        for (int i = 0; i < nameIds.length; i++) {
            String name = names != null ? names.getName(nameIds[i]) : null;
            strings[i] = (name != null ? name : "").getBytes(java.nio.charset.StandardCharsets.UTF_16LE);
            stringsLength += 4 + strings[i].length;
        }
        strings[4] = new byte[0];
        stringsLength += 4;

        int headerLength = 80 + stringsLength;
        java.nio.ByteBuffer eot = java.nio.ByteBuffer.allocate(headerLength + trueTypeData.length)
                .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        eot.putInt(headerLength + trueTypeData.length); // EOTSize
        eot.putInt(trueTypeData.length); // FontDataSize
        eot.putInt(0x00020001); // Version
        eot.putInt(0); // Flags: no subsetting, compression or obfuscation
        byte[] panose = os2 != null ? os2.getPanose() : null;
        for (int i = 0; i < 10; i++) {
            eot.put(panose != null && i < panose.length ? panose[i] : 0);
        }
        eot.put((byte) 1); // Charset: default
        eot.put((byte) (os2 != null && (os2.getFsSelection() & 1) != 0 ? 1 : 0)); // Italic
        eot.putInt(os2 != null ? os2.getUsWeightClass() : 400);
        eot.putShort((short) (os2 != null ? os2.getFsType() : 0));
        eot.putShort((short) 0x504C); // MagicNumber
        for (int i = 0; i < 4; i++) {
            eot.putInt(os2 != null ? (int) os2.getUlUnicodeRange()[i] : 0);
        }
        for (int i = 0; i < 2; i++) {
            eot.putInt(os2 != null ? (int) os2.getUlCodePageRange()[i] : 0);
        }
        eot.putInt(tables.getHeadTable() != null ? (int) tables.getHeadTable().getCheckSumAdjustment() : 0);
        for (int i = 0; i < 4; i++) {
            eot.putInt(0); // Reserved1..4
        }
        // Family, style, version and full name, then the empty root string, each after a zero
        // padding word and its byte length.
        for (byte[] string : strings) {
            eot.putShort((short) 0);
            eot.putShort((short) string.length);
            eot.put(string);
        }
        eot.put(trueTypeData);

        if (fontData != null && fontData.length > 0) {
            fontData[0] = new FontData(font.getFamilyName());
        }
        return eot.array();
    }
}
