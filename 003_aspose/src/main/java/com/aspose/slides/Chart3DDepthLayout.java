package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * Draws a 3-D surface chart: the values of all series form a grid, categories across the front
 * wall and series rows in depth, and every cell of the grid is filled as a face between its four
 * corner values, far rows first. Placement and heights are those of the 3-D area and line
 * renderers.
 */
final class Chart3DDepthLayout
{
    private Chart3DDepthLayout()
    {
    }

    static void apply(ChartContext context, float depth)
    {
        List<ChartSeriesView> seriesList = context.getAllSeries();
        int seriesCount = seriesList.size();
        int categoryCount = ChartContext.maxCategoryCount(seriesList);
        if (seriesCount == 0 || categoryCount == 0)
            return;

        AxisFormatter valueAxis = context.getTertiaryAxis();
        double crossingValue = valueAxis.getCrossAt();
        if (valueAxis.getAxis().isLogarithmic())
            crossingValue = valueAxis.fromLogScale(crossingValue);

        // Grid corners: the near corner of each series row at each category.
        PointF[][] corners = new PointF[seriesCount][categoryCount];
        for (int s = 0; s < seriesCount; s++)
        {
            for (int p = 0; p < categoryCount; p++)
            {
                DataPoint point = AreaSeriesRenderer.pointAt(seriesList.get_Item(s), p);
                double value = point == null ? crossingValue : point.getYValue2();
                corners[s][p] = BarChartLayout.computeRangeBundle(depth, AreaSeriesRenderer.heightOf(value, crossingValue, context),
                        AreaSeriesRenderer.categoryX(context, categoryCount, p), AreaSeriesRenderer.rowDepth(context, categoryCount),
                        s + 1, seriesCount, context)[0];
            }
        }

        // A single series has no second row, so its cells run to the far corner of its own row.
        if (seriesCount == 1)
        {
            PointF[] far = new PointF[categoryCount];
            for (int p = 0; p < categoryCount; p++)
            {
                DataPoint point = AreaSeriesRenderer.pointAt(seriesList.get_Item(0), p);
                double value = point == null ? crossingValue : point.getYValue2();
                far[p] = BarChartLayout.computeRangeBundle(depth, AreaSeriesRenderer.heightOf(value, crossingValue, context),
                        AreaSeriesRenderer.categoryX(context, categoryCount, p), AreaSeriesRenderer.rowDepth(context, categoryCount),
                        1, 1, context)[1];
            }
            for (int p = 1; p < categoryCount; p++)
                AreaSeriesRenderer.drawQuad(cellPoint(seriesList.get_Item(0), p), corners[0][p - 1], corners[0][p], far[p], far[p - 1], 1f);
            return;
        }

        for (int s = seriesCount - 2; s >= 0; s--)
        {
            for (int p = 1; p < categoryCount; p++)
            {
                AreaSeriesRenderer.drawQuad(cellPoint(seriesList.get_Item(s), p), corners[s][p - 1], corners[s][p],
                        corners[s + 1][p], corners[s + 1][p - 1], 1f);
            }
        }
    }

    /**
     * The point whose format fills a cell: the cell's own point, else the one before it.
     */
    private static DataPoint cellPoint(ChartSeriesView series, int position)
    {
        DataPoint point = AreaSeriesRenderer.pointAt(series, position);
        return point != null ? point : AreaSeriesRenderer.pointAt(series, position - 1);
    }
}
