/*
 * Keeps SortedEntry objects ordered by name and then by sort key. Each one is stored as both key
 * and value of a SortedDictionary whose comparator is ItemComparator, built over a caller-supplied
 * string comparer. insertItem is how entries get in, directly or through addItem, and iteration
 * walks the dictionary keys in that order.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.model.SortedEntry;

import java.util.Comparator;

public class SortedItemSet implements
        IGenericCollection {
    /**
     * Two entries that compare equal on name and sort key occupy one slot, even when they are
     * different objects.
     */
    private final SortedDictionary<SortedEntry, SortedEntry> items;

    public SortedItemSet(Comparator<String> comparer) {
        items = new SortedDictionary<SortedEntry, SortedEntry>(new ItemComparator(comparer));
    }

    @Override
    public final IGenericEnumerator<SortedEntry> iterator() {
        return items.getKeys().iterator();
    }

    public final void insertItem(SortedEntry item) {
        SortedEntry[] curr = new SortedEntry[]{null};
        // An existing inactive entry is kept
        boolean shouldStore = !items.tryGetValue(item, curr) || curr[0].isActive();
        if (shouldStore) {
            items.set_Item(item, item);
        }
    }

    @Override
    public final void clear() {
        throw new NotImplementedException();
    }

    public final boolean hasItem(SortedEntry item) {
        throw new NotImplementedException();
    }

    public final void copyKeysTo(SortedEntry[] array, int arrayIndex) {
        throw new NotImplementedException();
    }

    public final boolean removeEntry(SortedEntry item) {
        throw new NotImplementedException();
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    // The untyped collection members delegate to the typed ones.
    @Override
    public boolean removeItem(Object value) {
        return removeEntry((SortedEntry) value);
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex) {
        copyKeysTo((SortedEntry[]) array, arrayIndex);
    }

    @Override
    public boolean containsItem(Object value) {
        return hasItem((SortedEntry) value);
    }

    @Override
    public void addItem(Object value) {
        // A value that is not a SortedEntry fails the cast with ClassCastException.
        insertItem((SortedEntry) value);
    }


    private static class ItemComparator implements Comparator<SortedEntry> {
        private final Comparator<String> baseComparator;

        public ItemComparator(Comparator<String> cmp) {
            baseComparator = cmp;
        }

        public final int compareItems(SortedEntry x, SortedEntry y) {
            // Both fields use the same comparer; with InvariantStringComparer, ("a", "2") and
            // ("A", "1") tie on name and are ordered by sort key, giving a positive result.
            int cmpResult = baseComparator.compare(x.getName(), y.getName());
            if (cmpResult != 0) {
                return cmpResult;
            }

            return baseComparator.compare(x.getSortKey(), y.getSortKey());
        }

        @Override
        public int compare(SortedEntry x, SortedEntry y) {
            return compareItems(x, y);
        }
    }
}
