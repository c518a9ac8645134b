package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * A table shape: a grid of rows and columns of cells held in a graphic frame, with the table's
 * own fill and effects, the flags that say which parts of its style apply (header and total
 * rows, first and last columns, banding), and its style. The frame's size follows the grid: its
 * width is the sum of the column widths and its height the sum of the row heights.
 *
 * The style preset is -1 for a style held by the table itself or taken by id, 0 for no style, and
 * otherwise the index of a built-in table style.
 */
public class Table extends GraphicalObject implements ITable {
    final RowCollection rows;
    final ColumnCollection columns;
    private final TableFormat tableFormat;
    private final TableOptions options = new TableOptions();

    private boolean firstRow;
    private boolean firstCol;
    private boolean lastRow;
    private boolean lastCol;
    private boolean horizontalBanding;
    private boolean verticalBanding;
    private boolean rightToLeft;

    private int stylePreset;
    private PresentationComponentHolder tableStyle;

    /**
     * The style parts of every cell, built on first use after each change of the cells.
     */
    private TableCellGrid grid;

    /**
     * Creates a table without rows and columns.
     */
    Table(ParentComponent parent) {
        super(parent);
        rows = new RowCollection(this);
        columns = new ColumnCollection(rows);
        tableFormat = new TableFormat(this);
        lineFormat = new LineFormat(this);
        effectFormat = new EffectFormat(this);
        updateTransform(new ShapeBounds2(0, 0, 0, 0, 0f, (byte) 0, (byte) 0));
        setRenderer(new TableRenderer(this));
    }

    /**
     * Creates a table at (x, y) with one column per width and one row per minimal height.
     */
    Table(ParentComponent parent, float x, float y, double[] columnWidths, double[] rowHeights) {
        this(parent);
        setGridSizes(columnWidths, rowHeights);
        getTransform().setBounds(x, y, columns.getTotalWidth(), rows.getTotalHeight());
    }

    /**
     * Replaces the grid with new unmerged, empty cells: one column per width and one row per
     * minimal height.
     */
    final void setGridSizes(double[] columnWidths, double[] rowHeights) {
        rows.reset();
        columns.reset();
        for (double width : columnWidths) {
            columns.addColumn(width);
        }
        for (double height : rowHeights) {
            rows.addRow(height);
        }
        markCellsChanged();
    }

    @Override
    public final ICell get_Item(int columnIndex, int rowIndex) {
        return getCell(columnIndex, rowIndex);
    }

    /**
     * The cell in the given column and row; the column comes first.
     */
    final Cell getCell(int columnIndex, int rowIndex) {
        return rows.getRow(rowIndex).getCell(columnIndex);
    }

    @Override
    public final RowCollection getRows() {
        return rows;
    }

    @Override
    public final ColumnCollection getColumns() {
        return columns;
    }

    final TableFormat getTableFormat() {
        return tableFormat;
    }

    /**
     * The extension list of the table's properties as read from the document.
     */
    final TableOptions getOptions() {
        return options;
    }

    /**
     * The border drawn on the line between two neighbouring cells: with betweenColumns the first
     * cell is on the left and the second on the right, otherwise the first is above and the
     * second below. Either may be null on the outer edge of the table. A covered cell is drawn
     * with the borders of its root. The second cell's border wins when it is defined; between two
     * cells of one merged range there is no border, and null is returned.
     */
    static ILineFormat getBorderBetween(Cell first, Cell second, boolean betweenColumns) {
        Cell firstRoot = first == null ? null : first.getRootCell();
        Cell secondRoot = second == null ? null : second.getRootCell();
        if (firstRoot != null && firstRoot == secondRoot) {
            return null;
        }
        LineFormat firstBorder = firstRoot == null ? null
                : betweenColumns ? firstRoot.getCellFormat().getBorderRight() : firstRoot.getCellFormat().getBorderBottom();
        LineFormat secondBorder = secondRoot == null ? null
                : betweenColumns ? secondRoot.getCellFormat().getBorderLeft() : secondRoot.getCellFormat().getBorderTop();
        if (secondBorder == null) {
            return firstBorder;
        }
        if (firstBorder == null || !secondBorder.isFormatNotDefined()) {
            return secondBorder;
        }
        return firstBorder;
    }

    /**
     * Merges the rectangle of cells whose corners are the two given cells into one cell held by
     * its top-left cell. A merged range that crosses the rectangle's edge is split up when
     * allowSplitting is true; otherwise the rectangle grows until it holds that range whole.
     */
    @Override
    public final void mergeCells(ICell cell1, ICell cell2, boolean allowSplitting) {
        Cell first = (Cell) cell1;
        Cell second = (Cell) cell2;
        if (first.getTable() != this || second.getTable() != this) {
            throw new ArgumentException("Both cells must belong to this table.");
        }

        int top = Math.min(first.getFirstRowIndex(), second.getFirstRowIndex());
        int left = Math.min(first.getFirstColumnIndex(), second.getFirstColumnIndex());
        int bottom = Math.max(first.getFirstRowIndex() + first.getRowSpan(), second.getFirstRowIndex() + second.getRowSpan());
        int right = Math.max(first.getFirstColumnIndex() + first.getColSpan(), second.getFirstColumnIndex() + second.getColSpan());

        boolean changed = true;
        while (changed) {
            changed = false;
            for (int r = top; r < bottom && !changed; r++) {
                for (int c = left; c < right && !changed; c++) {
                    Cell root = getCell(c, r).getRootCell();
                    int rootTop = root.getFirstRowIndex();
                    int rootLeft = root.getFirstColumnIndex();
                    int rootBottom = rootTop + root.getRowSpan();
                    int rootRight = rootLeft + root.getColSpan();
                    if (rootTop >= top && rootLeft >= left && rootBottom <= bottom && rootRight <= right) {
                        continue;
                    }
                    if (allowSplitting) {
                        unmerge(root);
                    } else {
                        top = Math.min(top, rootTop);
                        left = Math.min(left, rootLeft);
                        bottom = Math.max(bottom, rootBottom);
                        right = Math.max(right, rootRight);
                    }
                    changed = true;
                }
            }
        }

        Cell root = getCell(left, top);
        for (int r = top; r < bottom; r++) {
            for (int c = left; c < right; c++) {
                Cell cell = getCell(c, r);
                cell.masterCell = cell == root ? null : root;
                cell.colSpan = 1;
                cell.rowSpan = 1;
                cell.invalidateLayout();
            }
        }
        root.colSpan = right - left;
        root.rowSpan = bottom - top;
        markCellsChanged();
    }

    /**
     * Releases every cell of a root's merged range, leaving each of them a single cell.
     */
    private void unmerge(Cell root) {
        int top = root.getFirstRowIndex();
        int left = root.getFirstColumnIndex();
        for (int r = top; r < top + root.getRowSpan(); r++) {
            for (int c = left; c < left + root.getColSpan(); c++) {
                Cell cell = getCell(c, r);
                if (cell.masterCell == root) {
                    cell.masterCell = null;
                    cell.invalidateLayout();
                }
            }
        }
        root.colSpan = 1;
        root.rowSpan = 1;
        root.invalidateLayout();
    }

    /**
     * Rebuilds the merge links from the spans read from a document. Rows are walked top-down and
     * cells left to right; a cell not yet covered becomes the root of its span, which is cut back
     * to the table's edges, and every cell of that span not yet covered points at it. A cell
     * covered by an earlier range loses its own spans.
     */
    final void normalize() {
        int rowCount = rows.size();
        int columnCount = columns.size();
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {
                getCell(c, r).masterCell = null;
            }
        }
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {
                Cell cell = getCell(c, r);
                if (cell.masterCell != null) {
                    cell.colSpan = 1;
                    cell.rowSpan = 1;
                    continue;
                }
                cell.colSpan = Math.max(1, Math.min(cell.colSpan, columnCount - c));
                cell.rowSpan = Math.max(1, Math.min(cell.rowSpan, rowCount - r));
                for (int rr = r; rr < r + cell.rowSpan; rr++) {
                    for (int cc = c; cc < c + cell.colSpan; cc++) {
                        Cell covered = getCell(cc, rr);
                        if (covered != cell && covered.masterCell == null) {
                            covered.masterCell = cell;
                        }
                    }
                }
            }
        }
        markCellsChanged();
    }

    public final boolean getFirstRow() {
        return firstRow;
    }

    public final void setFirstRow(boolean value) {
        if (firstRow != value) {
            firstRow = value;
            markCellsChanged();
        }
    }

    public final boolean getFirstCol() {
        return firstCol;
    }

    public final void setFirstCol(boolean value) {
        if (firstCol != value) {
            firstCol = value;
            markCellsChanged();
        }
    }

    public final boolean getLastRow() {
        return lastRow;
    }

    public final void setLastRow(boolean value) {
        if (lastRow != value) {
            lastRow = value;
            markCellsChanged();
        }
    }

    public final boolean getLastCol() {
        return lastCol;
    }

    public final void setLastCol(boolean value) {
        if (lastCol != value) {
            lastCol = value;
            markCellsChanged();
        }
    }

    public final boolean getHorizontalBanding() {
        return horizontalBanding;
    }

    public final void setHorizontalBanding(boolean value) {
        if (horizontalBanding != value) {
            horizontalBanding = value;
            markCellsChanged();
        }
    }

    public final boolean getVerticalBanding() {
        return verticalBanding;
    }

    public final void setVerticalBanding(boolean value) {
        if (verticalBanding != value) {
            verticalBanding = value;
            markCellsChanged();
        }
    }

    public final boolean getRightToLeft() {
        return rightToLeft;
    }

    public final void setRightToLeft(boolean value) {
        if (rightToLeft != value) {
            rightToLeft = value;
            markCellsChanged();
        }
    }

    public final int getStylePreset() {
        return stylePreset;
    }

    /**
     * -1 gives the table a new style of its own, 0 removes the style, and any other value takes
     * the built-in style with that index from the presentation's table styles.
     */
    @Override
    public final void setStylePreset(int value) {
        stylePreset = value;
        if (value == -1) {
            tableStyle = new PresentationComponentHolder(this, com.aspose.slides.ms.System.Guid.newGuid(), "");
        } else if (value == 0) {
            tableStyle = null;
        } else {
            tableStyle = null;
            IPresentation presentation = getPresentation();
            if (presentation instanceof Presentation) {
                TableStyleCollection styles = ((Presentation) presentation).getTableStyles();
                tableStyle = styles.getStyle(styles.getGuid(value));
            }
        }
        markCellsChanged();
    }

    /**
     * The style the table uses, or null when it has none.
     */
    final PresentationComponentHolder getTableStyle() {
        if (tableStyle == null && stylePreset > 0) {
            IPresentation presentation = getPresentation();
            if (presentation instanceof Presentation) {
                TableStyleCollection styles = ((Presentation) presentation).getTableStyles();
                tableStyle = styles.getStyle(styles.getGuid(stylePreset));
            }
        }
        return tableStyle;
    }

    /**
     * Uses the given style, found by id; the preset becomes -1.
     */
    final void setTableStyle(PresentationComponentHolder value) {
        tableStyle = value;
        stylePreset = value == null ? 0 : -1;
        markCellsChanged();
    }

    /**
     * The style parts (fill, text style and borders) of every cell. The grid is built on first
     * use and kept until the cells, the style or the style flags change; its version changes with
     * each new grid.
     */
    final TableCellGrid getGrid() {
        if (grid == null) {
            grid = new TableCellGrid(this);
        }
        return grid;
    }

    /**
     * Drops the cell grid, so the style parts are worked out again on the next use.
     */
    final void markCellsChanged() {
        grid = null;
        incrementRevision();
    }

    /**
     * Keeps the frame's size equal to the grid: the sum of the column widths by the sum of the
     * row heights.
     */
    @Override
    void refreshGeometry() {
        ShapeBounds2 transform = getTransform();
        if (transform != null) {
            transform.setBounds(transform.getX(), transform.getY(), columns.getTotalWidth(), rows.getTotalHeight());
        }
    }
}
