package com.aspose.slides;

/**
 * Holds one data source type (0 worksheet, 1 string literals, 2 double literals) shared by a
 * group of chart values, such as all Y values of a series' points, so that the type is changed
 * in one place for the whole group.
 */
class DataSourceTypeHolder
{
    private int dataSourceType;

    DataSourceTypeHolder(int dataSourceType)
    {
        this.dataSourceType = dataSourceType;
    }

    public int getDataSourceType()
    {
        return dataSourceType;
    }

    public void setDataSourceType(int value)
    {
        dataSourceType = value;
    }
}
