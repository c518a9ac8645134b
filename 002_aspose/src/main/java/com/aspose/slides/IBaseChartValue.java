package com.aspose.slides;

/**
 * Base chart value object; holds the members its callers use.
 */
public interface IBaseChartValue {
    int getDataSourceType();

    void setDataSourceType(int value);
}
