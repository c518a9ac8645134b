package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Keeps the rows of a table in order, top to bottom, and caches each row's index and top offset
 * lazily. indexValid and valid say whether those caches can be read directly or must be
 * recomputed first; the table layout also writes the offsets and sets valid.
 */
public final class RowCollection implements IRowCollection, ParentComponent {
    private final List<IRow> rows = new List<IRow>();
    private final Table table;
    private boolean indexValid = true;
    /**
     * Whether the top offsets of the rows and totalHeight are current.
     */
    boolean valid = true;
    double totalHeight = 0.0;

    RowCollection(Table table) {
        this.table = table;
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return table;
    }

    Table getTable() {
        return table;
    }

    double getTotalHeight() {
        updateOffsets();
        return totalHeight;
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    public IRow get_Item(int index) {
        if (index < 0 || index > size() - 1) {
            throw new IndexOutOfRangeException(StringHelper.format("value of index = {0} is out of range 0..{1}",
                    com.aspose.slides.ms.lang.TypeConverter.box(index), com.aspose.slides.ms.lang.TypeConverter.box(size() - 1)));
        }
        return rows.get_Item(index);
    }

    Row getRow(int index) {
        return (Row) rows.get_Item(index);
    }

    /**
     * Returns -1 outside [0, totalHeight]. An offset equal to totalHeight maps to the last row.
     */
    int indexAt(double offset) {
        updateOffsets();

        if (offset < 0 || offset > totalHeight || size() == 0) {
            return -1;
        }

        int begin = 0;
        int end = size() - 1;
        while (begin < end) {
            int index = (begin + end) >> 1;
            Row row = getRow(index);
            if (offset < row.top) {
                end = index - 1;
            } else if (offset >= row.top + row.getHeight()) {
                begin = index + 1;
            } else {
                return index;
            }
        }
        return begin;
    }

    void addRow(double minimalHeight) {
        insertRow(-1, minimalHeight);
    }

    /**
     * An index outside [0, size) appends the row. The new row gets one unmerged cell per column.
     */
    Row insertRow(int index, double minimalHeight) {
        Row row = new Row(this, minimalHeight);
        if (index >= 0 && index < size()) {
            rows.insertItem(index, row);
            row.index = index;
            indexValid = false;
        } else {
            row.index = rows.size();
            rows.addItem(row);
        }
        valid = false;
        row.insertCells(-1, table.columns.size());
        table.markCellsChanged();
        return row;
    }

    @Override
    public IRow[] addClone(IRow row, boolean withCells) {
        return insertClone(size(), row, withCells);
    }

    /**
     * Source and target must be the same table, and index may be 0..size inclusive. An index that
     * cuts through a vertically merged cell is rejected. With cells, the whole merged range around
     * the source is cloned. Without cells, the source row must have no cell that crosses its
     * borders.
     */
    @Override
    public IRow[] insertClone(int index, IRow row, boolean withCells) {
        Row sourceRow = (Row) row;
        if (sourceRow.getTable() != table) {
            throw new PptxEditException("Clonning rows between different tables isn't supported.");
        }
        if (index < 0 || index > size()) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("index",
                    com.aspose.slides.ms.lang.TypeConverter.box(index), "Wrong index of row");
        }
        if (breaksMergedCells(index)) {
            throw new PptxEditException("Can't insert rows: target index breaks merged cells.");
        }

        int sourceIndex = sourceRow.getIndex();
        int start = sourceIndex;
        int count = 1;
        if (withCells) {
            int[] range = getMergedRange(sourceIndex);
            start = range[0];
            count = range[1];
        } else if (crossesRowBorders(sourceIndex)) {
            throw new PptxEditException("Some of column's cells lay outside row.");
        }

        Row[] sourceRows = new Row[count];
        for (int i = 0; i < count; i++) {
            sourceRows[i] = getRow(start + i);
        }

        // Merge links inside the cloned range are recorded before any insertion shifts the
        // source rows: a covered cell keeps the row offset and column of its root.
        int columnCount = table.columns.size();
        int[][] masterRows = new int[count][columnCount];
        int[][] masterCols = new int[count][columnCount];
        for (int i = 0; i < count; i++) {
            for (int c = 0; c < columnCount; c++) {
                Cell master = sourceRows[i].getCell(c).masterCell;
                masterRows[i][c] = master == null ? -1 : master.getFirstRowIndex() - start;
                masterCols[i][c] = master == null ? -1 : master.getFirstColumnIndex();
            }
        }

        IRow[] clonedRows = new IRow[count];
        for (int i = 0; i < count; i++) {
            Row newRow = insertRow(index + i, sourceRows[i].getMinimalHeight());
            clonedRows[i] = newRow;
            for (int c = 0; c < columnCount; c++) {
                Cell oldCell = sourceRows[i].getCell(c);
                Cell newCell = newRow.getCell(c);
                newCell.copyFrom(oldCell);
                newCell.colSpan = oldCell.colSpan;
                newCell.rowSpan = oldCell.rowSpan;
            }
        }

        for (int i = 0; i < count; i++) {
            for (int c = 0; c < columnCount; c++) {
                if (masterRows[i][c] >= 0) {
                    ((Row) clonedRows[i]).getCell(c).masterCell = ((Row) clonedRows[masterRows[i][c]]).getCell(masterCols[i][c]);
                }
            }
        }
        indexValid = false;
        valid = false;
        return clonedRows;
    }

    /**
     * With cells, the whole vertically merged range around the row is removed. Without cells,
     * this throws if any cell in the row spans more than one row. Empty columns are removed only
     * when rows were removed and some remain.
     */
    @Override
    public void removeAt(int rowIndex, boolean withCells) {
        int oldSize = size();
        if (withCells) {
            int[] range = getMergedRange(rowIndex);
            removeRows(range[0], range[1]);
        } else {
            Row row = getRow(rowIndex);
            for (int i = 0; i < row.size(); i++) {
                if (row.getCell(i).getRootCell().getRowSpan() > 1) {
                    throw new PptxEditException("Some of row's cells lay outside row.");
                }
            }
            removeRows(rowIndex, 1);
        }

        if (oldSize != size() && size() > 0) {
            table.columns.removeEmptyColumns();
        }
    }

    private void removeRows(int rowIndex, int count) {
        if (count == 0) return;

        if (rowIndex + count < size()) {
            indexValid = false;
        }
        valid = false;

        if (rowIndex == 0 && count == size()) {
            rows.clear();
        } else {
            rows.removeRange(rowIndex, count);
        }
        table.markCellsChanged();
    }

    /**
     * Removing every row also clears the total height and marks both caches valid for the empty
     * collection.
     */
    void reset() {
        removeRows(0, size());
        indexValid = true;
        valid = true;
        totalHeight = 0.0;
    }

    void removeEmptyRows() {
        removeEmptyRowsIn(0, size());
    }

    /**
     * Walks backwards, so removing a row never shifts indices not yet visited. A row is empty
     * when every cell in it is covered by a spanning cell. Its height is folded into the row
     * above, and each root cell that spanned it loses one row of span.
     */
    void removeEmptyRowsIn(int index, int count) {
        int index2 = index + count;
        while (index2 > index) {
            Row row = getRow(--index2);
            boolean removeEmptyRow = row.size() > 0;
            for (int i = 0; i < row.size(); i++) {
                if (row.getCell(i).getSpanningCell() == null) {
                    removeEmptyRow = false;
                    break;
                }
            }

            if (removeEmptyRow) {
                if (index2 > 0) {
                    Row prevRow = getRow(index2 - 1);
                    prevRow.setMinimalHeight(prevRow.getMinimalHeight() + row.getMinimalHeight());
                }
                for (int i = 0; i < row.size(); ) {
                    Cell cell = row.getCell(i).getRootCell();
                    cell.rowSpan--;
                    i += cell.getColSpan();
                }
                removeRows(index2, 1);
            }
        }
    }

    /**
     * The run of rows [start, start + length) that the vertically merged cells around the row
     * reach, returned as {start, length}.
     */
    private int[] getMergedRange(int index) {
        int from = index;
        int to = index + 1;
        boolean grown = true;
        while (grown) {
            grown = false;
            for (int r = from; r < to; r++) {
                Row row = getRow(r);
                for (int c = 0; c < row.size(); c++) {
                    Cell root = row.getCell(c).getRootCell();
                    int first = root.getFirstRowIndex();
                    int end = first + root.getRowSpan();
                    if (first < from) {
                        from = first;
                        grown = true;
                    }
                    if (end > to) {
                        to = end;
                        grown = true;
                    }
                }
            }
        }
        return new int[]{from, to - from};
    }

    /**
     * Index 0 and index size are outer borders and never break a merge.
     */
    boolean breaksMergedCells(int index) {
        if (index < 1 || index >= size())
            return false;

        Row row = getRow(index);
        for (int i = 0; i < row.size(); i++) {
            if (row.getCell(i).getRootCell().getFirstRowIndex() < index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a cell of the row reaches into the row above or below it.
     */
    private boolean crossesRowBorders(int index) {
        Row row = getRow(index);
        for (int i = 0; i < row.size(); i++) {
            Cell root = row.getCell(i).getRootCell();
            if (root.getFirstRowIndex() < index || root.getFirstRowIndex() + root.getRowSpan() > index + 1) {
                return true;
            }
        }
        return false;
    }

    void updateIndices() {
        if (indexValid) {
            return;
        }
        for (int i = 0; i < size(); ++i) {
            getRow(i).index = i;
        }
        indexValid = true;
    }

    /**
     * Also rewrites every index, so indexValid is set too. Example: heights 10 and 20 give tops
     * 0 and 10 and a total of 30.
     */
    void updateOffsets() {
        if (valid) {
            return;
        }

        totalHeight = 0.0;
        for (int i = 0; i < size(); ++i) {
            Row row = getRow(i);
            row.index = i;
            row.top = totalHeight;
            totalHeight += row.getHeight();
        }

        valid = true;
        indexValid = true;
    }

    void invalidateOffsets() {
        valid = false;
    }

    @Override
    public IGenericEnumerator<IRow> iterator() {
        return rows.iterator();
    }
}
