package com.aspose.css.prefix;

/**
 * The border collapse keywords, numbered as BorderCollapseConverter writes them: collapse,
 * separate.
 */
public final class BorderCollapseKeyword extends KeywordEnum<BorderCollapseKeyword>
{
    /** collapse */
    public static final BorderCollapseKeyword Collapse = new BorderCollapseKeyword(0);
    /** separate */
    public static final BorderCollapseKeyword Separate = new BorderCollapseKeyword(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BorderCollapseKeyword.class);
    }

    public BorderCollapseKeyword()
    {
    }

    private BorderCollapseKeyword(int value)
    {
        super(value);
    }
}
