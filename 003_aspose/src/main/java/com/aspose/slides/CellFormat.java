package com.aspose.slides;

/**
 * The local format of one table cell: its fill and its four edge and two diagonal borders, each
 * owned by this object. Changes made between beginUpdate and endUpdate are reported to the table
 * once, at the outermost endUpdate.
 */
public class CellFormat extends DomObject<Cell> implements ICellFormat, IVersionedComponent {
    private final FillFormat fillFormat;
    private final LineFormat borderLeft;
    private final LineFormat borderTop;
    private final LineFormat borderRight;
    private final LineFormat borderBottom;
    private final LineFormat borderDiagonalDown;
    private final LineFormat borderDiagonalUp;

    private IPresentationComponent parentComponent;
    private int updateDepth;

    CellFormat(Cell parent) {
        super(parent);
        fillFormat = new FillFormat(this);
        borderLeft = new LineFormat(this);
        borderTop = new LineFormat(this);
        borderRight = new LineFormat(this);
        borderBottom = new LineFormat(this);
        borderDiagonalDown = new LineFormat(this);
        borderDiagonalUp = new LineFormat(this);
    }

    final Cell getCell() {
        return parentImmediate;
    }

    /**
     * The text style the table style gives this cell (its font, bold, italic and text color), or
     * null when the cell is in no table grid or the style gives it none.
     */
    final TableStyleTextStyle getTextFormat() {
        Cell cell = getCell();
        CellBorderSet styleData = cell != null ? cell.getTableStyleData() : null;
        return styleData != null ? styleData.getTextStyle() : null;
    }

    private CellFormatEffective effectiveData;

    /**
     * The cell's effective format: table style and local values combined.
     */
    public final ICellFormatEffectiveData getEffective() {
        return getEffectiveData();
    }

    /**
     * Created once, then refreshed on every call so the values track the cell and its table.
     */
    final CellFormatEffective getEffectiveData() {
        if (effectiveData == null) {
            effectiveData = new CellFormatEffective(this);
        }
        effectiveData.updateEffective(CellFormatEffective.class);
        return effectiveData;
    }

    @Override
    public final FillFormat getFillFormat() {
        return fillFormat;
    }

    @Override
    public final LineFormat getBorderLeft() {
        return borderLeft;
    }

    @Override
    public final LineFormat getBorderTop() {
        return borderTop;
    }

    @Override
    public final LineFormat getBorderRight() {
        return borderRight;
    }

    @Override
    public final LineFormat getBorderBottom() {
        return borderBottom;
    }

    @Override
    public final LineFormat getBorderDiagonalDown() {
        return borderDiagonalDown;
    }

    @Override
    public final LineFormat getBorderDiagonalUp() {
        return borderDiagonalUp;
    }

    /**
     * Copies the fill and every border of another cell's format into this one.
     */
    final void copyFrom(CellFormat source) {
        fillFormat.assignFrom(source.fillFormat);
        borderLeft.copyValuesFrom(source.borderLeft);
        borderTop.copyValuesFrom(source.borderTop);
        borderRight.copyValuesFrom(source.borderRight);
        borderBottom.copyValuesFrom(source.borderBottom);
        borderDiagonalDown.copyValuesFrom(source.borderDiagonalDown);
        borderDiagonalUp.copyValuesFrom(source.borderDiagonalUp);
    }

    /**
     * Starts a batch of changes; batches nest.
     */
    final void beginUpdate() {
        updateDepth++;
    }

    /**
     * Ends a batch of changes. The outermost end marks the cell's layout and the table's cell
     * grid as out of date.
     */
    final void endUpdate() {
        if (updateDepth > 0 && --updateDepth == 0) {
            Cell cell = getCell();
            cell.invalidateLayout();
            Table table = cell.getTable();
            if (table != null) {
                table.markCellsChanged();
            }
        }
    }

    /**
     * The sum of the versions of the fill and the six borders, wrapped at 32 bits, so any change
     * to one of them changes it.
     */
    @Override
    public final long getVersion() {
        long version = fillFormat.getVersion() & 0xFFFFFFFFL;
        version = (version + (borderLeft.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        version = (version + (borderTop.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        version = (version + (borderRight.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        version = (version + (borderBottom.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        version = (version + (borderDiagonalDown.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return (version + (borderDiagonalUp.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup runs again while no ancestor is found.
        if (this.parentComponent == null) {
            IPresentationComponent[] components = {this.parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parentImmediate, components);
            this.parentComponent = components[0];
        }
        return this.parentComponent;
    }
}
