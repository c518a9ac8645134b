package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of chart series items.
 */
public interface IChartSeriesCollection {
    IChartSeries add(String text, int type);

    IChartSeries add(int type);

    IChartSeries get_Item(int index);

    IGenericEnumerator<IChartSeries> iterator();

    void removeAt(int index);

    int size();
}
