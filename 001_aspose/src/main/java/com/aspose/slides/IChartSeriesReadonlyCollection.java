/*
 * Read-only collection of chart series with indexed lookup, size, enumeration, copying into an
 * array at an offset, and synchronization members.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of chart series readonly items.
 */
public interface IChartSeriesReadonlyCollection extends com.aspose.slides.Collections.Generic.IGenericEnumerable<IChartSeries> {
    IChartSeries get_Item(int index);

    IGenericEnumerator<IChartSeries> iterator();

    IGenericEnumerator<IChartSeries> iteratorJava();

    int size();

    /**
     * Copies the series into array, starting at position index.
     */
    void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index);

    boolean isSynchronized();

    Object getSyncRoot();
}
