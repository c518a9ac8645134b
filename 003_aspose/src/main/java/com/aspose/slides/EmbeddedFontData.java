/*
 * Holds one embedded font family: a name delegated to a FontData, plus a charset, a byte array, a
 * packed flags int and a subset switch, all fixed at construction. addFontData fills three maps
 * keyed by a style bit value with TrueType bytes, EOT bytes and the name read from the TrueType
 * bytes. FontEmbedder reads these maps, the flags and the byte array when it writes font parts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fontinfo.FontNameReader;
import com.aspose.slides.ms.System.ConvertHelper;

class EmbeddedFontData implements IFontData {
    private final IFontData fontData;
    private final byte charset;
    private final byte[] fontBytes;
    private final int flags;
    /**
     * addFontData adds each key to all three maps together, while copyFontNamesFrom adds keys to
     * fontNames alone.
     */
    private final IGenericDictionary<Integer, byte[]> trueTypeFonts = new Dictionary<Integer, byte[]>();
    private final IGenericDictionary<Integer, byte[]> eotFonts = new Dictionary<Integer, byte[]>();
    private final IGenericDictionary<Integer, String> fontNames = new Dictionary<Integer, String>();
    private final boolean subset;

    public EmbeddedFontData(String fontName, byte charset, byte[] fontBytes, int flags, boolean subset) {
        this.fontData = new FontData(fontName);
        this.charset = charset;
        this.fontBytes = fontBytes;
        this.flags = flags;
        this.subset = subset;
    }

    public final byte getCharset() {
        return this.charset;
    }

    // high nibble of the flags; values above 5 fall back to 0
    public final int getFamilyClass() {
        // flags is an int, so bits above the low byte count too: 0x34 gives 3, 0x74 gives 7 and
        // becomes 0, and 0x134 gives 0x13 and becomes 0.
        int res = flags >> 4;
        if (res > 5)
            res = 0;
        return res;
    }

    // low nibble of the flags; 8 maps to 1, other values above 2 to 0
    public final int getPitch() {
        // For example, 0x31 gives 1, 0x38 gives 8 and becomes 1, and 0x35 gives 5 and becomes 0.
        int res = flags & 0xF;
        if (res > 2)
            res = res == 8 ? 1 : 0;
        return res;
    }

    @Override
    public final String getFontName() {
        return fontData.getFontName();
    }

    @Override
    public final String getFontName(IThemeEffectiveData themeData) {
        return fontData.getFontName(themeData);
    }

    /**
     * Both arrays are checked for null before anything is stored. A fontBit already in the
     * TrueType map leaves every map unchanged, so the first data added for a bit wins.
     */
    public final void addFontData(int fontBit, byte[] trueTypeFontData, byte[] eotData) {
        if (trueTypeFontData == null)
            throw new ArgumentNullException("trueTypeData");
        if (eotData == null)
            throw new ArgumentNullException("eotData");

        if (!trueTypeFonts.containsKey(fontBit)) {
            trueTypeFonts.addItem(Integer.valueOf(fontBit), trueTypeFontData);
            eotFonts.addItem(Integer.valueOf(fontBit), eotData);
            fontNames.addItem(Integer.valueOf(fontBit), extractFontName(trueTypeFontData));
        }
    }

    /**
     * Runs a new FontNameReader over the TrueType bytes and converts its result to a string.
     * dispose runs in finally, so the reader is released even when read throws.
     */
    private String extractFontName(byte[] fontData) {
        FontNameReader extractor = new FontNameReader();
        try {
            return ConvertHelper.asString(extractor.read(fontData));
        } finally {
            if (extractor != null) extractor.dispose();
        }
    }

    public final byte[] getFontBytes() {
        return fontBytes;
    }

    public final int getFlags() {
        return flags;
    }

    public final IGenericDictionary<Integer, byte[]> getTrueTypeFonts() {
        return this.trueTypeFonts;
    }

    public final IGenericDictionary<Integer, byte[]> getEotFonts() {
        return this.eotFonts;
    }

    public final boolean getSubset() {
        return this.subset;
    }

    /**
     * A bit with no stored name yields the empty string instead of null.
     */
    public final String getFontNameAt(int fontBit) {
        if (fontNames.containsKey(fontBit)) {
            return fontNames.get_Item(fontBit);
        }
        return "";
    }

    /**
     * Copies only the names; the TrueType and EOT maps of this object are left as they are.
     */
    final void copyFontNamesFrom(EmbeddedFontData source) {
        for (KeyValuePair<Integer, String> extractedFont : source.fontNames) {
            this.fontNames.addItem(extractedFont.getKey(), extractedFont.getValue());
        }
    }
}
