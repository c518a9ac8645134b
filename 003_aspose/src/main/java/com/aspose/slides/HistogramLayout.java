package com.aspose.slides;

/**
 * Layout of a group of histogram series: one layout of the binned points per series.
 */
class HistogramLayout extends ChartGroupLayout {
    HistogramLayout(ChartSeriesView[] views, AxisLayout xAxis, AxisLayout yAxis) {
        super(views, xAxis, yAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new SeriesLayout(this, view);
    }
}
