package com.aspose.css.prefix;

/**
 * The visibility keywords, numbered as VisibilityConverter3 writes them: visible, hidden.
 */
public final class VisibilityKeyword extends KeywordEnum<VisibilityKeyword>
{
    /** visible */
    public static final VisibilityKeyword Visible = new VisibilityKeyword(0);
    /** hidden */
    public static final VisibilityKeyword Hidden = new VisibilityKeyword(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(VisibilityKeyword.class);
    }

    public VisibilityKeyword()
    {
    }

    private VisibilityKeyword(int value)
    {
        super(value);
    }
}
