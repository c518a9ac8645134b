package com.aspose.slides;

/**
 * Evaluates a formula on behalf of one cell: the formula's nodes and functions reach the cell
 * being calculated through it, and from the cell its sheet and workbook.
 */
class CellEvaluator
{
    private final FormulaCellImpl cell;

    public CellEvaluator(FormulaCellImpl cell)
    {
        this.cell = cell;
    }

    /**
     * The cell whose formula is being evaluated.
     */
    public final FormulaCellImpl getContext()
    {
        return cell;
    }
}
