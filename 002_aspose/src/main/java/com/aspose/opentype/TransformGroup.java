package com.aspose.opentype;

/**
 * A composite glyph of a 'glyf' table under the name the glyph table uses: the same thing as
 * {@link CompositeGlyphLayout}, its components each a glyph with the transform applied to it.
 */
public class TransformGroup extends CompositeGlyphLayout
{
    public TransformGroup()
    {
    }
}
