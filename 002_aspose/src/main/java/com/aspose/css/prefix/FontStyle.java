package com.aspose.css.prefix;

/**
 * The font style keywords, numbered as FontStyleConverter writes them: normal, italic, oblique.
 */
public final class FontStyle extends KeywordEnum<FontStyle>
{
    /** normal */
    public static final FontStyle NORMAL = new FontStyle(0);
    /** italic */
    public static final FontStyle ITALIC = new FontStyle(1);
    /** oblique */
    public static final FontStyle OBLIQUE = new FontStyle(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontStyle.class);
    }

    public FontStyle()
    {
    }

    private FontStyle(int value)
    {
        super(value);
    }
}
