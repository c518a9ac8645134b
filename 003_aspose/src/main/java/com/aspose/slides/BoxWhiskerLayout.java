package com.aspose.slides;

/**
 * Layout of a group of box and whisker series: one box-plot series layout per series.
 */
class BoxWhiskerLayout extends ChartGroupLayout {
    BoxWhiskerLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new BarChartLayout2(this, view);
    }
}
