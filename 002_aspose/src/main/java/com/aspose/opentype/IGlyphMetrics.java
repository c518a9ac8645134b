package com.aspose.opentype;

/**
 * Horizontal metrics of the glyphs of a font, in font units.
 */
public interface IGlyphMetrics
{
    /**
     * Gets the advance width of a glyph, given by index ({@link IntValue}) or name
     * ({@link GlyphName}).
     */
    double getAdvanceWidth(ValueBase glyph);

    /**
     * Gets the number of font units per em.
     */
    long getUnitsPerEm();
}
