package com.aspose.opentype;

import java.util.HashMap;

/**
 * Base of the metrics of a font whose glyphs are scaled by a font matrix (CFF, Type 1): the box
 * and matrix of the font, the size of its em, and the widths of its glyphs, which are kept once
 * found (by {@link #getGlyphHash} of the glyph).
 */
public abstract class FontMetrics implements MetricsProvider
{
    private final HashMap<Integer, Double> widths = new HashMap<Integer, Double>();

    /**
     * Gets the left edge of the bounding box of the font.
     */
    public abstract double getMinX();

    /**
     * Gets the right edge of the bounding box of the font.
     */
    public abstract double getMaxX();

    public abstract BoundingBox getBoundingBox();

    public abstract TransformMatrix getFontMatrix();

    /**
     * Gets the number of glyph units per em (the inverse of the scale of the font matrix).
     */
    public abstract long getEmSize();

    /**
     * Gets the width of a glyph kept before, or 0 when it was not found yet; subclasses find it
     * when this gives 0.
     */
    public double getGlyphWidth(ValueBase id)
    {
        Double width = widths.get(Integer.valueOf(getGlyphHash(id)));
        return width != null ? width.doubleValue() : 0;
    }

    /**
     * Gets the key the width of a glyph is kept under.
     */
    int getGlyphHash(ValueBase key)
    {
        return key.hashCode();
    }

    /**
     * Gets the advance width of a glyph in glyph units, and keeps it.
     */
    public double getAdvanceWidth(ValueBase glyph)
    {
        double width = getGlyphWidth(glyph);
        synchronized (widths)
        {
            widths.put(Integer.valueOf(getGlyphHash(glyph)), Double.valueOf(width));
        }
        return width;
    }

    /**
     * Gets the number of glyph units per em, as {@link #getEmSize()}.
     */
    public long getUnitsPerEm()
    {
        return getEmSize();
    }
}
