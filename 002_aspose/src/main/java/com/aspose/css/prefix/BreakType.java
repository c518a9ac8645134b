package com.aspose.css.prefix;

/**
 * The break type keywords, numbered as BreakConverter writes them: auto, always, avoid, left,
 * right, page, column, avoid-page, avoid-column.
 */
public final class BreakType extends KeywordEnum<BreakType>
{
    /** auto */
    public static final BreakType AUTO = new BreakType(0);
    /** always */
    public static final BreakType ALWAYS = new BreakType(1);
    /** avoid */
    public static final BreakType AVOID = new BreakType(2);
    /** left */
    public static final BreakType LEFT = new BreakType(3);
    /** right */
    public static final BreakType RIGHT = new BreakType(4);
    /** page */
    public static final BreakType PAGE = new BreakType(5);
    /** column */
    public static final BreakType COLUMN = new BreakType(6);
    /** avoid-page */
    public static final BreakType AVOID_PAGE = new BreakType(7);
    /** avoid-column */
    public static final BreakType AVOID_COLUMN = new BreakType(8);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BreakType.class);
    }

    public BreakType()
    {
    }

    private BreakType(int value)
    {
        super(value);
    }
}
