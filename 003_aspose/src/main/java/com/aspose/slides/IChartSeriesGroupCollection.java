package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of chart series group items.
 */
public interface IChartSeriesGroupCollection {
    IGenericEnumerator<IChartSeriesGroup> iterator();

    int size();
}
