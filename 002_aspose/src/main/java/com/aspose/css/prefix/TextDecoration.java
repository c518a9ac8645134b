package com.aspose.css.prefix;

/**
 * The text decoration keywords (bit flags, so they combine), numbered as TextDecorationConverter
 * writes them: none, underline, overline, line-through, blink.
 */
public final class TextDecoration extends KeywordEnum<TextDecoration>
{
    /** none */
    public static final TextDecoration NONE = new TextDecoration(0);
    /** underline */
    public static final TextDecoration UNDERLINE = new TextDecoration(1);
    /** overline */
    public static final TextDecoration OVERLINE = new TextDecoration(2);
    /** line-through */
    public static final TextDecoration LINE_THROUGH = new TextDecoration(4);
    /** blink */
    public static final TextDecoration BLINK = new TextDecoration(8);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextDecoration.class);
    }

    public TextDecoration()
    {
    }

    private TextDecoration(int value)
    {
        super(value);
    }
}
