package com.aspose.slides;

/**
 * Chart data object; holds the members its callers use.
 */
public interface IChartData {
    IChartCategoryCollection getCategories();

    IChartDataWorkbook getChartDataWorkbook();

    int getDataSourceType();

    IChartCategoryCollection getSecondaryCategories();

    ChartSeriesCollection getSeries();

    IChartSeriesGroupCollection getSeriesGroups();

    boolean getUseSecondaryCategories();

    void setUseSecondaryCategories(boolean value);
}
