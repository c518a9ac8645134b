package com.aspose.slides;

/**
 * A full theme, as kept by the presentation and by each master: a name, the colour, font and
 * format schemes, the extra colour schemes offered beside them, and the theme-level parts that
 * have no scheme model (object defaults, custom colours, extensions, glow), kept to be written
 * back unchanged.
 */
public class MasterTheme extends Theme implements IMasterTheme
{
    private final ThemeBaseStyles baseStyles;
    private final ExtraColorSchemeCollection extraColorSchemes;
    private final ShapeStyle2 shapeStyle = new ShapeStyle2();
    private String name = "";
    private long revision;

    MasterTheme(ParentComponent parent)
    {
        super(parent);
        baseStyles = new ThemeBaseStyles(this);
        extraColorSchemes = new ExtraColorSchemeCollection(this);
    }

    @Override
    public IColorScheme getColorScheme()
    {
        return baseStyles.colorScheme;
    }

    @Override
    public IFontScheme getFontScheme()
    {
        return baseStyles.fontScheme;
    }

    @Override
    public IFormatScheme getFormatScheme()
    {
        return baseStyles.formatScheme;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String value)
    {
        if (value == null ? name != null : !value.equals(name))
        {
            name = value;
            revision++;
        }
    }

    /**
     * The colour schemes offered beside the theme's own one.
     */
    @Override
    public ExtraColorSchemeCollection getExtraColorSchemes()
    {
        return extraColorSchemes;
    }

    /**
     * The theme-level parts without a scheme model, kept for writing them back.
     */
    final ShapeStyle2 getShapeStyle()
    {
        return shapeStyle;
    }

    /**
     * Rises with every change of the name or of one of the three schemes.
     */
    @Override
    public long getVersion()
    {
        return revision + baseStyles.colorScheme.getRevision() + baseStyles.fontScheme.getRevision()
            + baseStyles.formatScheme.getRevision();
    }
}
