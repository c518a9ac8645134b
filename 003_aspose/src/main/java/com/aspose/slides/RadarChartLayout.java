package com.aspose.slides;

/**
 * Layout of a group of radar series: one marker series layout (points, markers, labels) per series.
 */
class RadarChartLayout extends ChartGroupLayout {
    RadarChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new MarkerSeriesLayout(this, view);
    }
}
