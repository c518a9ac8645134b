package com.aspose.slides;

/**
 * String or double chart value object; holds the members its callers use.
 */
public interface IStringOrDoubleChartValue extends ISingleCellChartValue {
    double getAsLiteralDouble();

    int getDataSourceType();

    void setAsCell(IChartDataCell value);

    void setAsLiteralDouble(double value);

    void setAsLiteralString(String value);

    double toDouble();
}
