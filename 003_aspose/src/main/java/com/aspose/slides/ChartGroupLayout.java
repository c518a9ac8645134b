package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

/**
 * Layout of one chart-type group of the plot area: one series layout per series of the group,
 * laid out against the group's horizontal (x) and vertical (y) axes. Series layouts are made and
 * laid out in series order, since stacked series add up the values of the series before them.
 */
abstract class ChartGroupLayout extends ChartElement {
    /** Category axis of the group (the x values of scatter and bubble series). */
    AxisLayout categoryAxis;
    /** Value axis of the group. */
    AxisLayout valueAxis;
    /** Horizontal axis of the group: the value axis of bar charts, else the category axis. */
    AxisLayout xAxis;
    /** Vertical axis of the group: the category axis of bar charts, else the value axis. */
    AxisLayout yAxis;
    /** One layout per series, in series order. */
    final List<ChartSeriesLayoutBase> seriesLayouts = new List<ChartSeriesLayoutBase>();
    private final ChartContext chart;

    /**
     * The plot area hands the group its vertical axis first and its horizontal axis second (its
     * layouter keeps the horizontal axis of the primary group in its value axis slot).
     */
    protected ChartGroupLayout(ChartSeriesView[] views, AxisLayout verticalAxis, AxisLayout horizontalAxis) {
        this.chart = views[0].getChartGroup();
        this.xAxis = horizontalAxis;
        this.yAxis = verticalAxis;
        // Bar charts (kind 4) run their categories up the vertical axis.
        boolean bar = ChartTypeCharacterizer.getChartKind(views[0].getSeries().getType()) == 4;
        this.categoryAxis = bar ? verticalAxis : horizontalAxis;
        this.valueAxis = bar ? horizontalAxis : verticalAxis;
        for (ChartSeriesView view : views) {
            ChartSeriesLayoutBase seriesLayout = createSeriesLayout(view);
            seriesLayouts.addItem(seriesLayout);
            addChild(seriesLayout);
        }
        for (ChartSeriesLayoutBase seriesLayout : seriesLayouts) {
            seriesLayout.layout();
        }
    }

    /**
     * Layout context of the chart the group belongs to.
     */
    final ChartContext getChart() {
        return chart;
    }

    /**
     * Makes the layout of one series of the group.
     */
    protected abstract ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view);

    /**
     * The points at index i of every series that has that many points, in series order.
     */
    final SeriesPoint[] getPointsAt(int i) {
        List<SeriesPoint> result = new List<SeriesPoint>();
        for (ChartSeriesLayoutBase seriesLayout : seriesLayouts) {
            if (i < seriesLayout.points.size()) {
                result.addItem(seriesLayout.points.get_Item(i));
            }
        }
        return result.toArray(new SeriesPoint[0]);
    }

    /**
     * Range of the x values of all series (min and max are one-element out-parameters); [0, 0]
     * when the group has no series with points.
     */
    final void measureFirstAxis(double[] min, double[] max) {
        measureRange(min, max, true);
    }

    /**
     * Range of the y values of all series, error bars and trendlines included.
     */
    final void measureSecondAxis(double[] min, double[] max) {
        measureRange(min, max, false);
    }

    private void measureRange(double[] min, double[] max, boolean first) {
        boolean found = false;
        for (ChartSeriesLayoutBase seriesLayout : seriesLayouts) {
            if (seriesLayout.points.size() == 0) {
                continue;
            }
            double[] seriesMin = { 0 };
            double[] seriesMax = { 0 };
            if (first) {
                seriesLayout.calcExtents(seriesMin, seriesMax);
            } else {
                seriesLayout.calcBounds(seriesMin, seriesMax);
            }
            if (!found || seriesMin[0] < min[0]) {
                min[0] = seriesMin[0];
            }
            if (!found || seriesMax[0] > max[0]) {
                max[0] = seriesMax[0];
            }
            found = true;
        }
        if (!found) {
            min[0] = 0;
            max[0] = 0;
        }
    }

    @Override
    protected void measureContent(ShapeContext size) {
        // Every series layout fills the whole group box.
        for (ChartSeriesLayoutBase seriesLayout : seriesLayouts) {
            seriesLayout.measure(size);
        }
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        for (ChartSeriesLayoutBase seriesLayout : seriesLayouts) {
            seriesLayout.setX(0);
            seriesLayout.setY(0);
            seriesLayout.markDirty();
        }
    }
}
