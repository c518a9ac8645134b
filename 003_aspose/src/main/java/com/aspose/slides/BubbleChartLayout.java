package com.aspose.slides;

/**
 * Layout of a group of bubble series: one marker series layout (points, bubbles, labels) per series.
 */
class BubbleChartLayout extends ChartGroupLayout {
    BubbleChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new MarkerSeriesLayout(this, view);
    }
}
