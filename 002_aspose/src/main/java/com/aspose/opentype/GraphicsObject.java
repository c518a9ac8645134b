package com.aspose.opentype;

/**
 * Source of the outline of a glyph ({@link GlyphOutline} for TrueType point data): it builds the
 * path elements a {@link GlyphLayout} draws.
 */
abstract class GraphicsObject
{
    /**
     * Builds the path elements of the outline; this base gives an empty list that subclasses fill.
     */
    public ContextHolder buildContext()
    {
        return new ContextHolder();
    }

    /**
     * Gets the path elements of the outline, built anew on each call.
     */
    public ContextHolder getGlyphs()
    {
        return buildContext();
    }
}
