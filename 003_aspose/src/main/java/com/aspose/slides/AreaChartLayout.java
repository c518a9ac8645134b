package com.aspose.slides;

/**
 * Layout of a group of area series: one area series layout per series.
 */
class AreaChartLayout extends ChartGroupLayout {
    AreaChartLayout(ChartSeriesView[] views, AxisLayout xAxis, AxisLayout yAxis) {
        super(views, xAxis, yAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new SeriesLabelLayout2(this, view);
    }
}
