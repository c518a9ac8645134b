/*
 * Keeps a chart's ordered list of series groups and decides which group each series belongs to.
 * reassignSeries is the entry point: it places a series that has no group, or moves one whose type
 * no longer fits its current group. insertSeries puts the series in the first compatible group or
 * calls createGroup, which picks a sorted position by axis and type. removeSeries drops a group
 * once its last series is gone.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.PredicateTask;

import java.util.Iterator;

class ChartSeriesGroupCollectionImpl implements IChartSeriesGroupCollection, ParentComponent {
    /**
     * Reads the group directly from the series, without checking that this collection holds that
     * group.
     */
    public final IChartSeriesGroup get_Item(IChartSeries ofSeries) {
        return ofSeries.getParentSeriesGroup();
    }

    public final IChartSeriesGroup get_Item(int groupIndex) {
        return m_seriesGroups.get_Item(groupIndex);
    }

    private final ParentComponent m_parent;
    private final List<IChartSeriesGroup> m_seriesGroups = new List<IChartSeriesGroup>();

    ChartSeriesGroupCollectionImpl(ChartData parent) {
        m_parent = parent;
    }

    public final int size() {
        return m_seriesGroups.size();
    }

    public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
        m_seriesGroups.copyTo(array, index);
    }

    public final boolean isSynchronized() {
        return false;
    }

    public final Object getSyncRoot() {
        return this;
    }

    public final IGenericEnumerator<IChartSeriesGroup> iterator() {
        return m_seriesGroups.iterator();
    }
    public final IGenericEnumerator<IChartSeriesGroup> iteratorJava() {
        return m_seriesGroups.iteratorJava();
    }

    /**
     * Removal must come before reinsertion, so that an emptied old group is dropped and the series
     * cannot be matched back into it. A series already in a compatible group is left where it is.
     */
    final void reassignSeries(ChartSeries series) {
        if (series.getParentSeriesGroup() == null)
            insertSeries(series);
        else if (!ChartTypeCharacterizer.isCompatibleWithGroup(series, series.getParentSeriesGroup())) {
            removeSeries(series);
            insertSeries(series);
        }
    }

    /**
     * Precondition: the series has a parent group; with none, gr is null and the cast call below
     * throws NullPointerException.
     */
    final void removeSeries(ChartSeries series) {
        IChartSeriesGroup gr = series.getParentSeriesGroup();
        ((ChartSeriesReadonlyCollection)gr.getSeries()).removeSeries(series);

        if (gr.getSeries().size() == 0)
            m_seriesGroups.removeItem(gr);
    }

    private void insertSeries(ChartSeries series) {
        int category = ChartTypeCharacterizer.getGroupType(series.getType());

        // Series whose group type is 3 or 28 never join an existing group; each one gets a new
        // group.
        if (category == 3 || category == 28) {
            createGroup(series);
        }
        else {
            // The first compatible group in list order wins, so earlier groups take priority over
            // later ones.
            Iterator iterator = m_seriesGroups.iterator();
            try {
                while (iterator.hasNext()) {
                    ChartSeriesGroup gr = (ChartSeriesGroup) iterator.next();
                    if (ChartTypeCharacterizer.isCompatibleWithGroup(series, gr)) {
                        ((ChartSeriesReadonlyCollection)gr.getSeries()).addSeries(series);
                        return;
                    }
                }
            } finally {
                // Runs in finally so the iterator is also disposed on the early return after a
                // match.
                if (Operators.is(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            createGroup(series);
        }
    }
    /**
     * Starts at position 0, which is used as is when the list is empty. Secondary-axis groups go
     * after primary ones. A group goes before the first group on the same axis with a higher,
     * incompatible type, or right after a group of equal type and axis. Example: primary groups of
     * types 5 and 7, new primary type 6: at i=0 nothing matches; at i=1, 7 > 6 gives pos=1, so the
     * new group lands between them.
     */
    final ChartSeriesGroup createGroup(ChartSeries series) {
        ChartSeriesGroup gr = new ChartSeriesGroup(series);
        int pos = 0;

        for (int i = 0; i < m_seriesGroups.size(); i++) {
            if (!m_seriesGroups.get_Item(i).getPlotOnSecondAxis() && gr.getPlotOnSecondAxis()) {
                pos = i + 1;
                continue;
            }

            if ((m_seriesGroups.get_Item(i).getPlotOnSecondAxis() == gr.getPlotOnSecondAxis()) &&
                    (!areTypesCompatible(m_seriesGroups.get_Item(i).getType(), gr.getType()))) {
                if (m_seriesGroups.get_Item(i).getType() > gr.getType()) {
                    pos = i;
                    break;
                }
            }
            if (m_seriesGroups.get_Item(i).getType() == gr.getType() && m_seriesGroups.get_Item(i).getPlotOnSecondAxis() == gr.getPlotOnSecondAxis()) {
                if (gr.getPlotOnSecondAxis() == m_seriesGroups.get_Item(i).getPlotOnSecondAxis())
                    pos = i + 1;
                else
                    pos = gr.getPlotOnSecondAxis() ? (i + 1) : (i);
                break;
            }
            // Reached only when no earlier break happened, so the group is appended at the end.
            if (i == m_seriesGroups.size() - 1)
                pos = m_seriesGroups.size();
        }

        m_seriesGroups.insertItem(pos, gr);
        return gr;
    }

    public final ParentComponent getParent_Immediate() {
        return m_parent;
    }

    // Both types count as compatible when each is one of the types 0..3
    private boolean areTypesCompatible(final int type1, final int type2) {
        // For any pair of these types, createGroup skips its higher-type ordering check, because
        // the pair counts as compatible.
        final int[] types = {3, 2, 1, 0};
        if (Array.exists(Array.wrap(types), new PredicateTask() { public boolean test(Object obj) { return ((Integer)obj).intValue() == type1; } }) &&
                Array.exists(Array.wrap(types), new PredicateTask() { public boolean test(Object obj) { return ((Integer)obj).intValue() == type2; } })) {
            return true;
        } else {
            return false;
        }
    }
}
