package com.aspose.css.prefix;

/**
 * The writing mode keywords, numbered as WritingModeConverter2 writes them: horizontal-tb,
 * vertical-rl, vertical-lr.
 */
public final class WritingModeKeyword extends KeywordEnum<WritingModeKeyword>
{
    /** horizontal-tb */
    public static final WritingModeKeyword HorizontalTb = new WritingModeKeyword(0);
    /** vertical-rl */
    public static final WritingModeKeyword VerticalRl = new WritingModeKeyword(1);
    /** vertical-lr */
    public static final WritingModeKeyword VerticalLr = new WritingModeKeyword(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WritingModeKeyword.class);
    }

    public WritingModeKeyword()
    {
    }

    private WritingModeKeyword(int value)
    {
        super(value);
    }
}
