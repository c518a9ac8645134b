package com.aspose.css.prefix;

/**
 * The table layout keywords, numbered as TableLayoutConverter writes them: fixed, auto.
 */
public final class TableLayout extends KeywordEnum<TableLayout>
{
    /** fixed */
    public static final TableLayout FIXED = new TableLayout(0);
    /** auto */
    public static final TableLayout AUTO = new TableLayout(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TableLayout.class);
    }

    public TableLayout()
    {
    }

    private TableLayout(int value)
    {
        super(value);
    }
}
