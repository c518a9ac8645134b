package com.aspose.css.prefix;

/**
 * The flex direction keywords, numbered as FlexDirectionConverter writes them: row, row-reverse,
 * column, column-reverse.
 */
public final class FlexDirection extends KeywordEnum<FlexDirection>
{
    /** row */
    public static final FlexDirection ROW = new FlexDirection(0);
    /** row-reverse */
    public static final FlexDirection ROW_REVERSE = new FlexDirection(1);
    /** column */
    public static final FlexDirection COLUMN = new FlexDirection(2);
    /** column-reverse */
    public static final FlexDirection COLUMN_REVERSE = new FlexDirection(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FlexDirection.class);
    }

    public FlexDirection()
    {
    }

    private FlexDirection(int value)
    {
        super(value);
    }
}
