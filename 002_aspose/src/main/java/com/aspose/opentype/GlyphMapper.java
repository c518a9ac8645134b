package com.aspose.opentype;

/**
 * Maps characters to the glyphs of a TrueType font through the preferred subtable of its 'cmap'
 * table. A symbol font (platform 3, encoding 0) also finds a character below U+0100 at U+F000
 * plus its code, where such fonts put their glyphs.
 */
public class GlyphMapper implements IGlyphLookup
{
    private final TrueTypeFont font;

    GlyphMapper(TrueTypeFont font)
    {
        this.font = font;
    }

    private int indexOf(char c)
    {
        CmapTable cmap = font.getContext().getCmapTable();
        if (cmap == null)
        {
            return 0;
        }
        EncodingSubtable subtable = cmap.getPreferredSubtable();
        if (subtable == null)
        {
            return 0;
        }
        int glyph = subtable.getGlyphIndex(c);
        if (glyph == 0 && c < 0x100 && (subtable.getPlatformId() & 0xFFFF) == 3
            && (subtable.getEncodingId() & 0xFFFF) == 0)
        {
            glyph = subtable.getGlyphIndex((char) (0xF000 + c));
        }
        return glyph & 0xFFFF;
    }

    /**
     * Gets the glyph of a character, or null when the font has none for it.
     */
    public ValueBase getGlyphId(char c)
    {
        int glyph = indexOf(c);
        return glyph != 0 ? new IntValue(glyph) : null;
    }

    /**
     * Gets the glyph of a character; a character the font has no glyph for gives glyph 0
     * (.notdef).
     */
    public ValueBase getGlyph(char c)
    {
        return new IntValue(indexOf(c));
    }
}
