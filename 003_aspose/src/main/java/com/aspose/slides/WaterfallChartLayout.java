package com.aspose.slides;

/**
 * Layout of a group of waterfall series: one waterfall series layout (bars, connectors, labels) per series.
 */
class WaterfallChartLayout extends ChartGroupLayout {
    WaterfallChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new WaterfallLayout(this, view);
    }
}
