/*
 * Items live in the caller's array at positions offset to offset + count - 1, so every change
 * writes straight into that array. The offset never changes while count grows and shrinks, and
 * slots freed by removal or clear are set to null. Each change also increments version. An
 * enumerator records version when it is made and throws on its next call once the list has
 * changed.
 */
package com.aspose.slides.internal.portable;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.NoSuchElementException;

/**
 * A list over a segment of an array (offset, count), as ArraySegment seen through IList: items are
 * read and written in the array itself. Adding or inserting grows the segment into the rest of the
 * array and fails once the array is full; removing shifts the later items down.
 */
public class ArraySegmentAsIList<T> implements IGenericList<T> {
    private final T[] array;
    private final int offset;
    private int count;
    private int version;

    public ArraySegmentAsIList(T[] array, int offset, int count) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (offset < 0)
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        // This also rejects an offset past the array's end, because the difference is then
        // negative. With length 10 and offset 4, count may be at most 6.
        if (array.length - offset < count)
            throw new com.aspose.slides.runtime.system.ArgumentException("Offset and length were out of bounds for the array.");
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    /** The number of items in the segment. */
    public int getCount() {
        return count;
    }

    public int size() {
        return count;
    }

    public boolean isReadOnly() {
        return false;
    }

    public T get_Item(int index) {
        // The index is checked against count, not the array length, so slots beyond the segment
        // cannot be read through the list.
        checkIndex(index, count);
        return array[offset + index];
    }

    public void set_Item(int index, T value) {
        checkIndex(index, count);
        array[offset + index] = value;
        // Replacing an item counts as a change too, so enumerators already running will throw.
        version++;
    }

    public void addItem(T item) {
        insertItem(count, item);
    }

    public void insertItem(int index, T item) {
        // A limit of count + 1 lets index equal count, which appends the item.
        checkIndex(index, count + 1);
        // With length 10, offset 4 and count 6 the segment already reaches the array's end, so it
        // is full. Otherwise the slot just past the segment is overwritten by the shift.
        if (offset + count >= array.length)
            throw new InvalidOperationException("The array segment is full.");
        // arraycopy handles the overlapping ranges, moving items index to count - 1 up by one
        // slot.
        System.arraycopy(array, offset + index, array, offset + index + 1, count - index);
        array[offset + index] = item;
        count++;
        version++;
    }

    public void removeAt(int index) {
        checkIndex(index, count);
        System.arraycopy(array, offset + index + 1, array, offset + index, count - index - 1);
        count--;
        // The old last slot would otherwise still hold a second reference to the last item.
        array[offset + count] = null;
        version++;
    }

    public boolean removeItem(T item) {
        int index = indexOfItem(item);
        if (index < 0)
            return false;
        // Only the first equal item is removed.
        removeAt(index);
        return true;
    }

    public void clear() {
        for (int i = 0; i < count; i++)
            array[offset + i] = null;
        count = 0;
        version++;
    }

    public int indexOfItem(T item) {
        for (int i = 0; i < count; i++) {
            T x = array[offset + i];
            // Null matches only null, and other items are compared with the searched item's
            // equals.
            if (item == null ? x == null : item.equals(x))
                return i;
        }
        return -1;
    }

    public boolean containsItem(T item) {
        return indexOfItem(item) >= 0;
    }

    public void copyToTArray(T[] target, int arrayIndex) {
        if (target == null)
            throw new ArgumentNullException("array");
        // The target must have room for count items starting at arrayIndex.
        if (arrayIndex < 0 || target.length - arrayIndex < count)
            throw new ArgumentOutOfRangeException("arrayIndex");
        System.arraycopy(array, offset, target, arrayIndex, count);
    }

    public IGenericEnumerator<T> iterator() {
        return new Enumerator();
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit)
            throw new ArgumentOutOfRangeException("index", "Index was out of range.");
    }

    private final class Enumerator implements IGenericEnumerator<T> {
        private final int expected = version;
        private int next;

        public boolean hasNext() {
            check();
            // This reads the live count, but the version check has already ruled out any change.
            return next < count;
        }

        public T next() {
            check();
            if (next >= count)
                throw new NoSuchElementException();
            return array[offset + next++];
        }

        public void reset() {
            check();
            next = 0;
        }

        public void dispose() {
        }

        private void check() {
            if (expected != version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }
    }
}
