package com.aspose.opentype;

/**
 * A Type 1 font known only from its metrics file (AFM), without a font program: its names and
 * glyph widths are those the metrics file gives, and it has no glyph outlines.
 */
public class Type1MetricsFont extends Type1BaseFont
{
    /**
     * @param source The font record the font is read from.
     */
    public Type1MetricsFont(Font2 source)
    {
        super(source);
    }

    /**
     * Gets the font name the metrics file gives.
     */
    @Override
    public String getFontName()
    {
        return getAfmMetrics().getFontName();
    }

    @Override
    public String getFamilyName()
    {
        return getAfmMetrics().getFamilyName();
    }

    @Override
    public void setFamilyName(String value)
    {
        getAfmMetrics().setFamilyName(value);
    }

    /**
     * Gets the number of glyphs the metrics file gives metrics for.
     */
    @Override
    public int getGlyphCount()
    {
        return getAfmMetrics().getCharNames().length;
    }

    /**
     * Gets the names of the glyphs the metrics file gives metrics for.
     */
    @Override
    public ValueBase[] getGlyphKeys()
    {
        GlyphName[] names = getAfmMetrics().getCharNames();
        ValueBase[] keys = new ValueBase[names.length];
        System.arraycopy(names, 0, keys, 0, names.length);
        return keys;
    }

    /**
     * Gives null for every glyph: without a font program there are no outlines.
     */
    @Override
    public GlyphLayout findGlyph(ValueBase id)
    {
        return null;
    }

    @Override
    boolean hasGlyph(String name)
    {
        return name != null && getAfmMetrics().hasCharMetrics(new GlyphName(name));
    }
}
