package com.aspose.css.prefix;

/**
 * The border width keywords, numbered as BorderWidthConverter writes them: thin, medium, thick.
 */
public final class BorderWidth extends KeywordEnum<BorderWidth>
{
    /** thin */
    public static final BorderWidth THIN = new BorderWidth(0);
    /** medium */
    public static final BorderWidth MEDIUM = new BorderWidth(1);
    /** thick */
    public static final BorderWidth THICK = new BorderWidth(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BorderWidth.class);
    }

    public BorderWidth()
    {
    }

    private BorderWidth(int value)
    {
        super(value);
    }
}
