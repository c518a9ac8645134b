package com.aspose.opentype;

import com.aspose.slides.internal.fonts.ByteArrayStream;

/**
 * Where the glyphs of a 'glyf' table are read from when each glyph is held on its own rather than
 * at a 'loca' offset in the font file: the data of each glyph, by glyph index.
 */
class GlyphTableRecord extends ContextNode
{
    private final byte[][] glyphs;

    /**
     * @param font The font file of the other tables.
     * @param context The font.
     * @param table The tables of the font.
     * @param glyphs The data of each glyph, by glyph index (null or empty for no outline).
     */
    GlyphTableRecord(FontEntry font, TrueTypeFont context, FontTables table, byte[][] glyphs)
    {
        super(font, context, table);
        this.glyphs = glyphs;
    }

    /**
     * Gets the data of one glyph, or null when the index is out of range.
     */
    @Override
    public FontSource getGlyphSource(int glyphIndex)
    {
        if (glyphIndex < 0 || glyphIndex >= glyphs.length)
        {
            return null;
        }
        return new ByteArrayStream(glyphs[glyphIndex] != null ? glyphs[glyphIndex] : new byte[0]);
    }
}
