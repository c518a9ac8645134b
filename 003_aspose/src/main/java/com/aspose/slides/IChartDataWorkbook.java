package com.aspose.slides;

/**
 * Chart data workbook object; holds the members its callers use.
 */
public interface IChartDataWorkbook {
    IChartCellCollection getCellCollection(String string, boolean value2);
}
