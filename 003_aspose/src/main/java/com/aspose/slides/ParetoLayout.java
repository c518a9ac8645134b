package com.aspose.slides;

/**
 * Layout of a group of pareto lines (the cumulative-percentage line of a histogram, on the secondary axis): one marker series layout per series.
 */
class ParetoLayout extends ChartGroupLayout {
    ParetoLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new MarkerSeriesLayout(this, view);
    }
}
