package com.aspose.opentype;

import com.aspose.slides.internal.fonts.GlyphNameTable;

/**
 * The standard PostScript glyph names of characters (the names a font may give the glyph of a
 * character, most usual first), as {@link GlyphNameTable#DEFAULT} holds them.
 */
final class GlyphNames
{
    private static final GlyphNames INSTANCE = new GlyphNames(GlyphNameTable.DEFAULT);

    private final GlyphNameTable table;

    private GlyphNames(GlyphNameTable table)
    {
        this.table = table;
    }

    static GlyphNames getInstance()
    {
        return INSTANCE;
    }

    /**
     * Gets the number of glyph names of a character.
     */
    int getVariantCount(char c)
    {
        return table.getAlternateCount(c);
    }

    /**
     * Gets one of the glyph names of a character.
     */
    String getVariant(char c, int index)
    {
        return table.getAlternate(c, index);
    }
}
