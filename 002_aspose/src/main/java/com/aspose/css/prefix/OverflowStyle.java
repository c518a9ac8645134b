package com.aspose.css.prefix;

/**
 * The overflow style keywords, numbered as MarqueeBehaviorConverter writes them: scrollbar, panner,
 * move, marquee.
 */
public final class OverflowStyle extends KeywordEnum<OverflowStyle>
{
    /** scrollbar */
    public static final OverflowStyle SCROLLBAR = new OverflowStyle(0);
    /** panner */
    public static final OverflowStyle PANNER = new OverflowStyle(1);
    /** move */
    public static final OverflowStyle MOVE = new OverflowStyle(2);
    /** marquee */
    public static final OverflowStyle MARQUEE = new OverflowStyle(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(OverflowStyle.class);
    }

    public OverflowStyle()
    {
    }

    private OverflowStyle(int value)
    {
        super(value);
    }
}
