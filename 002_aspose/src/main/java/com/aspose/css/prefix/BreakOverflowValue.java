package com.aspose.css.prefix;

/**
 * The break overflow keywords, numbered as BreakOverflowConverter writes them: none, first, last,
 * force-end, allow-end.
 */
public final class BreakOverflowValue extends KeywordEnum<BreakOverflowValue>
{
    /** none */
    public static final BreakOverflowValue NONE = new BreakOverflowValue(0);
    /** first */
    public static final BreakOverflowValue FIRST = new BreakOverflowValue(1);
    /** last */
    public static final BreakOverflowValue LAST = new BreakOverflowValue(2);
    /** force-end */
    public static final BreakOverflowValue FORCE_END = new BreakOverflowValue(3);
    /** allow-end */
    public static final BreakOverflowValue ALLOW_END = new BreakOverflowValue(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BreakOverflowValue.class);
    }

    public BreakOverflowValue()
    {
    }

    private BreakOverflowValue(int value)
    {
        super(value);
    }
}
