package com.aspose.slides;

/**
 * Layout of a group of histogram series: one layout of the binned points per series.
 */
class HistogramLayout extends ChartGroupLayout {
    HistogramLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new SeriesLayout(this, view);
    }
}
