package com.aspose.opentype;

import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.fonts.FontProgramBuilder;
import com.aspose.slides.internal.fonts.GlyphKey;

/**
 * The metrics of a Type 1 font as its metrics file (AFM) gives them: font-wide values, the advance
 * width and bounding box of each glyph and the kerning pairs, in units of 1000 per em. The same as
 * {@link FontProgramBuilder}, taking the glyph names and boxes of this package.
 */
public class AfmMetrics extends FontProgramBuilder
{
    /**
     * Sets the bounding box of all glyphs.
     */
    public void setFontBBox(BoundingBox value)
    {
        setFontBBox(toFontInfo(value));
    }

    /**
     * Records the metrics of one glyph.
     *
     * @param name The glyph.
     * @param width The advance width.
     * @param bounds The bounding box, or null.
     */
    public void addCharMetrics(GlyphName name, int width, BoundingBox bounds)
    {
        addGlyphMetrics(toKey(name), width, toFontInfo(bounds));
    }

    /**
     * Records the kerning value of an ordered glyph pair.
     */
    public void addKerningPair(GlyphName first, GlyphName second, double value)
    {
        addKerningPair(toKey(first), toKey(second), value);
    }

    /**
     * Gets the advance width of a glyph recorded with {@link #addCharMetrics}, or 0 when none is.
     */
    public double getWidth(GlyphName name)
    {
        return measureWidth(toKey(name));
    }

    /**
     * Gets the kerning value of an ordered glyph pair, or 0 when the pair has none.
     */
    public double getKerning(GlyphName first, GlyphName second)
    {
        return getKerning(toKey(first), toKey(second));
    }

    /**
     * Gets whether the metrics file gave the metrics of a glyph.
     */
    public boolean hasCharMetrics(GlyphName name)
    {
        synchronized (widths)
        {
            return widths.containsKey(toKey(name));
        }
    }

    /**
     * Gets the names of the glyphs the metrics file gave metrics for.
     */
    public GlyphName[] getCharNames()
    {
        synchronized (widths)
        {
            GlyphName[] names = new GlyphName[widths.size()];
            int i = 0;
            for (GlyphKey key : widths.keySet())
            {
                names[i++] = new GlyphName(key.toString());
            }
            return names;
        }
    }

    static com.aspose.slides.internal.fonts.GlyphName toKey(GlyphName name)
    {
        return new com.aspose.slides.internal.fonts.GlyphName(name.getName());
    }

    static FontInfo toFontInfo(BoundingBox box)
    {
        return box == null ? null : new FontInfo(box.minX, box.minY, box.maxX, box.maxY);
    }
}
