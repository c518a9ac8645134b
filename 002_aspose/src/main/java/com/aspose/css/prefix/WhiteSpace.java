package com.aspose.css.prefix;

/**
 * The white space keywords, numbered as WhiteSpaceConverter writes them: normal, pre, nowrap,
 * pre-wrap, pre-line.
 */
public final class WhiteSpace extends KeywordEnum<WhiteSpace>
{
    /** normal */
    public static final WhiteSpace NORMAL = new WhiteSpace(0);
    /** pre */
    public static final WhiteSpace PRE = new WhiteSpace(1);
    /** nowrap */
    public static final WhiteSpace NOWRAP = new WhiteSpace(2);
    /** pre-wrap */
    public static final WhiteSpace PRE_WRAP = new WhiteSpace(3);
    /** pre-line */
    public static final WhiteSpace PRE_LINE = new WhiteSpace(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WhiteSpace.class);
    }

    public WhiteSpace()
    {
    }

    private WhiteSpace(int value)
    {
        super(value);
    }
}
