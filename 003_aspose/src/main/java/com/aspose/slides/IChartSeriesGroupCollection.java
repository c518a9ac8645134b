package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of chart series group items.
 */
public interface IChartSeriesGroupCollection extends IGenericEnumerable<IChartSeriesGroup> {
    IGenericEnumerator<IChartSeriesGroup> iterator();

    int size();
}
