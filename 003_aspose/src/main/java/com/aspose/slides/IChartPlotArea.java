package com.aspose.slides;

/**
 * Chart plot area object; holds the members its callers use.
 */
public interface IChartPlotArea extends ILayoutable {
    IFormat getFormat();

    int getLayoutTargetType();

    void setLayoutTargetType(int value);
}
