package com.aspose.opentype;

/**
 * A view of a Type 1 font that gives the outlines only of the glyphs added to its list (the glyphs
 * of a subset); names, metrics and encoding are those of the font.
 */
class Type1FontView extends Type1BaseFont implements IReadable
{
    private final Type1BaseFont baseFace;
    private final ObservableList listeners = new ObservableList();

    Type1FontView(Type1BaseFont baseFace)
    {
        super(baseFace);
        this.baseFace = baseFace;
    }

    @Override
    public ObservableList getListeners()
    {
        return listeners;
    }

    @Override
    public BaseFont getBaseFace()
    {
        return baseFace;
    }

    @Override
    public String getFontName()
    {
        return baseFace.getFontName();
    }

    @Override
    public String getFamilyName()
    {
        return baseFace.getFamilyName();
    }

    @Override
    public String getFullName()
    {
        return baseFace.getFullName();
    }

    @Override
    public String getStyleName()
    {
        return baseFace.getStyleName();
    }

    @Override
    public MetricsProvider getMetrics()
    {
        return baseFace.getMetrics();
    }

    @Override
    public CharMap getEncoding()
    {
        return baseFace.getEncoding();
    }

    @Override
    public CharMap getSecondaryEncoding()
    {
        return baseFace.getSecondaryEncoding();
    }

    /**
     * Gets the outline of a glyph of the list, as the font gives it; null for any other glyph.
     */
    @Override
    public GlyphLayout findGlyph(ValueBase id)
    {
        return listeners.contains(id) ? baseFace.findGlyph(id) : null;
    }

    @Override
    boolean hasGlyph(String name)
    {
        return baseFace.hasGlyph(name);
    }
}
