/*
 * Represents one table column as a view of cells that live in the rows: the cell at row r is the
 * r-th row's cell at this column's index. The index and horizontal offset are cached fields that
 * the parent ColumnCollection recomputes on demand, so getIndex and getOffset refresh them before
 * returning. Changing the width invalidates the collection's offsets. It also marks the column's
 * cells for relayout, but only once until the cellsUpdated flag is cleared again.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.FilteredEnumerator;

public final class Column extends CellCollection implements IColumn {

    int index; // Actual only if indexValid of parent ColumnCollection is true
    double offset; // Actual only if offsetsValid of parent ColumnCollection is true
    private double width;

    static final double defaultWidth = 16.4;

    Column(ColumnCollection parent, double width) {
        super(parent);
        this.index = -1;
        this.offset = 0.0;
        this.width = width;
    }

    /**
     * Guards updateCells so a column's cells are invalidated at most once until
     * ColumnCollection.resetCellFlags sets it back to false.
     */
    boolean cellsUpdated = false;

    ColumnCollection getColumnCollection() {
        return com.aspose.slides.ms.lang.TypeConverter.asType(getParent_Immediate(), ColumnCollection.class);
    }

    int getIndex() {
        getColumnCollection().updateIndices();
        return index;
    }

    double getOffset() {
        getColumnCollection().updateOffsets();
        return offset;
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public void setWidth(double value) {
        // Only a real change invalidates offsets and cells; setting an equal width leaves both
        // untouched.
        if (width != value) {
            getColumnCollection().invalidateOffsets();
            updateCells();
        }
        width = value;
    }

    void updateCells() {
        if (cellsUpdated) {
            return;
        }
        cellsUpdated = true;
        Cell cell;
        // Steps by the root cell's row span so each vertically merged cell is invalidated once;
        // with rows 0-1 merged the loop visits row 0, then row 2.
        for (int row = 0; row < size(); row += cell.getRowSpan()) {
            cell = getCell(row).getRootCell();
            cell.invalidateLayout();
        }
        getTable().markCellsChanged();
    }

    @Override
    int getRowCount() {
        return getColumnCollection().getRows().size();
    }

    @Override
    Table getTable() {
        return getColumnCollection().getTable();
    }

    @Override
    Cell getCell(int row) {
        // Goes through getIndex, so a stale index cache is rebuilt before the row lookup.
        return getColumnCollection().getRows().getRow(row).getCell(getIndex());
    }

    @Override
    int indexAtOffset(double offset) {
        return getColumnCollection().getRows().indexAt(offset);
    }

    @Override
    public void copyTo(ICell[] array, int arrayIndex) {
        if (size() < 1) return;

        for (int i = 0; i < size(); i++) {
            array[arrayIndex + i] = get_Item(i);
        }
    }

    @Override
    IGenericEnumerator<ICell> createEnumerator() {
        // Builds a list of the current cells, so the enumerator reflects the column at the time of
        // the call.
        List<ICell> cells = new List<ICell>(size());
        for (int i = 0; i < size(); i++) {
            cells.addItem(getCell(i));
        }
        return cells.iterator();
    }
}
