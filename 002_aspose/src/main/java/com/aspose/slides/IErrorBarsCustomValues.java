package com.aspose.slides;

/**
 * Error bars custom values object; holds the members its callers use.
 */
public interface IErrorBarsCustomValues {
    ISingleCellChartValue getXMinus();

    ISingleCellChartValue getXPlus();

    ISingleCellChartValue getYMinus();

    ISingleCellChartValue getYPlus();
}
