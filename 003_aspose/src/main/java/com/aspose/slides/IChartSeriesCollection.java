/*
 * Ordered collection of chart series that is enumerated through the runtime's generic enumerator.
 * Series are appended by one of four add overloads, keyed by name text, by type alone, by a data
 * cell or by a cell collection. insert places a series at a position, and each of these calls
 * returns the created series. Removal works by instance or by index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of chart series items.
 */
public interface IChartSeriesCollection extends com.aspose.slides.Collections.Generic.IGenericEnumerable<IChartSeries> {
    IChartSeries add(String text, int type);

    IChartSeries add(int type);

    IChartSeries add(IChartDataCell cell, int type);

    IChartSeries add(IChartCellCollection collection, int type);

    IChartSeries insert(int index, int type);

    IChartSeries get_Item(int index);

    int indexOf(IChartSeries series);

    void remove(IChartSeries series);

    void removeAt(int index);

    void clear();

    IGenericEnumerator<IChartSeries> iterator();

    /**
     * Copies into the runtime's ArrayBase, starting at the given index.
     */
    void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    int size();
}
