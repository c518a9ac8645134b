package com.aspose.slides;

/**
 * One formula registered for a chart data worksheet: the cell that holds it, its formula id and
 * the cell area it applies to, with one-based columns and rows (A1 is column 1, row 1).
 */
class FormulaEntry
{
    ChartDataCell cell;
    long formulaId;
    int startColumn;
    int startRow;
    int endColumn;
    int endRow;

    /**
     * Whether the one-based column and row lie inside the entry's area, both corners included.
     */
    final boolean covers(int column, int row)
    {
        return column >= startColumn && column <= endColumn && row >= startRow && row <= endRow;
    }
}
