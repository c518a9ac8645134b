package com.aspose.slides;

/**
 * Layout of a group of scatter or bubble series: one marker series layout (points, markers or bubbles, labels) per series.
 */
class ScatterChartLayout extends ChartGroupLayout {
    ScatterChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new MarkerSeriesLayout(this, view);
    }
}
