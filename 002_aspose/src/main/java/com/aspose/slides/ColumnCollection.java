/*
 * Keeps a table's ordered columns while the cells themselves stay in the rows, so every column
 * insert or removal is mirrored in each row of the owning RowCollection. Column indices and
 * offsets are cached on the Column objects and guarded by indexValid and offsetsValid. Edits clear
 * these flags, and updateIndices or updateOffsets rebuild the values on demand, with updateOffsets
 * also renumbering indices. Merged cells are handled through root cells and their spans.
 * getMergedRange widens a column to every column its merged cells cover, while breaksMergedCells
 * and trimCellsAt detect or split cells that cross a column boundary.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.IntRange;

import java.util.Iterator;

public final class ColumnCollection implements IColumnCollection, ParentComponent {
    private List<IColumn> columns = new List<IColumn>();
    /**
     * Becomes false after a mid-collection insert or removal, when Column.index values may be
     * stale.
     */
    private boolean indexValid = true;
    /**
     * Becomes false after any insert, removal or width change, when offsets and totalWidth may be
     * stale.
     */
    private boolean offsetsValid = true;
    /**
     * Sum of all column widths, meaningful only while offsetsValid is true.
     */
    private double totalWidth = 0.0;
    private RowCollection rows;

    ColumnCollection(RowCollection parent) {
        rows = parent;
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return rows;
    }

    Table getTable() {
        return rows.getTable();
    }

    RowCollection getRows() {
        return rows;
    }

    double getTotalWidth() {
        updateOffsets();
        return totalWidth;
    }

    @Override
    public int size() {
        return columns.size();
    }

    @Override
    public IColumn get_Item(int index) {
        // Valid indices are 0..size()-1, so on an empty collection every index is rejected.
        if (index < 0 || index > size() - 1) {
            throw new IndexOutOfRangeException(StringHelper.format("value of index = {0} is out of range 0..{1}",
                    com.aspose.slides.ms.lang.TypeConverter.box(index), com.aspose.slides.ms.lang.TypeConverter.box(size() - 1)));
        }

        return columns.get_Item(index);
    }

    Column getColumn(int index) {
        return (Column) columns.get_Item(index);
    }

    /**
     * Maps a horizontal offset to a column index by binary search over the cached offsets,
     * returning -1 outside 0..totalWidth.
     */
    int indexAt(double offset) {
        updateOffsets();

        if (offset < 0 || offset > totalWidth) {
            return -1;
        }

        if (size() == 1) {
            return 0;
        }

        // binary search
        int begin = 0;
        int end = size() - 1;
        while (begin < end) {
            // Example: widths 10, 20, 30 give offsets 0, 10, 30 and a total of 60; offset 25
            // returns index 1 at once because 10 <= 25 < 30. Offset 60 moves begin to 2, the loop
            // ends with begin == end, and the last column is returned, so the right edge belongs
            // to it.
            int index = (begin + end) >> 1;
            Column col = getColumn(index);
            if (offset < col.offset) {
                end = index - 1;
            } else if (offset >= col.offset + col.getWidth()) {
                begin = index + 1;
            } else {
                return index;
            }
        }

        return begin;
    }

    void addColumn(double width) {
        insertColumn(-1, width);
    }

    /**
     * Indices outside 0..size()-1, including the -1 passed by addColumn, append. An appended
     * column gets its final index directly, so only a mid insert invalidates indices, while
     * offsets are invalidated in both cases.
     */
    Column insertColumn(int index, double width) {
        Column column = new Column(this, width);
        int rowCount = rows.size();
        int changedIndex = -1;

        if (index >= 0 && index < size()) {
            columns.insertItem(index, column);
            column.index = index;
            indexValid = false;
            changedIndex = index;
        } else {
            column.index = columns.size();
            columns.addItem(column);
        }

        offsetsValid = false;

        // update cells
        for (int j = 0; j < rowCount; ++j) {
            // Every row receives one new cell; changedIndex stays -1 when the column was appended.
            rows.getRow(j).insertCells(changedIndex, 1);
        }
        return column;
    }

    @Override
    public IColumn[] addClone(IColumn column, boolean withCells) {
        return insertClone(size(), column, withCells);
    }

    @Override
    public IColumn[] insertClone(int index, IColumn column, boolean withCells) {
        // The cast means only Column instances are accepted here.
        Column sourceColumn = (Column) column;
        Table sourceTable = sourceColumn.getTable();
        if (getTable() != sourceTable) {
            throw new PptxEditException("Clonning columns between different tables isn't supported.");
        }

        if (index < 0 || index > size()) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("index",
                    com.aspose.slides.ms.lang.TypeConverter.box(index), "Wrong index of column");
        }

        // Inserting where a merged cell straddles the target boundary is refused instead of
        // splitting the cell.
        if (breaksMergedCells(index, true)) {
            throw new PptxEditException("Can't insert columns: target index breaks merged cells.");
        }

        Column[] sourceColumns = new Column[0];

        if (withCells) {
            // With cells, every column covered by the source column's merged cells is cloned; for
            // example, a cell spanning columns 1..3 causes all three to be cloned.
            sourceColumns = sourceColumn.getColumnCollection().getColumnsInSpan(sourceColumn.getIndex());
        } else {
            // Without cells, the source column must not hold any cell that reaches into another
            // column.
            if (trimCellsAt(sourceColumn.getIndex(), true)) {
                throw new PptxEditException("Some of row's cells lay outside column.");
            } else {
                sourceColumns = new Column[]{sourceColumn};
            }
        }

        IColumn[] clonedColumns = new IColumn[sourceColumns.length];

        // Columns are inserted from last to first at the same index, so they end up in source
        // order: cloning columns 2 and 3 at index 0 inserts 3 first, then 2 in front of it.
        for (int i = sourceColumns.length; i > 0; ) {
            Column oldCol = sourceColumns[--i];
            Column newCol = insertColumn(index, oldCol.getWidth());
            // Refreshes indices so oldCol.getCell reads the source column at its possibly shifted
            // position when cloning inside the same table.
            updateIndices();
            clonedColumns[i] = newCol;

            for (int i2 = rows.size(); i2 > 0; ) {
                Cell oldCell = oldCol.getCell(--i2);
                Cell newCell = newCol.getCell(i2);
                newCell.copyFrom(oldCell);
                // Spans are copied along with the content, so merges inside the cloned block are
                // reproduced.
                newCell.colSpan = oldCell.colSpan;
                newCell.rowSpan = oldCell.rowSpan;
                if (!newCell.isValid()) {
                    newCol.index = index;
                    indexValid = true;
                    newCell.setLayoutPending(false);
                }
            }
        }
        // Indices are marked stale again before the table is normalized.
        indexValid = false;
        getTable().normalize();
        return clonedColumns;
    }

    /**
     * Converts a table offset into a width relative to the column's start; offset 15 in a column
     * starting at 10 splits it after 5.
     */
    void splitColumn(double offset) {
        int index = indexAt(offset);
        if (index < 0) {
            throw new PptxEditException("Invalid vertical split offset!");
        }
        splitColumnAt(index, offset - getColumn(index).getOffset());
    }

    void splitColumnAt(int index, double width) {
        Column column = getColumn(index);
        // Both resulting columns must end up with a positive width.
        if (width <= 0 || width >= column.getWidth()) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException(
                    "Splitting width must be in greater than 0 and less than cell's width");
        }

        // The new column takes the remainder: a width-20 column split at 5 gives the new column 15
        // and leaves the original with 5.
        Column newCol = insertColumn(index + 1, column.getWidth() - width);
        column.setWidth(width);

        int rowCount = rows.size();
        for (int row = 0; row < rowCount; ) {
            Cell cell = column.getCell(row);
            if (cell.masterCell != null)
                cell = cell.masterCell;
            // Each cell, or its master, now covers both halves. The new column's cells in all of
            // that cell's rows point to it as their master, and the loop moves past those rows.
            cell.colSpan++;
            for (int j = cell.getRowSpan(); j > 0; --j) {
                newCol.getCell(row).masterCell = cell;
                ++row;
            }
        }
    }

    /**
     * Removes all columns and their cells, then returns the caches to the empty state: both flags
     * valid and total width zero.
     */
    void reset() {
        removeColumns(0, size());
        indexValid = true;
        offsetsValid = true;
        totalWidth = 0.0;
    }

    @Override
    public void removeAt(int columnIndex, boolean withCells) {
        int oldSize = size();
        // With cells, the whole merged block around the column is removed; without cells, the
        // column must not contain any cell spanning several columns.
        if (withCells) {
            IntRange mergedColumnRange = getMergedRange(columnIndex).copy();
            removeColumns(mergedColumnRange.getStart(), mergedColumnRange.getLength());
        } else {
            int rowCount = rows.size();
            Column column = getColumn(columnIndex);
            for (int i = 0; i < rowCount; ++i) {
                if (column.getCell(i).getRootCell().getColSpan() > 1) {
                    throw new PptxEditException("Some of column's cells lay outside column.");
                }
            }
            removeColumns(columnIndex, 1);
        }

        // Rows are pruned only when columns were actually removed and some columns remain.
        if (oldSize != size() && size() > 0) {
            rows.removeEmptyRows();
        }
    }

    private void removeColumns(int columnIndex, int count) {
        if (count == 0) return;

        // Indices stay valid when the removed block is at the end, since no remaining column
        // shifts position.
        if (columnIndex + count < size()) {
            indexValid = false;
        }
        offsetsValid = false;

        int rowCount = rows.size();
        // Cells are removed from each row before the column entries are dropped, so rows and
        // columns stay in step.
        while (rowCount > 0) {
            Row row = rows.getRow(--rowCount);
            row.removeCells(columnIndex, count);
        }

        if (columnIndex == 0 && count == size()) {
            columns.clear();
        } else {
            columns.removeRange(columnIndex, count);
        }
    }

    void removeEmptyColumns() {
        removeEmptyColumnsIn(0, size());
    }

    /**
     * Scans right to left so removing a column never shifts one not yet visited. A column counts
     * as empty when every cell in it is covered by another cell's span. Its width is added to the
     * column on its left, or dropped if it is the first column. Each root cell crossing it loses
     * one column of span, and then the column is removed. The offsets flag held on entry is
     * restored at the end.
     */
    void removeEmptyColumnsIn(int index, int count) {
        boolean validOffsets = offsetsValid;
        int index2 = index + count;
        int rowCount = rows.size();
        while (index2 > index) {
            Column column = getColumn(--index2);
            boolean removeEmptyColumn = true;
            for (int i = 0; i < rowCount; ++i) {
                Cell cell = column.getCell(i);
                if (cell.getSpanningCell() == null) {
                    removeEmptyColumn = false;
                    break;
                }
            }

            if (removeEmptyColumn) {
                if (index2 > 0) {
                    Column prevCol = getColumn(index2 - 1);
                    prevCol.setWidth(prevCol.getWidth() + column.getWidth());
                }

                for (int j = 0; j < rowCount; j += column.getCell(j).getRootCell().getRowSpan()) {
                    Cell cell = column.getCell(j).getRootCell();
                    cell.colSpan--;
                }
                removeColumns(index2, 1);
            }
        }

        offsetsValid = validOffsets;
    }

    /**
     * Returns the half-open column range [from, to) covering all merged cells that touch column
     * index. Whenever a root cell reaches further out, the scan restarts on the new edge column,
     * because i = -rowSpan becomes 0 after the loop increment. Example: index 2 with a cell that
     * starts at 1 and spans 3 columns gives from 1 and to 4, so start 1 and length 3.
     */
    private IntRange getMergedRange(int index) {
        int rowCount = rows.size();
        int from = index;
        Column col = getColumn(from);
        if (index > 0) {
            Cell cell;
            for (int i = 0; i < rowCount; i += cell.getRowSpan()) {
                cell = col.getCell(i).getRootCell();
                if (cell.getFirstColumnIndex() < from) {
                    from = cell.getFirstColumnIndex();
                    col = getColumn(from);
                    i = -cell.getRowSpan();
                }
            }
        }

        int to = index + 1;
        if (to < size()) {
            col = getColumn(index);
            Cell cell;
            for (int i = 0; i < rowCount; i += cell.getRowSpan()) {
                cell = col.getCell(i).getRootCell();
                if (cell.getFirstColumnIndex() + cell.getColSpan() > to) {
                    to = cell.getFirstColumnIndex() + cell.getColSpan();
                    col = getColumn(to - 1);
                    i = -cell.getRowSpan();
                }
            }
        }

        return new IntRange(from, to - from);
    }

    private Column[] getColumnsInSpan(int index) {
        IntRange mergedColumnRange = getMergedRange(index).copy();
        Column[] columns = new Column[mergedColumnRange.getLength()];
        for (int i = 0; i < columns.length; ++i) {
            columns[i] = getColumn(mergedColumnRange.getStart() + i);
        }
        return columns;
    }

    /**
     * Renumbers columns by position, but only when an earlier change marked the indices stale.
     */
    void updateIndices() {
        if (indexValid) {
            return;
        }
        for (int i = 0; i < size(); ++i) {
            getColumn(i).index = i;
        }
        indexValid = true;
    }

    /**
     * Recomputes offsets as running sums and renumbers indices in the same pass, so both flags
     * become valid; widths 10 and 20 give offsets 0 and 10 and a total of 30.
     */
    void updateOffsets() {
        if (offsetsValid) {
            return;
        }

        totalWidth = 0.0;
        for (int i = 0; i < size(); ++i) {
            Column col = getColumn(i);
            col.index = i;
            col.offset = totalWidth;
            totalWidth += col.getWidth();
        }

        offsetsValid = true;
        indexValid = true;
    }

    void invalidateOffsets() {
        offsetsValid = false;
    }

    /**
     * Clears every column's cellsUpdated flag so the next width change invalidates its cells
     * again; the iterator is disposed when it supports disposal.
     */
    void resetCellFlags() {
        Iterator iterator = columns.iterator();
        try {
            while (iterator.hasNext()) {
                ((Column) iterator.next()).cellsUpdated = false;
            }
        } finally {
            if (com.aspose.slides.ms.lang.TypeConverter.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Index 0 and size() are table edges that no cell can cross. Otherwise, a root cell in column
     * index that starts further left straddles the boundary. With checkOnly it is reported;
     * without it, the cell is split at the boundary, e.g. a cell starting at column 1 with
     * boundary 3 is split at 2. The method returns false after splitting.
     */
    boolean breaksMergedCells(int index, boolean checkOnly) {
        if (index < 1 || index == size())
            return false;

        int rowCount = rows.size();
        Column column = getColumn(index);
        for (int i = 0; i < rowCount; ) {
            Cell cell = column.getCell(i).getRootCell();
            int startIndex = cell.getFirstColumnIndex();
            if (startIndex < index) {
                if (checkOnly)
                    return true;
                cell.splitAt(index - startIndex);
            }
            i += cell.getRowSpan();
        }

        return false;
    }

    /**
     * Confines every cell of column index to that column. A merged cell starting further left is
     * split at the boundary and its right part kept, then a cell still wider than one column is
     * split after its first column. With checkOnly, the first such cell makes the method return
     * true and nothing is changed.
     */
    boolean trimCellsAt(int index, boolean checkOnly) {
        if (index == size())
            return false;

        int rowCount = rows.size();
        Column column = getColumn(index);
        for (int i = 0; i < rowCount; ) {
            Cell cell = column.getCell(i);
            if (cell.isMerged()) {
                cell = cell.getRootCell();
                int startIndex = cell.getFirstColumnIndex();
                if (startIndex < index) {
                    if (checkOnly)
                        return true;
                    cell = cell.splitAt(index - startIndex);
                }
            }
            if (cell.getColSpan() > 1) {
                if (checkOnly)
                    return true;
                cell.splitAt(1);
            }
            i += cell.getRowSpan();
        }
        return false;
    }

    @Override
    public IGenericEnumerator<IColumn> iterator() {
        return columns.iterator();
    }

    @Override
    public void copyTo(IColumn[] array, int arrayIndex) {
        columns.copyToTArray(array, arrayIndex);
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }
}
