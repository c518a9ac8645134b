package com.aspose.slides;

/**
 * Layout of a group of area series: one area series layout per series.
 */
class AreaChartLayout extends ChartGroupLayout {
    AreaChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new SeriesLabelLayout2(this, view);
    }
}
