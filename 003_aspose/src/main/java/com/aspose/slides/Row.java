package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * One row of a table. The row owns its cells, one per column, left to right; a column reads its
 * cells from the rows. The height is the laid-out height, never below the minimal height the
 * document gives.
 */
public final class Row extends CellCollection implements IRow {

    private final List<Cell> cells = new List<Cell>();

    int index; // Actual only if indexValid of parent RowCollection is true
    double top; // Actual only if valid of parent RowCollection is true
    /**
     * True until the table layout has measured this row's cells again after a change.
     */
    boolean dirty = true;

    private double minimalHeight;
    private double height;
    private RowFormat rowFormat;

    Row(RowCollection parent, double minimalHeight) {
        super(parent);
        this.index = -1;
        this.minimalHeight = minimalHeight;
        this.height = minimalHeight;
    }

    RowCollection getRowCollection() {
        return (RowCollection) getParent_Immediate();
    }

    /**
     * Refreshes the cached indices of every row first, because the index field goes stale after
     * a row is inserted or removed.
     */
    int getIndex() {
        getRowCollection().updateIndices();
        return index;
    }

    /**
     * The distance in points from the top of the table to the top of this row.
     */
    double getTop() {
        getRowCollection().updateOffsets();
        return top;
    }

    @Override
    public double getHeight() {
        return height;
    }

    /**
     * Stores the laid-out height; the offsets of later rows depend on it.
     */
    void setHeight(double value) {
        if (height != value) {
            getRowCollection().invalidateOffsets();
        }
        height = value;
    }

    @Override
    public double getMinimalHeight() {
        return minimalHeight;
    }

    /**
     * A row grows at once to a larger minimal height; a smaller one takes effect at the next
     * layout, which may shrink the row down to it.
     */
    @Override
    public void setMinimalHeight(double value) {
        if (minimalHeight == value) {
            return;
        }
        minimalHeight = value;
        if (height < value) {
            setHeight(value);
        }
        invalidateCells();
    }

    /**
     * Marks the row and the layout of each of its root cells as out of date, and tells the table
     * that its cells changed.
     */
    void invalidateCells() {
        dirty = true;
        for (int i = 0; i < cells.size(); i++) {
            cells.get_Item(i).getRootCell().invalidateLayout();
        }
        getTable().markCellsChanged();
    }

    @Override
    int getRowCount() {
        return cells.size();
    }

    @Override
    Table getTable() {
        return getRowCollection().getTable();
    }

    @Override
    Cell getCell(int column) {
        return cells.get_Item(column);
    }

    int indexOfCell(Cell cell) {
        return cells.indexOf(cell);
    }

    @Override
    int indexAtOffset(double offset) {
        return getTable().columns.indexAt(offset);
    }

    /**
     * Inserts count new unmerged cells before index; an index outside [0, size) appends them.
     */
    void insertCells(int index, int count) {
        for (int i = 0; i < count; i++) {
            Cell cell = new Cell(this);
            if (index >= 0 && index < cells.size()) {
                cells.insertItem(index + i, cell);
            } else {
                cells.addItem(cell);
            }
        }
        dirty = true;
    }

    /**
     * Removes count cells starting at index. Cells that remain and were covered by a removed
     * cell are released from it.
     */
    void removeCells(int index, int count) {
        if (count <= 0) {
            return;
        }
        List<Cell> removed = cells.getRange(index, count);
        cells.removeRange(index, count);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get_Item(i);
            if (cell.masterCell != null && removed.containsItem(cell.masterCell)) {
                cell.masterCell = null;
            }
        }
        dirty = true;
    }

    @Override
    public void copyTo(ICell[] array, int arrayIndex) {
        for (int i = 0; i < cells.size(); i++) {
            array[arrayIndex + i] = cells.get_Item(i);
        }
    }

    @Override
    IGenericEnumerator<ICell> createEnumerator() {
        List<ICell> list = new List<ICell>(cells.size());
        for (int i = 0; i < cells.size(); i++) {
            list.addItem(cells.get_Item(i));
        }
        return list.iterator();
    }
}
