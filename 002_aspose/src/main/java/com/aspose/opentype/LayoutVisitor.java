package com.aspose.opentype;

/**
 * Visits the glyphs of a font by index or by glyph id, optionally under an extra matrix.
 */
public interface LayoutVisitor
{
    void applyIndex (LayoutContext context, int i);

    void applyIndex (LayoutContext context, int i, AffineMatrix matrix);

    void applyValue (LayoutContext context, ValueBase value);

    void apply (LayoutContext context, ValueBase value, AffineMatrix matrix);
}
