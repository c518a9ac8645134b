package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.LocaleFontCache;
import com.aspose.slides.internal.fonts.FontDataSource;
import com.aspose.slides.internal.fonts.TrueTypeFontWriter;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The fonts embedded in a presentation, keyed by font name; each value is an EmbeddedFontData
 * holding the styles (regular, bold, italic, bold italic) of that font as TrueType and Embedded
 * OpenType data. Readers install the styles they find, writers enumerate the fonts.
 */
class EmbeddedFontCollection extends Dictionary<Object, IFontData> implements IDisposable {

    private LocaleFontCache fontSource;
    private int fontSourceStyles;

    /**
     * Adds one style of an embedded font. The first style of a name creates its entry with the
     * given charset, panose bytes, pitch and family flags and subset flag; later styles of the
     * same name are added to that entry. variant holds the style bits: 1 bold, 2 italic. data is
     * the font as stored in the document: Embedded OpenType, or plain TrueType/OpenType.
     */
    final void installFont(String fontName, byte charSet, byte[] panose, int flags, int variant, byte[] data,
            boolean subset, LoadOptions loadOptions) {
        if (fontName == null)
            throw new ArgumentNullException("fontName");
        if (data == null)
            throw new ArgumentNullException("data");

        byte[] trueTypeData;
        byte[] eotData;
        if (isEot(data)) {
            eotData = data;
            trueTypeData = extractFontData(data);
        } else {
            trueTypeData = data;
            eotData = FontsManager.convertToEot(data, null);
        }

        addEmbeddedFont(fontName, charSet, panose, flags, variant, trueTypeData, eotData, subset, loadOptions);
    }

    /**
     * Adds one style of an embedded font given in both forms: trueTypeData the TrueType/OpenType
     * font program, eotData the same font as Embedded OpenType. The first style of a name creates
     * its entry with the given charset, panose bytes, pitch and family flags and subset flag;
     * later styles of that name are added to it, and a style already held is kept.
     */
    final void addEmbeddedFont(String fontName, byte charSet, byte[] panose, int flags, int variant,
            byte[] trueTypeData, byte[] eotData, boolean subset, LoadOptions loadOptions) {
        if (fontName == null)
            throw new ArgumentNullException("fontName");
        EmbeddedFontData font = findFont(fontName);
        if (font == null) {
            font = new EmbeddedFontData(fontName, charSet, panose, flags, subset);
            addItem(fontName, font);
        }
        font.addFontData(variant, trueTypeData, eotData);
    }

    /**
     * Adds one style of a font embedded in a binary presentation, as installFont does. embedFlags
     * is the embedding flags byte of the font entity (bit 0: embedded as a subset), weight the
     * weight class of the font program (600 and above make the bold style), charSet the
     * character set of the entity, emSize the em size of the font program (the entry keeps no
     * size), data the font as stored. A font read this way has no panose bytes (all zero: any)
     * and no pitch and family flags.
     */
    final void addEmbeddedFont(String fontName, int embedFlags, int weight, int charSet, int emSize,
            byte[] data, boolean subset, LoadOptions loadOptions) {
        int variant = weight >= 600 ? 1 : 0;
        installFont(fontName, (byte) charSet, new byte[10], 0, variant, data,
                subset || (embedFlags & 1) != 0, loadOptions);
    }

    /**
     * The embedded font of the given name, or null when there is none.
     */
    final EmbeddedFontData findFont(String fontName) {
        if (fontName == null)
            return null;
        Object[] value = { null };
        return tryGetValue(fontName, value) ? (EmbeddedFontData) value[0] : null;
    }

    /**
     * The face of the family and style (1 bold, 2 italic) among the TrueType data of the embedded
     * fonts, matched without falling back to another family; null when there is none.
     */
    final FontFace findFont(String fontName, int style) {
        LocaleFontCache source = getFontSource();
        return source != null ? source.findExactFont(fontName, style) : null;
    }

    /**
     * A font source over the TrueType data of every embedded style, made again when styles were
     * added since; null when no font is embedded.
     */
    private LocaleFontCache getFontSource() {
        com.aspose.slides.Collections.Generic.List<byte[]> data = new com.aspose.slides.Collections.Generic.List<byte[]>();
        for (KeyValuePair<Object, IFontData> entry : this) {
            for (KeyValuePair<Integer, byte[]> style : ((EmbeddedFontData) entry.getValue()).getTrueTypeFonts()) {
                data.addItem(style.getValue());
            }
        }
        if (data.size() == 0) {
            return null;
        }
        if (fontSource == null || fontSourceStyles != data.size()) {
            dispose();
            fontSource = new LocaleFontCache(null, data.toArray(new byte[0][]));
            fontSourceStyles = data.size();
        }
        return fontSource;
    }

    /**
     * Drops the faces loaded from the embedded data; the fonts themselves stay.
     */
    @Override
    public void dispose() {
        if (fontSource != null) {
            fontSource.disposeFontSet();
            fontSource = null;
        }
    }

    /**
     * Tells whether any font is embedded.
     */
    final boolean hasFonts() {
        return size() > 0;
    }

    /**
     * The fonts, as pairs of font name and EmbeddedFontData, in the order they were installed.
     */
    final IGenericEnumerable<KeyValuePair<Object, IFontData>> getFonts() {
        return this;
    }

    /**
     * The font program of font data as stored: Embedded OpenType data is unpacked, other data is
     * the program itself.
     */
    static byte[] toTrueType(byte[] data) {
        return isEot(data) ? extractFontData(data) : data;
    }

    /**
     * An Embedded OpenType header starts with its total size and the size of the font data, and
     * has the magic number 0x504C at offset 34.
     */
    private static boolean isEot(byte[] data) {
        return data.length >= 36
                && readInt(data, 0) == data.length
                && (readInt(data, 4) & 0xFFFFFFFFL) <= data.length
                && (data[34] & 0xFF) == 0x4C && (data[35] & 0xFF) == 0x50;
    }

    /**
     * The font program at the end of an Embedded OpenType file; data obfuscated with 0x50 is
     * restored, and MicroType Express compressed data (obfuscated after compression) is unpacked
     * and rebuilt as a TrueType font.
     */
    private static byte[] extractFontData(byte[] eot) {
        int fontDataSize = readInt(eot, 4);
        int flags = readInt(eot, 12);

        byte[] fontData = new byte[fontDataSize];
        System.arraycopy(eot, eot.length - fontDataSize, fontData, 0, fontDataSize);
        if ((flags & 0x10000000) != 0) {
            for (int i = 0; i < fontData.length; i++)
                fontData[i] ^= 0x50;
        }
        if ((flags & 0x4) != 0)
            fontData = new TrueTypeFontWriter(FontDataSource.fromMtx(fontData)).getBytes();
        return fontData;
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }
}
