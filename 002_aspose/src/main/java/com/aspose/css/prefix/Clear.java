package com.aspose.css.prefix;

/**
 * The clear keywords, numbered as ClearConverter writes them: left, right, both, none.
 */
public final class Clear extends KeywordEnum<Clear>
{
    /** left */
    public static final Clear LEFT = new Clear(0);
    /** right */
    public static final Clear RIGHT = new Clear(1);
    /** both */
    public static final Clear BOTH = new Clear(2);
    /** none */
    public static final Clear NONE = new Clear(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Clear.class);
    }

    public Clear()
    {
    }

    private Clear(int value)
    {
        super(value);
    }
}
