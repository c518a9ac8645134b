package com.aspose.opentype;

/**
 * The font side of a glyph visit: the charstring type of the font (2 for CFF, whose glyphs may
 * carry their own matrix), its metrics and the layout of one glyph.
 */
public interface LayoutContext
{
    int getType ();

    MetricsProvider getFontProvider ();

    GlyphLayout layout (ValueBase glyph);
}
