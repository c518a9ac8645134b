package com.aspose.css.prefix;

/**
 * The overflow keywords, numbered as OverflowConverter writes them: visible, hidden, scroll, auto.
 */
public final class Overflow extends KeywordEnum<Overflow>
{
    /** visible */
    public static final Overflow VISIBLE = new Overflow(0);
    /** hidden */
    public static final Overflow HIDDEN = new Overflow(1);
    /** scroll */
    public static final Overflow SCROLL = new Overflow(2);
    /** auto */
    public static final Overflow AUTO = new Overflow(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Overflow.class);
    }

    public Overflow()
    {
    }

    private Overflow(int value)
    {
        super(value);
    }
}
