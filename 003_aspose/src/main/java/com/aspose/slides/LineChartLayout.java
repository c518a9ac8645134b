package com.aspose.slides;

/**
 * Layout of a group of line series: one point series layout (points, labels, leader lines) per series.
 */
class LineChartLayout extends ChartGroupLayout {
    LineChartLayout(ChartSeriesView[] views, AxisLayout xAxis, AxisLayout yAxis) {
        super(views, xAxis, yAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new DataLabelsLayout(this, view);
    }
}
