package com.aspose.slides;

/**
 * The data source types (0 worksheet, 1 string literals, 2 double literals) of the custom error
 * bar values of a series, one per amount: X plus, X minus, Y plus and Y minus. Each type is shared
 * by that amount of all points of the series.
 */
class DataSourceTypeForErrorBarsCustomValues
{
    private final DataSourceTypeHolder xPlus = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder xMinus = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder yPlus = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder yMinus = new DataSourceTypeHolder(0);

    int getDataSourceTypeForXPlusValues()
    {
        return xPlus.getDataSourceType();
    }

    void setDataSourceTypeForXPlusValues(int value)
    {
        xPlus.setDataSourceType(value);
    }

    int getDataSourceTypeForXMinusValues()
    {
        return xMinus.getDataSourceType();
    }

    void setDataSourceTypeForXMinusValues(int value)
    {
        xMinus.setDataSourceType(value);
    }

    int getDataSourceTypeForYPlusValues()
    {
        return yPlus.getDataSourceType();
    }

    void setDataSourceTypeForYPlusValues(int value)
    {
        yPlus.setDataSourceType(value);
    }

    int getDataSourceTypeForYMinusValues()
    {
        return yMinus.getDataSourceType();
    }

    void setDataSourceTypeForYMinusValues(int value)
    {
        yMinus.setDataSourceType(value);
    }

    /**
     * The shared type of one amount (0 X plus, 1 X minus, 2 Y plus, 3 Y minus), to which the
     * custom error bar values of the points are bound.
     */
    DataSourceTypeHolder getHolder(int amount)
    {
        switch (amount)
        {
            case 0:
                return xPlus;
            case 1:
                return xMinus;
            case 2:
                return yPlus;
            case 3:
                return yMinus;
            default:
                throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException();
        }
    }
}
