/*
 * Declares the iterable data points of a series, indexed by int. It has data source type codes for
 * values, X values, Y values and bubble sizes. getOrCreateDataPointByIdx looks a point up by a
 * long index rather than by the int list position.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of chart data point items.
 */
public interface IChartDataPointCollection extends IGenericEnumerable<IChartDataPoint> {
    int getDataSourceTypeForBubbleSizes();

    int getDataSourceTypeForValues();

    int getDataSourceTypeForXValues();

    int getDataSourceTypeForYValues();

    IChartDataPoint getOrCreateDataPointByIdx(long value);

    ChartDataPoint get_Item(int index);

    void removeAt(int index);

    void setDataSourceTypeForBubbleSizes(int value);

    void setDataSourceTypeForValues(int value);

    void setDataSourceTypeForXValues(int value);

    void setDataSourceTypeForYValues(int value);

    int size();
}
