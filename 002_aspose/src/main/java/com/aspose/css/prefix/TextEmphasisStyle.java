package com.aspose.css.prefix;

/**
 * The text emphasis style keywords, numbered as LineEndConverter writes them: none, filled, open,
 * dot, circle, double-circle, triangle, sesame.
 */
public final class TextEmphasisStyle extends KeywordEnum<TextEmphasisStyle>
{
    /** none */
    public static final TextEmphasisStyle NONE = new TextEmphasisStyle(0);
    /** filled */
    public static final TextEmphasisStyle FILLED = new TextEmphasisStyle(1);
    /** open */
    public static final TextEmphasisStyle OPEN = new TextEmphasisStyle(2);
    /** dot */
    public static final TextEmphasisStyle DOT = new TextEmphasisStyle(3);
    /** circle */
    public static final TextEmphasisStyle CIRCLE = new TextEmphasisStyle(4);
    /** double-circle */
    public static final TextEmphasisStyle DOUBLE_CIRCLE = new TextEmphasisStyle(5);
    /** triangle */
    public static final TextEmphasisStyle TRIANGLE = new TextEmphasisStyle(6);
    /** sesame */
    public static final TextEmphasisStyle SESAME = new TextEmphasisStyle(7);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextEmphasisStyle.class);
    }

    public TextEmphasisStyle()
    {
    }

    private TextEmphasisStyle(int value)
    {
        super(value);
    }
}
