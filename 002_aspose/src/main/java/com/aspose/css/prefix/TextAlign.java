package com.aspose.css.prefix;

/**
 * The text align keywords, numbered as TextAlignConverter3 writes them: left, center, right,
 * leftwards, rightwards.
 */
public final class TextAlign extends KeywordEnum<TextAlign>
{
    /** left */
    public static final TextAlign LEFT = new TextAlign(0);
    /** center */
    public static final TextAlign CENTER = new TextAlign(1);
    /** right */
    public static final TextAlign RIGHT = new TextAlign(2);
    /** leftwards */
    public static final TextAlign LEFTWARDS = new TextAlign(3);
    /** rightwards */
    public static final TextAlign RIGHTWARDS = new TextAlign(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextAlign.class);
    }

    public TextAlign()
    {
    }

    private TextAlign(int value)
    {
        super(value);
    }
}
