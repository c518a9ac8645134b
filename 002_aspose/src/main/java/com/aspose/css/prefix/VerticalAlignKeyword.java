package com.aspose.css.prefix;

/**
 * The vertical align keywords, numbered as VerticalAlignConverter2 writes them: baseline, sub,
 * super.
 */
public final class VerticalAlignKeyword extends KeywordEnum<VerticalAlignKeyword>
{
    /** baseline */
    public static final VerticalAlignKeyword Baseline = new VerticalAlignKeyword(0);
    /** sub */
    public static final VerticalAlignKeyword Sub = new VerticalAlignKeyword(1);
    /** super */
    public static final VerticalAlignKeyword Super = new VerticalAlignKeyword(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(VerticalAlignKeyword.class);
    }

    public VerticalAlignKeyword()
    {
    }

    private VerticalAlignKeyword(int value)
    {
        super(value);
    }
}
