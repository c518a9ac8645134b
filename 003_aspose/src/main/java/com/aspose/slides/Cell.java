package com.aspose.slides;

/**
 * One cell of a table: its text frame, its local format, its text margins and anchoring, and its
 * place in a merge. A merged range is held by its top-left root cell, whose colSpan and rowSpan
 * give the size of the range; every other cell of the range points at the root through
 * masterCell and keeps spans of 1.
 */
public class Cell implements ICell, ParentComponent {
    static final double DEFAULT_MARGIN_LEFT_RIGHT = 7.2;
    static final double DEFAULT_MARGIN_TOP_BOTTOM = 3.6;

    private final Row row;
    private final TextFrame textFrame;
    private final CellFormat cellFormat;

    /**
     * The number of columns this cell spans; 1 unless it is the root of a merged range.
     */
    int colSpan = 1;
    /**
     * The number of rows this cell spans; 1 unless it is the root of a merged range.
     */
    int rowSpan = 1;
    /**
     * The root cell of the merged range that covers this cell, or null when no other cell covers
     * it.
     */
    Cell masterCell;

    private double marginLeft = DEFAULT_MARGIN_LEFT_RIGHT;
    private double marginRight = DEFAULT_MARGIN_LEFT_RIGHT;
    private double marginTop = DEFAULT_MARGIN_TOP_BOTTOM;
    private double marginBottom = DEFAULT_MARGIN_TOP_BOTTOM;
    private byte textAnchorType = -1;
    private boolean anchorCenter;
    private byte textVerticalType = -1;
    private boolean layoutPending = true;

    Cell(Row row) {
        this.row = row;
        this.textFrame = new TextFrame(this);
        this.cellFormat = new CellFormat(this);
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return row;
    }

    final Row getRow() {
        return row;
    }

    final Table getTable() {
        return row.getTable();
    }

    /**
     * What the table style gives this cell (fill, lines, text style), from the table's cell grid.
     */
    final CellBorderSet getTableStyleData() {
        return getTable().getGrid().cellAt(getFirstColumnIndex(), getFirstRowIndex());
    }

    @Override
    public final int getFirstRowIndex() {
        return row.getIndex();
    }

    @Override
    public final int getFirstColumnIndex() {
        return row.indexOfCell(this);
    }

    /**
     * The index of the row just below this cell's span.
     */
    final int getEndRowIndex() {
        return getFirstRowIndex() + rowSpan;
    }

    /**
     * The index of the column just right of this cell's span.
     */
    final int getEndColumnIndex() {
        return getFirstColumnIndex() + colSpan;
    }

    @Override
    public final int getColSpan() {
        return colSpan;
    }

    @Override
    public final int getRowSpan() {
        return rowSpan;
    }

    /**
     * The root of the merged range this cell belongs to; the cell itself when no other cell
     * covers it.
     */
    final Cell getRootCell() {
        return masterCell != null ? masterCell : this;
    }

    /**
     * The cell that spans over this one, or null when this cell is not covered.
     */
    final Cell getSpanningCell() {
        return masterCell;
    }

    /**
     * Whether another cell's merged range covers this cell.
     */
    final boolean isMerged() {
        return masterCell != null;
    }

    /**
     * Clearing the flag releases the cell from the range that covered it. A cell becomes covered
     * only through its root, so setting the flag leaves a covered cell as it is.
     */
    final void setMerged(boolean value) {
        if (!value) {
            masterCell = null;
        }
    }

    @Override
    public final boolean isMergedCell() {
        return masterCell != null || colSpan > 1 || rowSpan > 1;
    }

    /**
     * The sum of the widths of the columns this cell spans.
     */
    @Override
    public final double getWidth() {
        ColumnCollection columns = getTable().columns;
        int first = getFirstColumnIndex();
        double width = 0.0;
        for (int i = first; i < first + colSpan && i < columns.size(); i++) {
            width += columns.getColumn(i).getWidth();
        }
        return width;
    }

    /**
     * The sum of the heights of the rows this cell spans.
     */
    @Override
    public final double getHeight() {
        RowCollection rows = getTable().rows;
        int first = getFirstRowIndex();
        double height = 0.0;
        for (int i = first; i < first + rowSpan && i < rows.size(); i++) {
            height += rows.getRow(i).getHeight();
        }
        return height;
    }

    /**
     * The distance in points from the left edge of the table to this cell.
     */
    final double getOffsetX() {
        return getTable().columns.getColumn(getFirstColumnIndex()).getOffset();
    }

    /**
     * The distance in points from the top edge of the table to this cell.
     */
    @Override
    public final double getOffsetY() {
        return row.getTop();
    }

    @Override
    public final double getMarginLeft() {
        return marginLeft;
    }

    @Override
    public final void setMarginLeft(double value) {
        if (marginLeft != value) {
            marginLeft = value;
            invalidateLayout();
        }
    }

    @Override
    public final double getMarginRight() {
        return marginRight;
    }

    @Override
    public final void setMarginRight(double value) {
        if (marginRight != value) {
            marginRight = value;
            invalidateLayout();
        }
    }

    @Override
    public final double getMarginTop() {
        return marginTop;
    }

    final void setMarginTop(double value) {
        if (marginTop != value) {
            marginTop = value;
            invalidateLayout();
        }
    }

    @Override
    public final double getMarginBottom() {
        return marginBottom;
    }

    final void setMarginBottom(double value) {
        if (marginBottom != value) {
            marginBottom = value;
            invalidateLayout();
        }
    }

    /**
     * The four margins as a new rectangle (left, top, right, bottom).
     */
    final RectangleD getMargins() {
        return new RectangleD(marginLeft, marginTop, marginRight, marginBottom);
    }

    /**
     * Sets the margins a rectangle gives (left, top, right, bottom); NaN sides, which a text
     * frame format leaves unset, keep the cell's value.
     */
    final void setMargins(RectangleD value) {
        if (!Double.isNaN(value.left)) {
            setMarginLeft(value.left);
        }
        if (!Double.isNaN(value.top)) {
            setMarginTop(value.top);
        }
        if (!Double.isNaN(value.right)) {
            setMarginRight(value.right);
        }
        if (!Double.isNaN(value.bottom)) {
            setMarginBottom(value.bottom);
        }
    }

    /**
     * The vertical anchoring of the text; -1 when the cell does not set it.
     */
    @Override
    public final byte getTextAnchorType() {
        return textAnchorType;
    }

    final void setTextAnchorType(byte value) {
        if (textAnchorType != value) {
            textAnchorType = value;
            invalidateLayout();
        }
    }

    final boolean getAnchorCenter() {
        return anchorCenter;
    }

    final void setAnchorCenter(boolean value) {
        if (anchorCenter != value) {
            anchorCenter = value;
            invalidateLayout();
        }
    }

    /**
     * The direction of the text (0 horizontal, 1 and up the vertical kinds); -1 when the cell does
     * not set it.
     */
    final byte getTextVerticalType() {
        return textVerticalType;
    }

    final void setTextVerticalType(byte value) {
        if (textVerticalType != value) {
            textVerticalType = value;
            invalidateLayout();
        }
    }

    @Override
    public final TextFrame getTextFrame() {
        return textFrame;
    }

    @Override
    public final CellFormat getCellFormat() {
        return cellFormat;
    }

    /**
     * Whether the layout of this cell's text is current.
     */
    final boolean isValid() {
        return !layoutPending;
    }

    final void setLayoutPending(boolean value) {
        layoutPending = value;
    }

    /**
     * Marks the text layout of this cell and its row as out of date.
     */
    final void invalidateLayout() {
        layoutPending = true;
        row.dirty = true;
    }

    /**
     * Splits this root cell between two of the columns it spans: this cell keeps the first
     * columnOffset columns and the cell at that column becomes the root of the rest, with the
     * same row span. Returns the new root. Example: a root spanning 3 columns split at 1 keeps
     * 1 column, and the cell in its second column becomes a root spanning 2.
     */
    final Cell splitAt(int columnOffset) {
        if (columnOffset <= 0 || columnOffset >= colSpan) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("columnOffset",
                    com.aspose.slides.ms.lang.TypeConverter.box(columnOffset), "Splitting offset must be inside the cell's span");
        }
        Table table = getTable();
        int firstRow = getFirstRowIndex();
        int firstColumn = getFirstColumnIndex();
        Cell newRoot = table.getCell(firstColumn + columnOffset, firstRow);
        newRoot.masterCell = null;
        newRoot.colSpan = colSpan - columnOffset;
        newRoot.rowSpan = rowSpan;
        for (int r = firstRow; r < firstRow + rowSpan; r++) {
            for (int c = firstColumn + columnOffset; c < firstColumn + colSpan; c++) {
                Cell cell = table.getCell(c, r);
                if (cell != newRoot) {
                    cell.masterCell = newRoot;
                }
            }
        }
        colSpan = columnOffset;
        invalidateLayout();
        newRoot.invalidateLayout();
        table.markCellsChanged();
        return newRoot;
    }

    /**
     * Copies the content of another cell: its text, format, margins and text anchoring. The
     * place in a merge is not copied.
     */
    final void copyFrom(Cell source) {
        marginLeft = source.marginLeft;
        marginRight = source.marginRight;
        marginTop = source.marginTop;
        marginBottom = source.marginBottom;
        textAnchorType = source.textAnchorType;
        anchorCenter = source.anchorCenter;
        textVerticalType = source.textVerticalType;
        cellFormat.copyFrom(source.cellFormat);

        ParagraphCollection paragraphs = textFrame.getParagraphs();
        paragraphs.clear();
        ParagraphCollection sourceParagraphs = source.textFrame.getParagraphs();
        for (int i = 0; i < sourceParagraphs.getCount(); i++) {
            paragraphs.add(new Paragraph((Paragraph) sourceParagraphs.get_Item(i)));
        }
        invalidateLayout();
    }
}
