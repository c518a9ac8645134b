package com.aspose.opentype;

/**
 * The bounding box of a glyph outline in font units: the xMin, yMin, xMax and yMax of a 'glyf'
 * glyph header, or the box computed from the outline points.
 */
public class GlyphBounds
{
    public double xMin;
    public double yMin;
    public double xMax;
    public double yMax;

    public GlyphBounds()
    {
    }
}
