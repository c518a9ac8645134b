package com.aspose.css.prefix;

/**
 * The white space collapse keywords, numbered as WhiteSpaceCollapseConverter writes them: collapse,
 * preserve, preserve-breaks.
 */
public final class WhiteSpaceCollapse extends KeywordEnum<WhiteSpaceCollapse>
{
    /** collapse */
    public static final WhiteSpaceCollapse COLLAPSE = new WhiteSpaceCollapse(0);
    /** preserve */
    public static final WhiteSpaceCollapse PRESERVE = new WhiteSpaceCollapse(1);
    /** preserve-breaks */
    public static final WhiteSpaceCollapse PRESERVE_BREAKS = new WhiteSpaceCollapse(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(WhiteSpaceCollapse.class);
    }

    public WhiteSpaceCollapse()
    {
    }

    private WhiteSpaceCollapse(int value)
    {
        super(value);
    }
}
