package com.aspose.slides;

/**
 * Chart data workbook object; holds the members its callers use.
 */
public interface IChartDataWorkbook {
    IChartCellCollection getCellCollection(String string, boolean value2);

    /**
     * The cell at a zero-based row and column of the worksheet at the given position.
     */
    IChartDataCell getCell(int worksheetIndex, int row, int column);
}
