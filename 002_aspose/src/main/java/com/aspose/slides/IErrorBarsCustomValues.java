package com.aspose.slides;

/**
 * Error bars custom values object; holds the members its callers use.
 */
public interface IErrorBarsCustomValues {
    IDoubleChartValue getXMinus();

    IDoubleChartValue getXPlus();

    IDoubleChartValue getYMinus();

    IDoubleChartValue getYPlus();
}
