/*
 * Represents a rectangular block of sheet cells for formula evaluation, addressed with the sheet's
 * one-based rows and columns. The constructor puts the corners in order and fetches the cells once
 * from the sheet. Iteration and indexed access use that fetched list. Access by row and column,
 * and the row and column sub-ranges, go back to the sheet on each call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.IndexMath;

class CellRangeImpl implements FormulaBody {
    /**
     * Filled once by initCells and read by getCellCount, the indexed getCell and iterator, so its
     * size is whatever the sheet's getRange returned.
     */
    private IGenericList<EvalResult> cells;
    private final FormulaSheet sheet;

    @Override
    public final FormulaSheet getSheet() {
        return sheet;
    }

    private final int firstRow;

    @Override
    public final int getFirstRow() {
        return firstRow;
    }

    private final int firstColumn;

    @Override
    public final int getFirstColumn() {
        return firstColumn;
    }

    private final int lastRow;

    public final int getLastRow() {
        return lastRow;
    }

    private final int lastColumn;

    public final int getLastColumn() {
        return lastColumn;
    }

    @Override
    public final boolean isHorizontal() {
        return getFirstRow() == getLastRow();
    }

    @Override
    public final boolean isVertical() {
        return getFirstColumn() == getLastColumn();
    }

    @Override
    public final int getRowCount() {
        return getLastRow() - getFirstRow() + 1;
    }

    @Override
    public final int getColumnCount() {
        return getLastColumn() - getFirstColumn() + 1;
    }

    @Override
    public final int getCellCount() {
        return cells.size();
    }

    @Override
    public final EvalResult getCell(int index) {
        return cells.get_Item(index);
    }

    /**
     * row and column are one-based within the range: (1, 1) is the top-left corner, and (2, 3)
     * reads sheet cell firstRow + 1, firstColumn + 2.
     */
    @Override
    public final EvalResult getCell(int row, int column) {
        return getSheet().getCell(getFirstRow() + row - 1, getFirstColumn() + column - 1);
    }

    /**
     * Corners may arrive in any order: (5, 3, 2, 1) gives rows 2 to 5 and columns 1 to 3, so
     * getRowCount is 4 and getColumnCount is 3.
     */
    public CellRangeImpl(FormulaSheet sheet, int firstRow, int firstColumn, int lastRow, int lastColumn) {
        this.sheet = sheet;
        this.firstRow = IndexMath.min(firstRow, lastRow);
        this.firstColumn = IndexMath.min(firstColumn, lastColumn);
        this.lastRow = IndexMath.max(firstRow, lastRow);
        this.lastColumn = IndexMath.max(firstColumn, lastColumn);

        initCells();
    }

    /**
     * offset is one-based: offset 1 yields a one-row range at firstRow spanning every column of
     * this range.
     */
    @Override
    public final FormulaBody getRow(int offset) {
        int row = getFirstRow() + offset - 1;
        return new CellRangeImpl(getSheet(), row, getFirstColumn(), row, getLastColumn());
    }

    @Override
    public final FormulaBody getColumn(int offset) {
        int column = getFirstColumn() + offset - 1;
        return new CellRangeImpl(getSheet(), getFirstRow(), column, getLastRow(), column);
    }

    /**
     * A single-cell range returns that cell's own reference. Otherwise it builds an area from the
     * first corner to the last, named with the sheet of the last corner's cell.
     */
    @Override
    public final IReference getReference() {
        EvalResult first = getSheet().getCell(getFirstRow(), getFirstColumn());

        if (getFirstRow() == getLastRow() && getFirstColumn() == getLastColumn()) {
            return first.getCellReference();
        }

        EvalResult last = getSheet().getCell(getLastRow(), getLastColumn());
        return new CellRangeArea(first.getCellReference(), last.getCellReference(), last.getWorksheet().getName());
    }

    @Override
    public final IGenericEnumerator<EvalResult> iterator() {
        return cells.iterator();
    }

    /**
     * Only the first call fetches. The constructor calls it after all four bounds are set, because
     * getRange reads them.
     */
    private void initCells() {
        if (cells != null) {
            return;
        }

        cells = getSheet().getRange(getFirstRow(), getFirstColumn(), getLastRow(), getLastColumn());
    }
}
