package com.aspose.slides;

/**
 * Double chart value object; holds the members its callers use.
 */
public interface IDoubleChartValue extends ISingleCellChartValue {
    double getAsLiteralDouble();

    int getDataSourceType();

    void setAsCell(IChartDataCell value);

    void setAsLiteralDouble(double value);
}
