package com.aspose.slides;

/**
 * Table object; holds the members its callers use.
 */
public interface ITable extends IGraphicalObject {
    ICell get_Item(int columnIndex, int rowIndex);

    IRowCollection getRows();

    IColumnCollection getColumns();

    void mergeCells(ICell cell1, ICell cell2, boolean allowSplitting);

    void setStylePreset(int value);
}
