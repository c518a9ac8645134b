package com.aspose.css.prefix;

/**
 * The grid auto flow keywords, numbered as GridAutoFlowConverter writes them: none, rows, columns.
 */
public final class GridAutoFlowValue extends KeywordEnum<GridAutoFlowValue>
{
    /** none */
    public static final GridAutoFlowValue NONE = new GridAutoFlowValue(0);
    /** rows */
    public static final GridAutoFlowValue ROWS = new GridAutoFlowValue(1);
    /** columns */
    public static final GridAutoFlowValue COLUMNS = new GridAutoFlowValue(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(GridAutoFlowValue.class);
    }

    public GridAutoFlowValue()
    {
    }

    private GridAutoFlowValue(int value)
    {
        super(value);
    }
}
