package com.aspose.css.prefix;

/**
 * The numbering keywords, numbered as NumberingConverter writes them: numeric, digits, alpha,
 * latin, alphanumeric.
 */
public final class Numbering extends KeywordEnum<Numbering>
{
    /** numeric */
    public static final Numbering NUMERIC = new Numbering(0);
    /** digits */
    public static final Numbering DIGITS = new Numbering(1);
    /** alpha */
    public static final Numbering ALPHA = new Numbering(2);
    /** latin */
    public static final Numbering LATIN = new Numbering(3);
    /** alphanumeric */
    public static final Numbering ALPHANUMERIC = new Numbering(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Numbering.class);
    }

    public Numbering()
    {
    }

    private Numbering(int value)
    {
        super(value);
    }
}
