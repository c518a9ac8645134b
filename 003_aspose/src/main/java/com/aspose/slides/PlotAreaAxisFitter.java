package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Fits the axes around a plot area whose inner rectangle is set by hand (manual layout of the
 * inner plot area). applyFormat measures the axes against the manual rectangle: axes that stand
 * upright take half the offered width and the rectangle's height, lying axes the rectangle's width
 * and half the offered height. layoutLabels then moves and shrinks the manual rectangle so that
 * the space the axes need on each side stays inside the chart.
 */
class PlotAreaAxisFitter extends ChartLabelLayout
{
    PlotAreaAxisFitter(PlotAreaLayouter context, ChartLayout2 chartSource)
    {
        super(context, chartSource);
    }

    @Override
    void applyFormat(ShapeContext bounds)
    {
        PointF[] location = new PointF[] { new PointF() };
        ShapeContext[] size = new ShapeContext[] { new ShapeContext() };
        getChartSource().layoutElementBounds(getChart().getPlotArea(), location, size);
        ShapeContext inner = size[0];

        // The category-side and secondary value axes stand upright; the other pair lies flat.
        measure(getPrimaryAxis(), new ShapeContext(bounds.getWidth() / 2, inner.getHeight()));
        measure(getSeriesAxis(), new ShapeContext(bounds.getWidth() / 2, inner.getHeight()));
        measure(getSecondaryAxis(), new ShapeContext(inner.getWidth(), bounds.getHeight() / 2));
        measure(getValueAxis(), new ShapeContext(inner.getWidth(), bounds.getHeight() / 2));
        // A series (radar) group lies in the plot area itself.
        measure(getContext().getSeriesGroup(), new ShapeContext(inner.getWidth(), inner.getHeight()));
    }

    @Override
    void layoutLabels(PointF[] labelCenters, ShapeContext[] displayBounds)
    {
        // Sides: 1 left, 2 right, 3 top, 0 bottom; the axis titles are placed outside this space.
        changed = clampToBounds(labelCenters, displayBounds, getContext().getAxisSpanWithoutTitle(1),
                getContext().getAxisSpanWithoutTitle(2), getContext().getAxisSpanWithoutTitle(3),
                getContext().getAxisSpanWithoutTitle(0));
    }

    private static void measure(AxisLayout axis, ShapeContext size)
    {
        if (axis != null)
            axis.measure(size);
    }
}
