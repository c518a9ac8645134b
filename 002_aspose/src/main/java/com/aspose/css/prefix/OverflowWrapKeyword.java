package com.aspose.css.prefix;

/**
 * The overflow wrap keywords, numbered as OverflowWrapConverter writes them: normal, break-word.
 */
public final class OverflowWrapKeyword extends KeywordEnum<OverflowWrapKeyword>
{
    /** normal */
    public static final OverflowWrapKeyword Normal = new OverflowWrapKeyword(0);
    /** break-word */
    public static final OverflowWrapKeyword BreakWord = new OverflowWrapKeyword(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(OverflowWrapKeyword.class);
    }

    public OverflowWrapKeyword()
    {
    }

    private OverflowWrapKeyword(int value)
    {
        super(value);
    }
}
