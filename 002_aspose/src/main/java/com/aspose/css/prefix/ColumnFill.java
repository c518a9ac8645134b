package com.aspose.css.prefix;

/**
 * The column fill keywords, numbered as ColumnFillConverter writes them: balance, auto.
 */
public final class ColumnFill extends KeywordEnum<ColumnFill>
{
    /** balance */
    public static final ColumnFill BALANCE = new ColumnFill(0);
    /** auto */
    public static final ColumnFill AUTO = new ColumnFill(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ColumnFill.class);
    }

    public ColumnFill()
    {
    }

    private ColumnFill(int value)
    {
        super(value);
    }
}
