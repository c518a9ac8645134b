package com.aspose.opentype;

/**
 * An element of a glyph outline (a move, a line, a curve, a point or the close of a contour); it
 * can be moved and transformed in place.
 */
public interface PathItem
{
    void translate(double dx, double dy);

    void transform(AffineMatrix matrix);
}
