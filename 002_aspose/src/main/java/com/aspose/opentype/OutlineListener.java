package com.aspose.opentype;

/**
 * Where a {@link PathBuilder} puts the glyph it builds: the glyph layout, and the font and font
 * DICT the glyph's charstring is run with.
 */
class OutlineListener
{
    private final PathBuilder builder;
    private final FontFace face;
    private final FontDict fontDict;
    private final GlyphLayout glyphLayout;

    OutlineListener(PathBuilder builder, FontFace face, FontDict fontDict, GlyphLayout glyphLayout)
    {
        this.builder = builder;
        this.face = face;
        this.fontDict = fontDict;
        this.glyphLayout = glyphLayout;
    }

    /**
     * Gets the builder the listener takes the glyph from.
     */
    PathBuilder getBuilder()
    {
        return builder;
    }

    FontFace getFace()
    {
        return face;
    }

    FontDict getFontDict()
    {
        return fontDict;
    }

    /**
     * Gets the glyph being built: its outline elements and, as its X offset, its advance width.
     */
    GlyphLayout getGlyphLayout()
    {
        return glyphLayout;
    }
}
