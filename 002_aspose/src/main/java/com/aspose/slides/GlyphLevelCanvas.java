package com.aspose.slides;

/**
 * Marks a render target that draws text as glyph outlines rather than as text runs: the paragraph
 * layout reads the text for it glyph by glyph.
 */
interface GlyphLevelCanvas
{
}
