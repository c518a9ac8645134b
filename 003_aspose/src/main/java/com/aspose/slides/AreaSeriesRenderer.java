package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;

/**
 * Draws the series of 3-D area charts (plain, stacked and percent stacked) in the 3-D plot. Each
 * series is a band as deep as a 3-D line series, filled from its values down to the value axis
 * crossing (or, when stacked, down to the series below it). It uses the placement of the 3-D line
 * renderer: categories across the front wall, series rows in depth, drawn back to front.
 */
final class AreaSeriesRenderer
{
    private AreaSeriesRenderer()
    {
    }

    /**
     * Plain 3-D areas: every series in its own row of depth.
     */
    static void drawAreaSeries(float depth, double axisCrossingValue, int categoryCount, ChartContext context)
    {
        drawSeries(depth, axisCrossingValue, categoryCount, false, false, context);
    }

    /**
     * Stacked 3-D areas, all series in one row; with percent each category is scaled to 100.
     */
    static void drawStackedAreaSeries(float depth, double axisCrossingValue, int categoryCount, boolean percent,
                                      ChartContext context)
    {
        drawSeries(depth, axisCrossingValue, categoryCount, true, percent, context);
    }

    private static void drawSeries(float depth, double axisCrossingValue, int categoryCount, boolean stacked,
                                   boolean percent, ChartContext context)
    {
        List<ChartSeriesView> seriesList = context.getAllSeries();
        int seriesCount = seriesList.size();
        if (categoryCount <= 0 || seriesCount == 0)
            return;

        AxisFormatter valueAxis = context.getTertiaryAxis();
        double crossingValue = valueAxis.getAxis().isLogarithmic() ? valueAxis.fromLogScale(axisCrossingValue) : axisCrossingValue;

        // Cumulative tops per series and category, in series order; the base of a stacked series
        // is the top of the one before it.
        double[][] tops = new double[seriesCount][categoryCount];
        double[][] bases = new double[seriesCount][categoryCount];
        for (int c = 0; c < categoryCount; c++)
        {
            double sum = percent ? ChartValueUtils.sumAbsoluteValuesAt(seriesList, c) : 0;
            double running = 0;
            for (int s = 0; s < seriesCount; s++)
            {
                DataPoint point = pointAt(seriesList.get_Item(s), c);
                double value = point == null ? 0 : point.getYValue2();
                if (percent)
                    value = sum == 0 ? 0 : value * 100 / sum;
                if (stacked)
                {
                    // The first series stands on the crossing, every later one on the sum below it.
                    bases[s][c] = s == 0 ? crossingValue : running;
                    running += value;
                    tops[s][c] = running;
                }
                else
                {
                    bases[s][c] = crossingValue;
                    tops[s][c] = point == null ? crossingValue : value;
                }
            }
        }

        int rotation = context.getRotationY2();
        boolean frontView = (rotation >= 0 && rotation < 90) || (rotation >= 180 && rotation < 270);
        boolean fromBack = frontView ? rotation >= 180 : rotation >= 270;
        boolean seriesReversed = context.getSeriesAxis2().getAxis().isPlotOrderReversed();
        List<ScaledSlot> labelLayout = new List<ScaledSlot>();

        for (int y = 0; y < seriesCount; y++)
        {
            // Far rows first, as the 3-D line renderer orders them; stacked series share one row
            // and are drawn from the bottom of the stack up.
            int idx = stacked ? y : (frontView ? seriesCount - 1 - y : y);
            if (!stacked && fromBack)
                idx = seriesCount - 1 - idx;
            if (!stacked && seriesReversed)
                idx = seriesCount - 1 - idx;

            ChartSeriesView series = seriesList.get_Item(idx);
            int row = stacked ? 1 : idx + 1;
            int rows = stacked ? 1 : seriesCount;
            PointF[][] top = new PointF[categoryCount][];
            PointF[][] base = new PointF[categoryCount][];
            DataPoint[] points = new DataPoint[categoryCount];
            for (int p = 0; p < categoryCount; p++)
            {
                int dataPointIdx = context.getPrimaryAxis().getAxis().isPlotOrderReversed() ? categoryCount - 1 - p : p;
                float xStart = categoryX(context, categoryCount, p);
                top[p] = BarChartLayout.computeRangeBundle(depth, heightOf(tops[idx][dataPointIdx], crossingValue, context), xStart,
                        rowDepth(context, categoryCount), row, rows, context);
                base[p] = BarChartLayout.computeRangeBundle(depth, heightOf(bases[idx][dataPointIdx], crossingValue, context), xStart,
                        rowDepth(context, categoryCount), row, rows, context);
                points[p] = pointAt(series, dataPointIdx);
                if (points[p] != null)
                    labelLayout.addItem(new ScaledSlot(series.getIndex(), dataPointIdx, top[p][rotation >= 90 && rotation < 270 ? 1 : 0].copy()));
            }

            // Upper faces first, then the front faces, which are nearer the viewer.
            for (int p = 1; p < categoryCount; p++)
                drawQuad(points[p] != null ? points[p] : points[p - 1], top[p - 1][0], top[p][0], top[p][1], top[p - 1][1], 0.6666667f);
            for (int p = 1; p < categoryCount; p++)
                drawQuad(points[p] != null ? points[p] : points[p - 1], top[p - 1][0], top[p][0], base[p][0], base[p - 1][0], 1f);
            // The side at the end that faces the viewer closes the band.
            int side = fromBack ? 0 : categoryCount - 1;
            drawQuad(points[side], base[side][0], top[side][0], top[side][1], base[side][1], 0.6666667f);

            BarChartLayout.drawDataLabels(labelLayout, context);
            labelLayout.clear();
        }
    }

    /**
     * X of a category on the front wall: categories fill the wall, centred in their slots when the
     * axis crosses between categories.
     */
    static float categoryX(ChartContext context, int categoryCount, int position)
    {
        boolean between = context.getPrimaryAxis().isCrossBetweenCategories() || context.getChart().hasDataTable();
        float x = context.getFrontWall().getX() + categoryWidth(context, categoryCount) * position;
        return between ? x + categoryWidth(context, categoryCount) / 2 : x;
    }

    private static float categoryWidth(ChartContext context, int categoryCount)
    {
        boolean between = context.getPrimaryAxis().isCrossBetweenCategories() || context.getChart().hasDataTable();
        int intervals = between ? categoryCount : Math.max(1, categoryCount - 1);
        return context.getFrontWall().getWidth() / intervals;
    }

    /**
     * Depth of one series row, from the chart's height percent and gap depth.
     */
    static float rowDepth(ChartContext context, int categoryCount)
    {
        float baseWall = context.getHeightPercent() / 100f;
        float depthGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        return categoryWidth(context, categoryCount) * baseWall / (1 + depthGap);
    }

    /**
     * Height of a value above the crossing on the front wall (negative upwards), as the 3-D bar
     * renderers measure it.
     */
    static float heightOf(double value, double crossingValue, ChartContext context)
    {
        AxisFormatter valueAxis = context.getTertiaryAxis();
        float height = (float) (crossingValue - valueAxis.clampToRange(value)) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())
                * context.getFrontWall().getHeight();
        return valueAxis.getAxis().isPlotOrderReversed() ? -height : height;
    }

    /**
     * The point of a series at a category, null when it is absent or has no value.
     */
    static DataPoint pointAt(ChartSeriesView series, int index)
    {
        if (index >= series.getPoints().size())
            return null;
        DataPoint point = series.getPoints().get_Item(index);
        return point == null || point.isMissingValue() ? null : point;
    }

    /**
     * Fills a four-cornered face with the point's format, shaded, and outlines it.
     */
    static void drawQuad(DataPoint point, PointF a, PointF b, PointF c, PointF d, float shade)
    {
        if (point == null)
            return;
        PathData path = new PathData();
        path.addLines(new PointF[] { a.copy(), b.copy(), c.copy(), d.copy() });
        path.closeFigure();
        point.drawStroke(path, shade);
        point.drawLine(a.copy(), b.copy());
        point.drawLine(b.copy(), c.copy());
        point.drawLine(c.copy(), d.copy());
        point.drawLine(d.copy(), a.copy());
    }
}
