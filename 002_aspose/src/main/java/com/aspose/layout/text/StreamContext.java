/*
 * Holds a list of LinePosition entries and serves as its own iterator and sweep cursor. Entries
 * are sorted lazily: adding or prepending clears the sorted flag, and reset, advance or
 * setSortMode sort again with a comparator from ComparerFactory chosen by sortKey and direction.
 * iterator() resets the shared enumerator and returns this object, so the query loops here all
 * share one position. advance wraps a fresh iteration in a PlanePointer, and isActive, isDone and
 * the current-entry getters delegate to it, so advance or rewindCursor must run before them.
 */
package com.aspose.layout.text;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.drawing.Bounds;

import java.util.Comparator;
import java.util.Iterator;

public class StreamContext implements Sweeper, IEnumerable<LinePosition>, IEnumerator<LinePosition> {
    private final ArrayList items = new ArrayList();
    /**
     * Created by advance; null until then, and set back to null by setSortMode or by a
     * retainRunsIn that removed entries.
     */
    private PlanePointer cursor;
    /**
     * Iterator over items made by reset; setSortMode and retainRunsIn drop it to null.
     */
    private IEnumerator enumerator;
    private int sortKey = 0;
    private boolean descending;
    /**
     * Cleared by every insertion; removals keep the order, so they leave it unchanged.
     */
    private boolean sorted;

    public StreamContext() {
        sorted = false;
    }

    public StreamContext(int sortKey, boolean descending) {
        this.sortKey = sortKey;
        this.descending = descending;
        sorted = false;
    }

    public void clear() {
        sorted = false;
        items.clear();
    }

    public boolean hasMarkerRun() {
        boolean found = false;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (((LinePosition) iterator.next()).getItem() instanceof Cluster) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Averages ShapeComparer.edgeScore over the entries the iteration yields, for example scores 2
     * and 4 give 3; with no entries it returns positive infinity instead of dividing by zero.
     */
    public double averageDistance(Element2 target) {
        double total = 0.0;
        float count = 0.0f;
        for (LinePosition lineToken : (Iterable<LinePosition>) this) {
            count += 1.0f;
            total += ShapeComparer.edgeScore(lineToken.getItem(), target);
        }
        return count == 0.0f ? Double.POSITIVE_INFINITY : total / count;
    }

    @Override
    public IEnumerator iterator() {
        IEnumerator it = this;
        it.reset();
        enumerator.reset();
        return it;
    }

    /**
     * Goes through advance, which resets sortKey to 0, so a context created with another key is
     * sorted again by key 0.
     */
    public Sweeper rewindCursor() {
        Sweeper sweep = this;
        sweep.advance();
        return sweep;
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    public void clearFlags() {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((LinePosition) iterator.next()).replaceWithFiller();
        }
    }

    public void addRun(LinePosition lineToken) {
        items.addItem(lineToken);
        sorted = false;
    }

    public void removeRuns(StreamContext source) {
        // For each source entry, only the first equal entry in this context is removed; removal
        // keeps the order, so the sorted flag is left as it was.
        for (int i = source.runCount() - 1; i >= 0; i--) {
            removeRun((LinePosition) source.items.get_Item(i));
        }
    }

    public void removeRun(LinePosition lineToken) {
        int idx = items.indexOf(lineToken);
        if (idx != -1) {
            items.removeAt(idx);
        }
    }

    /**
     * There is no range check here, unlike runAt; the index goes straight to ArrayList.removeAt.
     */
    public void removeRunAt(int index) {
        items.removeAt(index);
    }

    /**
     * Unions the transform rectangles of every entry whose item is not an EmptyNode, reading items
     * by index so no sort or enumerator reset happens; the result is an empty Bounds when there
     * are none.
     */
    public Bounds buildBounds() {
        Bounds box = new Bounds();
        for (int k = 0; k < runCount(); k++) {
            if (!(runAt(k).getItem() instanceof EmptyNode)) {
                // The first box is copied in rather than unioned, so the empty starting Bounds is
                // never part of a union.
                if (box.isEmpty()) {
                    runAt(k).getItem().getTransform().copyTo(box);
                } else {
                    Bounds.union(box.copy(), runAt(k).getItem().getTransform().copy()).copyTo(box);
                }
            }
        }
        return box;
    }

    public void prependRun(LinePosition tok) {
        items.insertItem(0, tok);
        sorted = false;
    }

    public boolean containsRun(LinePosition tok) {
        return items.contains(tok);
    }

    /**
     * True for an empty context; stops at the first entry whose isValidItem is false.
     */
    public boolean allFlagged() {
        boolean all = true;
        for (int i = 0; i < runCount(); i++) {
            if (!runAt(i).isValidItem()) {
                all = false;
                break;
            }
        }
        return all;
    }

    /**
     * Walks backward so removeAt does not shift entries still to be checked; when anything is
     * removed, the enumerator and cursor are dropped, and reset or advance must run before
     * iterating again.
     */
    public void retainRunsIn(StreamContext source) {
        int removed = 0;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!source.items.contains(runAt(i))) {
                items.removeAt(i);
                removed = 1;
            }
        }
        if (removed != 0) {
            enumerator = null;
            cursor = null;
        }
    }

    /**
     * Returns false for a null source; otherwise adds the absent source entries in source order
     * and reports whether any were added. A duplicate inside source is added once, because the
     * first copy is already present when the second is checked.
     */
    public boolean addMissingRuns(StreamContext source) {
        if (source == null) {
            return false;
        }
        boolean changed = false;
        for (int i = 0; i < source.items.size(); i++) {
            if (!items.contains(source.runAt(i))) {
                addRun(source.runAt(i));
                changed = true;
            }
        }
        return changed;
    }

    public boolean addIfAbsent(LinePosition tok) {
        if (items.contains(tok)) {
            return false;
        }
        addRun(tok);
        return true;
    }

    @Override
    public void reset() {
        ensureSorted();
        enumerator = items.iterator();
        enumerator.reset();
    }

    @Override
    public void advance() {
        // A non-zero sort key is replaced by 0, and clearing the flag makes ensureSorted sort
        // again by that key with the current direction.
        if (sortKey != 0) {
            sortKey = 0;
            sorted = false;
        }
        ensureSorted();
        // iterator() sorts and resets the shared enumerator that the new PlanePointer then walks.
        cursor = new PlanePointer(iterator());
    }

    @Override
    public LinePosition currentItem() {
        return cursor.getCurrent();
    }

    // Moves on until an entry whose item is not an EmptyNode is reached.
    @Override
    public boolean hasNext() {
        boolean result = false;
        boolean hasItems;
        do {
            hasItems = enumerator.hasNext();
            if (hasItems) {
                ((LinePosition) enumerator.next()).replaceIfSpace();
            }
            if (hasItems && !(((LinePosition) enumerator.next()).getItem() instanceof EmptyNode)) {
                result = true;
                break;
            }
        } while (hasItems);
        return result;
    }

    @Override
    public boolean isActive() {
        // Valid only after advance has created the cursor.
        return cursor.loadNextRun();
    }

    @Override
    public boolean isDone() {
        return cursor.moveNext();
    }

    /**
     * Does nothing when already sorted by this key and direction; otherwise it drops the
     * enumerator and cursor and sorts right away.
     */
    public void setSortMode(int key, boolean desc) {
        if (!sorted || sortKey != key || descending != desc) {
            sortKey = key;
            descending = desc;
            enumerator = null;
            cursor = null;
            sorted = false;
            ensureSorted();
        }
    }

    public void setSortKey(int key) {
        setSortMode(key, false);
    }

    public void ensureSorted() {
        if (!sorted) {
            Comparator cmp;
            if (descending) {
                cmp = ComparerFactory.getReverseComparer(sortKey);
            } else {
                cmp = ComparerFactory.getComparer(sortKey);
            }
            // If the sort throws a SystemException, sorted stays false, so the next call tries
            // again.
            try {
                items.sort(cmp);
                sorted = true;
            } catch (SystemException ex) {
                // ignore comparator failure
            }
        }
    }

    @Override
    public LinePosition next() {
        return (LinePosition) enumerator.next();
    }

    public LinePosition currentRun() {
        return cursor.getCurrent();
    }

    public int runCount() {
        return items.size();
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public LinePosition runAt(int idx) {
        if (idx >= runCount() || idx < 0) {
            return null;
        }
        return (LinePosition) items.get_Item(idx);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
