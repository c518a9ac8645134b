package com.aspose.slides;

/**
 * Layout of a group of scatter series: one point series layout (points, labels, leader lines) per series.
 */
class ScatterChartLayout extends ChartGroupLayout {
    ScatterChartLayout(ChartSeriesView[] views, AxisLayout xAxis, AxisLayout yAxis) {
        super(views, xAxis, yAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new DataLabelsLayout(this, view);
    }
}
