package com.aspose.slides;

/**
 * Chart data point level object; holds the members its callers use.
 */
public interface IChartDataPointLevel {
    IFormat getFormat();

    IDataLabel getLabel();
}
