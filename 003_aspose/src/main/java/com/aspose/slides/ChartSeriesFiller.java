/*
 * Builds chart series from a list of worksheet cell ranges, one series per row. The cells left of
 * the column returned by findFirstNumericRow form the series name, and the remaining cells bind to
 * point Y values. When the ranges hold more than one row in total, the first row of the first
 * range becomes the categories, bound to every series' X values, and forms no series of its own.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class ChartSeriesFiller extends ChartBinder {
    @Override
    void onPrepareSeries(List<CellRange2> rowsHeader, IChartData chartData) {
        ChartDataWorkbook workbook = (ChartDataWorkbook) chartData.getChartDataWorkbook();

        CellRange2 range = rowsHeader.get_Item(0);

        int rowsCount = 0;
        for (int i = 0; i < rowsHeader.size(); ++i)
            rowsCount += rowsHeader.get_Item(i).getRowCount();

        // Example: one range over rows 0 to 3 and columns 0 to 4, with findFirstNumericRow
        // returning 1, gives 4 rows, 3 series, skippedCount 1 and categories from row 0, columns 1
        // to 4; rows 1 to 3 are each named by column 0 and take Y values from columns 1 to 4. A
        // single row yields one series and no categories.
        int seriesCount = rowsCount > 1 ? rowsCount - 1 : rowsCount;
        int leftCount = findFirstNumericRow(rowsHeader, workbook);
        int skippedCount = leftCount - range.getStartCol();
        CellRange2 categoriesRange = rowsCount > 1 ? new CellRange2(range.getName(),
                range.getStartRow(), range.getStartRow(), range.getStartCol() + skippedCount, range.getEndCol()) : null;

        resizeSeries(seriesCount, chartData.getSeries());

        int seriesIndex = 0;
        for (int rangeIndex = 0; rangeIndex < rowsHeader.size(); ++rangeIndex)
        {
            CellRange2 rowRange = rowsHeader.get_Item(rangeIndex);
            for (int row = rowRange.getStartRow(); row <= rowRange.getEndRow(); ++row)
            {
                // The category row is not a series, and seriesIndex advances only for rows that
                // are bound.
                if (row == range.getStartRow() && categoriesRange != null)
                    continue;

                ChartSeries series = (ChartSeries) chartData.getSeries().get_Item(seriesIndex);

                series.setName(new StringChartValue((ChartData) chartData,
                        new DataSourceTypeHolder(0), false));
                if (skippedCount > 0)
                    for (int column = 0; column < skippedCount; ++column)
                    {
                        series.getName().getAsCells()
                                .add(workbook.getCell(rowRange.getName(),
                                        rowRange.getStartCol() + column, row));
                    }
                CellRange2 dataRange = new CellRange2(rowRange.getName(), row, row,
                        rowRange.getStartCol() + skippedCount, rowRange.getEndCol());

                if (categoriesRange != null)
                bindSeriesPoints(workbook, series, categoriesRange, new CellBinder()
                {
                    @Override
                    public void bindCell(IChartDataCell dataCell, IChartDataPoint dataPoint)
                    {
                        dataPoint.getXValue().setAsCell(dataCell);
                    }
                });

                bindSeriesPoints(workbook, series, dataRange, new CellBinder()
                {
                    @Override
                    public void bindCell(IChartDataCell dataCell, IChartDataPoint dataPoint)
                    {
                        dataPoint.getYValue().setAsCell(dataCell);
                    }
                });

                ++seriesIndex;
            }
        }
    }
}
