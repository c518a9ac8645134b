package com.aspose.css.prefix;

/**
 * The text underline position keywords, numbered as TextUnderlinePositionConverter writes them:
 * over, under, right, left.
 */
public final class TextUnderlinePosition extends KeywordEnum<TextUnderlinePosition>
{
    /** over */
    public static final TextUnderlinePosition OVER = new TextUnderlinePosition(0);
    /** under */
    public static final TextUnderlinePosition UNDER = new TextUnderlinePosition(1);
    /** right */
    public static final TextUnderlinePosition RIGHT = new TextUnderlinePosition(2);
    /** left */
    public static final TextUnderlinePosition LEFT = new TextUnderlinePosition(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextUnderlinePosition.class);
    }

    public TextUnderlinePosition()
    {
    }

    private TextUnderlinePosition(int value)
    {
        super(value);
    }
}
