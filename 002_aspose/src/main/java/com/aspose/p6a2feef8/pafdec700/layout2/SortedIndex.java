/*
 * Keeps (value, weight) entries in insertion order, plus four indices into them. minIndex and
 * maxIndex point at the smallest and largest value, firstIndex at the lowest weight, and lastIndex
 * is a cursor that shift moves. add appends an entry and updates the indices; commit records a
 * baseline and parks the entries as pending, leaving an empty list; merge then folds the pending
 * entries back in by value. behaviorAt reads the LayoutContext list held on the entry at the
 * cursor.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.slides.Collections.Generic.List;

public class SortedIndex {
    
    /**
     * The first entry sets all four indices to 0; after that, a strictly lower weight moves
     * firstIndex and the cursor to the new entry. For example, add(5, 2.0) then add(3, 1.0) leaves
     * firstIndex, lastIndex and minIndex at 1 and maxIndex at 0. A further add(8, 1.0) keeps
     * firstIndex at 1, since its weight is not lower, and moves maxIndex to 2.
     */
    public void add(final int value, final double double1) {
        values.addItem(new Entry(value, double1));
        if (values.size() == 1) {
            minIndex = 0;
            firstIndex = 0;
            maxIndex = minIndex;
            lastIndex = minIndex;
        } else {
            if (double1 < values.get_Item(firstIndex).getWeight()) {
                final int last = values.size() - 1;
                lastIndex = last;
                firstIndex = last;
            }
            if (value < values.get_Item(minIndex).getValue()) {
                minIndex = values.size() - 1;
            }
            if (value > values.get_Item(maxIndex).getValue()) {
                maxIndex = values.size() - 1;
            }
        }
    }

    public void commit(final boolean left) {
        if (left) {
            // The baseline is the value at firstIndex, and 0 means none, so a current value of 0
            // behaves as if left were false.
            baseline = currentValue();
        } else {
            baseline = 0;
        }
        pending = values;
        values = new List<Entry>();
    }

    // Moves the pending entries back into the list, keeping it ordered by value
    public void merge() {
        int insertionIndex = 0;
        while (pending.size() > 0) {
            final Entry first = pending.get_Item(0);
            pending.removeAt(0);
            // A value below the first goes to the front, so every stored index moves up by one.
            if (first.getValue() < firstValue()) {
                values.insertItem(0, first);
                minIndex = 0;
                ++firstIndex;
                ++maxIndex;
                ++lastIndex;
            } else if (first.getValue() > lastValue()) {
                values.insertItem(values.size(), first);
                insertionIndex = (maxIndex = values.size() - 1);
            } else {
                // The scan resumes from the previous insertion index, so pending values are
                // matched in ascending order.
                while (insertionIndex < maxIndex && valueAt(insertionIndex) < first.getValue()) {
                    ++insertionIndex;
                }
                // A value with no exact match ends the merge and leaves the later entries pending.
                if (valueAt(insertionIndex) != first.getValue()) {
                    return;
                }
                values.set_Item(insertionIndex, first);
            }
            // Without a baseline, a lower weight moves firstIndex and the cursor to the insertion
            // point; with a baseline, the entry equal to it does.
            if ((baseline == 0 && doubleAt(firstIndex) > first.getWeight()) || (baseline != 0 && first.getValue() == baseline)) {
                firstIndex = insertionIndex;
                lastIndex = firstIndex;
            }
        }
    }

    public void addBehavior(final LayoutContext behavior, final int index) {
        values.get_Item(index).prepend(behavior);
    }

    public boolean isBeforeLast() {
        return currentValue() < lastValue();
    }

    public boolean firstBeforeCurrent() {
        return firstValue() < currentValue();
    }

    public int firstValue() {
        return valueAt(minIndex);
    }

    public int currentValue() {
        return valueAt(firstIndex);
    }

    public int lastValue() {
        return valueAt(maxIndex);
    }

    public int baselineValue() {
        return valueAt(lastIndex);
    }

    public int valueAt(final int value) {
        return values.get_Item(value).getValue();
    }

    /**
     * Weight of the entry at the cursor, not the largest value.
     */
    public double maxValue() {
        return doubleAt(lastIndex);
    }

    public double doubleAt(final int value) {
        return values.get_Item(value).getWeight();
    }

    public int count() {
        return values.size();
    }

    public LayoutContext behaviorAt(final int index) {
        return values.get_Item(lastIndex).getBehavior(index);
    }

    public int shift(final int fromIndex) {
        // Moves the cursor only when the target entry holds the cursor value plus the offset. With
        // values 3, 4, 5, 6 and the cursor at index 1, shift(2) moves it to index 3 and returns 2.
        // shift(3) exceeds lastValue minus 4 and returns 0.
        if (fromIndex >= firstValue() - baselineValue() && fromIndex <= lastValue() - baselineValue() && lastIndex + fromIndex >= 0 && lastIndex + fromIndex < count() && valueAt(lastIndex + fromIndex) == baselineValue() + fromIndex) {
            lastIndex += fromIndex;
            return fromIndex;
        }
        return 0;
    }

    public void reset() {
    }

    private static class Entry
    {
        private int value;
        private double weight;
        private List<LayoutContext> behaviors;

        Entry(int value, double weight) {
            this.value = value;
            this.weight = weight;
            behaviors = new List<LayoutContext>(value);
        }

        int getValue() {
            return value;
        }

        double getWeight() {
            return weight;
        }

        void prepend(LayoutContext behavior) {
            // Inserts at the front, so behaviorAt(0) returns the behavior most recently added to
            // that entry.
            behaviors.insertItem(0, behavior);
        }

        LayoutContext getBehavior(int index) {
            return behaviors.get_Item(index);
        }
    }

    private List<Entry> values = new List<Entry>();
    private List<Entry> pending = new List<Entry>();
    private int minIndex;
    /**
     * Starts at -1 until the first add.
     */
    private int firstIndex = -1;
    private int maxIndex;
    private int lastIndex;
    private int baseline;
}
