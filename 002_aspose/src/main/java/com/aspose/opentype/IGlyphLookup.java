package com.aspose.opentype;

/**
 * Maps characters to the glyphs of a font.
 */
public interface IGlyphLookup
{
    /**
     * Gets the glyph of a character, or null when the font has none for it.
     */
    ValueBase getGlyphId(char c);
}
