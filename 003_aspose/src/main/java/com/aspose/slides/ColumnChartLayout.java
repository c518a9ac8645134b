package com.aspose.slides;

/**
 * Layout of a group of column or bar series (clustered, stacked or percent-stacked): one bar series layout per series.
 */
class ColumnChartLayout extends ChartGroupLayout {
    ColumnChartLayout(ChartSeriesView[] views, AxisLayout xAxis, AxisLayout yAxis) {
        super(views, xAxis, yAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new BarDataLabelLayout(this, view);
    }
}
