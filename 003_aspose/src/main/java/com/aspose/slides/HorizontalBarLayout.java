package com.aspose.slides;

/**
 * Layout of a group of horizontal bar series (clustered, stacked or percent-stacked): one bar series layout per series, bars running along the horizontal value axis.
 */
class HorizontalBarLayout extends ChartGroupLayout {
    HorizontalBarLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new BarDataLabelLayout(this, view);
    }
}
