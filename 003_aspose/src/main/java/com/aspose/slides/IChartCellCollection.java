package com.aspose.slides;

/**
 * A collection of chart cell items.
 */
public interface IChartCellCollection {
    void add(IChartDataCell chartDataCell);

    String getCellsAddress();

    String getConcatenatedValuesFromCells();

    int getCount();

    ChartDataCell get_Item(int index);
}
