package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of chart series readonly items.
 */
public interface IChartSeriesReadonlyCollection {
    IChartSeries get_Item(int index);

    IGenericEnumerator<IChartSeries> iterator();

    int size();
}
