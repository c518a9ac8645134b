package com.aspose.slides;

/**
 * Layout of a group of column series (clustered, stacked or percent-stacked): one column series layout per series.
 */
class ColumnChartLayout extends ChartGroupLayout {
    ColumnChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new DataLabelsLayout(this, view);
    }
}
