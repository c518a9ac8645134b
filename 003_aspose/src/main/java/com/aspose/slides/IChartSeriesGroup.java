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

    IChartSeries get_Item(int index);

    void setGapWidth(int value);

    void setGapDepth(int value);

    boolean isColorVaried();

    void isColorVaried(boolean value);

    boolean hasSeriesLines();

    void hasSeriesLines(boolean value);

    /**
     * The points that a pie-of-pie chart split by custom points moves to the second plot.
     */
    IPieSplitCustomPointCollection getPieSplitCustomPoints();
}
