package com.aspose.opentype;

/**
 * Metrics of a font whose glyphs are scaled by a font matrix (CFF and Type 1 fonts).
 */
public interface MetricsProvider extends IGlyphMetrics
{
    /**
     * Gets the font matrix that maps glyph space to text space.
     */
    TransformMatrix getFontMatrix();

    /**
     * Gets the bounding box of the font.
     */
    BoundingBox getBoundingBox();
}
