package com.aspose.css.prefix;

/**
 * The text align last keywords, numbered as TextAlignLastConverter writes them: auto, start, end,
 * left, right, center, justify.
 */
public final class TextAlignLast extends KeywordEnum<TextAlignLast>
{
    /** auto */
    public static final TextAlignLast AUTO = new TextAlignLast(0);
    /** start */
    public static final TextAlignLast START = new TextAlignLast(1);
    /** end */
    public static final TextAlignLast END = new TextAlignLast(2);
    /** left */
    public static final TextAlignLast LEFT = new TextAlignLast(3);
    /** right */
    public static final TextAlignLast RIGHT = new TextAlignLast(4);
    /** center */
    public static final TextAlignLast CENTER = new TextAlignLast(5);
    /** justify */
    public static final TextAlignLast JUSTIFY = new TextAlignLast(6);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextAlignLast.class);
    }

    public TextAlignLast()
    {
    }

    private TextAlignLast(int value)
    {
        super(value);
    }
}
