/*
 * Keeps the series of one series group in a list. Outside callers can only index, count, copy and
 * enumerate it, and each of those reads goes straight to the wrapped list. Changes go through the
 * package-private addSeries and removeSeries, which also set or clear each series' link to the
 * group passed to the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

class ChartSeriesReadonlyCollection implements IChartSeriesReadonlyCollection {
    private List<IChartSeries> items = new List<>();
    private ChartSeriesGroup seriesGroup;

    @Override
    public final IChartSeries get_Item(int index) {
        return items.get_Item(index);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final void copyTo(ArrayBase array, int index) {
        items.copyTo(array, index);
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself serves as the lock object, and isSynchronized reports false, so
        // callers must lock on it themselves.
        return this;
    }

    @Override
    public final IGenericEnumerator<IChartSeries> iterator() {
        return items.iterator();
    }

    @Override
    public final IGenericEnumerator<IChartSeries> iteratorJava() {
        return items.iteratorJava();
    }

    ChartSeriesReadonlyCollection(ChartSeriesGroup seriesGroup) {
        this.seriesGroup = seriesGroup;
    }

    /**
     * The series is linked to this collection's group before it is stored, so any series added
     * here reports the constructor's group as its parent.
     */
    final void addSeries(ChartSeries series) {
        series.setParentSeriesGroupRef(seriesGroup);
        items.addItem(series);
    }

    final void removeSeries(ChartSeries series) {
        // The parent link is cleared before the removal is attempted, so it is reset even when the
        // list does not hold the series.
        series.setParentSeriesGroupRef(null);
        items.removeItem(series);
    }

    public final int indexOf(IChartSeries series) {
        return items.indexOf(series);
    }
}
