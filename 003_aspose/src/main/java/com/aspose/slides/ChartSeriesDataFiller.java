/*
 * Binds worksheet cell ranges to series Y values, X values and bubble sizes. Rows from all ranges
 * are counted. When there is more than one row, the first row of the first range becomes the
 * X-value row. The remaining rows are taken in pairs: the first row of a pair names a series and
 * gives its Y values, and the second gives its bubble sizes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class ChartSeriesDataFiller extends ChartBinder
{
    @Override
    void onPrepareSeries(List<CellRange2> ranges, IChartData chartData) 
    {
        ChartDataWorkbook cells = (ChartDataWorkbook)chartData.getChartDataWorkbook();

        CellRange2 range = ranges.get_Item(0);

        int rowCount = 0;

        for (int i = 0; i < ranges.size(); i++)
        {
            rowCount += ranges.get_Item(i).getRowCount();
        }

        // Ceiling of (rowCount-1)/2, one series per row pair after the header row: rowCount 5
        // gives 4/2 = 2, and rowCount 4 gives 3/2 rounded up = 2.
        int seriesCount = (rowCount-1) % 2 == 0 ? (rowCount-1) / 2 : (rowCount-1) / 2 + 1;

        // A single row gives 0, which is raised to 1 so that one series still exists.
        if (seriesCount == 0)
        {
            seriesCount = 1;
        }
			      
        int firstNumericCol = findFirstNumericRow(ranges, cells);

        // Columns from the range start up to firstNumericCol hold the series name cells; the
        // values begin after them.
        int categories = firstNumericCol - range.getStartCol();

        // Spans the first row from the first value column to the end column. It is null for
        // one-row input, which then gets no X values.
        CellRange2 categoriesRange = rowCount > 1 
            ? new CellRange2(range.getName(), range.getStartRow(), range.getStartRow(), range.getStartCol() + categories, range.getEndCol())
            : null;

        // The loop below indexes series 0 to seriesCount-1, so resizeSeries is called first with
        // that count.
        resizeSeries(seriesCount, chartData.getSeries());

        int seriesIndex = 0;
        boolean categoriesInserted = false;

        for (int rangeIndex = 0; rangeIndex < ranges.size(); rangeIndex++)
        {
            CellRange2 currentRange = ranges.get_Item(rangeIndex);

            for (int rowIndex = currentRange.getStartRow(); rowIndex <= currentRange.getEndRow(); rowIndex++)
            {
                // The header row feeds X values only, so it is not bound as a series.
                if (rowIndex == range.getStartRow() && categoriesRange != null)
                {
                    continue;
                }

                // Held in a one-element array because the anonymous binders below can capture only
                // final locals.
                final ChartSeries[] series = {(ChartSeries)chartData.getSeries().get_Item(seriesIndex)};

                if (!categoriesInserted)
                {
                    series[0].setName(new StringChartValue((ChartData)chartData, new DataSourceTypeHolder(0), false));

                    if (categories > 0)
                    {
                        for (int cat = 0; cat < categories; cat++)
                        {
                            series[0].getName().getAsCells().add(cells.getCell(currentRange.getName(), currentRange.getStartCol() + cat, rowIndex));
                        }
                    }
                }

                CellRange2 valuesRange = new CellRange2(currentRange.getName(), rowIndex, rowIndex, currentRange.getStartCol() + categories, currentRange.getEndCol());

                // With one or two rows there is no bubble-size row, so the Y binder below sets
                // each bubble size to a literal 1.
                if (rowCount <= 2)
                {
                    series[0].getDataPoints().setDataSourceTypeForBubbleSizes(2);
                }

                if (categoriesInserted)
                {
                    bindSeriesPoints(cells, chartData.getSeries().get_Item(seriesIndex), valuesRange, new CellBinder(){@Override public void bindCell(final IChartDataCell cell, final IChartDataPoint point){
point.getBubbleSize().setAsCell(  cell);} });

                    // Closing the pair resets the flag and moves on to the next series.
                    categoriesInserted = false;

                    seriesIndex++;
                }
                else
                {
                    bindSeriesPoints(cells, series[0], valuesRange, new CellBinder(){@Override public void bindCell(final IChartDataCell cell, final IChartDataPoint point){
point.getYValue().setAsCell(  cell);

                        // Any earlier X cell is cleared here; X values are bound again only if a
                        // categories range exists.
                        if (point.getXValue().getAsCell() != null)
                            point.getXValue().setAsCell(null);

                        if (series[0].getDataPoints().getDataSourceTypeForBubbleSizes() == 2)
                            point.getBubbleSize().setAsLiteralDouble(1);} });

                    if (categoriesRange != null)
                    {
                        bindSeriesPoints(cells, series[0], categoriesRange, new CellBinder(){@Override public void bindCell(final IChartDataCell cell, final IChartDataPoint point){
point.getXValue().setAsCell(  cell);} });
                    }

                    categoriesInserted = true;
                }
            }
        }

    }
}
