package com.aspose.slides;

/**
 * Chart series group object; holds the members its callers use.
 */
public interface IChartSeriesGroup {
    int getFirstSliceAngle();

    int getGapDepth();

    int getGapWidth();

    boolean getPlotOnSecondAxis();

    IChartSeriesReadonlyCollection getSeries();

    int getType();

    IUpDownBarsManager getUpDownBars();

    void setFirstSliceAngle(int value);
}
