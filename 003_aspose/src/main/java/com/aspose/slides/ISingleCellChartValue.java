package com.aspose.slides;

/**
 * Single cell chart value object; holds the members its callers use.
 */
public interface ISingleCellChartValue {
    IChartDataCell getAsCell();

    void setAsCell(IChartDataCell value);
}
