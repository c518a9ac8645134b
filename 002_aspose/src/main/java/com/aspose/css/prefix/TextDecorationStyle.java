package com.aspose.css.prefix;

/**
 * The text decoration style keywords, numbered as BorderStyleConverter writes them: dotted, dashed,
 * solid, double, wavy.
 */
public final class TextDecorationStyle extends KeywordEnum<TextDecorationStyle>
{
    /** dotted */
    public static final TextDecorationStyle DOTTED = new TextDecorationStyle(0);
    /** dashed */
    public static final TextDecorationStyle DASHED = new TextDecorationStyle(1);
    /** solid */
    public static final TextDecorationStyle SOLID = new TextDecorationStyle(2);
    /** double */
    public static final TextDecorationStyle DOUBLE = new TextDecorationStyle(3);
    /** wavy */
    public static final TextDecorationStyle WAVY = new TextDecorationStyle(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextDecorationStyle.class);
    }

    public TextDecorationStyle()
    {
    }

    private TextDecorationStyle(int value)
    {
        super(value);
    }
}
