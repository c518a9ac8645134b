/*
 * An array-backed last-in, first-out stack: push appends at the end of the array and grows it when
 * full, while pop and peek read the last used slot. A version counter is bumped by push, pop and
 * clear, and each enumerator captures it at creation and throws from hasNext or reset once it
 * differs. Enumeration, toArray and copyTo all walk from the top (index count - 1) down to the
 * bottom (index 0).
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Arrays;

/**
 * Last-in, first-out collection. Enumeration and toArray go from the top (the last pushed
 * element) down. Used untyped as well as typed.
 */
public class Stack<T> implements IGenericEnumerable<T>, ICollection<T> {
    /**
     * Shared zero-length array lets empty stacks allocate nothing; push replaces it before
     * writing, so it is never written into.
     */
    private static final Object[] EMPTY = new Object[0];

    /**
     * Bottom element sits at index 0 and the top at count - 1; slots from count upward are kept
     * null.
     */
    private Object[] items;
    private int count;
    private int version;
    /**
     * Created lazily on the first getSyncRoot call and then returned unchanged.
     */
    private Object syncRoot;

    public Stack() {
        items = EMPTY;
    }

    public Stack(int capacity) {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        // A capacity of 0 shares EMPTY instead of allocating.
        items = capacity == 0 ? EMPTY : new Object[capacity];
    }

    public int size() {
        return count;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        if (syncRoot == null)
            syncRoot = new Object();
        return syncRoot;
    }

    public void push(T item) {
        if (count == items.length)
            items = Arrays.copyOf(items, items.length == 0 ? 4 : items.length * 2);
        items[count++] = item;
        version++;
    }

    /**
     * Removes and returns the top element; throws InvalidOperationException when empty.
     */
    @SuppressWarnings("unchecked")
    public T pop() {
        if (count == 0)
            throw new InvalidOperationException("Stack empty.");
        T item = (T) items[--count];
        // Clearing the freed slot keeps the array from holding a reference to the popped element.
        items[count] = null;
        version++;
        return item;
    }

    /**
     * Returns the top element without removing it; throws InvalidOperationException when empty.
     */
    @SuppressWarnings("unchecked")
    public T peek() {
        if (count == 0)
            throw new InvalidOperationException("Stack empty.");
        return (T) items[count - 1];
    }

    public void clear() {
        // Only used slots are nulled; the array keeps its capacity.
        Arrays.fill(items, 0, count, null);
        count = 0;
        version++;
    }

    public boolean contains(T item) {
        // Searches from the top; a null item matches only null slots, otherwise item.equals
        // decides.
        for (int i = count - 1; i >= 0; i--) {
            if (item == null ? items[i] == null : item.equals(items[i]))
                return true;
        }
        return false;
    }

    /**
     * The elements from the top down, in array when it is long enough, otherwise in a new array
     * of its element type.
     */
    @SuppressWarnings("unchecked")
    public <E> E[] toArray(E[] array) {
        if (array.length < count)
            array = (E[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), count);
        // With items [a, b, c] and count 3 the result is [c, b, a]; slots past count in a longer
        // array are left as they were.
        for (int i = 0; i < count; i++)
            array[i] = (E) items[count - 1 - i];
        return array;
    }

    /**
     * Copies the elements from the top down into an array wrapper, the top one at index.
     */
    public void copyTo(ArrayBase array, int index) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        // With an array of length 5, index 3 and count 3 only 2 slots remain, so this throws.
        if (array.getLength() - index < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        for (int i = 0; i < count; i++)
            array.setElement(items[count - 1 - i], index + i);
    }

    /**
     * Enumerator from the top down in the runtime's style: hasNext moves, next reads.
     */
    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>() {
            private final int expectedVersion = version;
            // -2 means not started, -1 means finished, and any other value is the slot of the
            // current element.
            private int index = -2;

            public boolean hasNext() {
                if (expectedVersion != version)
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                if (index == -2) {
                    // The first hasNext starts at the top; on an empty stack this gives -1, so
                    // enumeration ends at once.
                    index = count - 1;
                    return index >= 0;
                }
                if (index == -1)
                    return false;
                // Steps one slot down; after the bottom element the index reaches -1 and later
                // calls return false.
                return --index >= 0;
            }

            @SuppressWarnings("unchecked")
            public T next() {
                // Reading before the first hasNext or after the end throws rather than returning a
                // stale slot.
                if (index < 0)
                    throw new InvalidOperationException(index == -2 ? "Enumeration has not started. Call MoveNext." : "Enumeration already finished.");
                return (T) items[index];
            }

            public void reset() {
                if (expectedVersion != version)
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                index = -2;
            }

            public void dispose() {
                // Marks the enumerator finished, so later hasNext calls return false while the
                // version still matches.
                index = -1;
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
