package com.aspose.css.prefix;

/**
 * The visibility keywords, numbered as VisibilityConverter2 writes them: visible, hidden, collapse.
 */
public final class Visibility extends KeywordEnum<Visibility>
{
    /** visible */
    public static final Visibility VISIBLE = new Visibility(0);
    /** hidden */
    public static final Visibility HIDDEN = new Visibility(1);
    /** collapse */
    public static final Visibility COLLAPSE = new Visibility(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Visibility.class);
    }

    public Visibility()
    {
    }

    private Visibility(int value)
    {
        super(value);
    }
}
