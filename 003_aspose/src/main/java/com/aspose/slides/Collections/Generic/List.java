package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Arrays;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * Growable array of T reached by a zero-based index. Equality is by reference, like any other
 * object. Enumerators see a change to the list as an error: the next hasNext after an add,
 * remove or set throws InvalidOperationException.
 */
public class List<T> implements IGenericList<T>, ICollection<T> {
    private static final Object[] EMPTY = new Object[0];
    private static final int DEFAULT_CAPACITY = 4;

    private Object[] items;
    private int count;
    private int version;
    private Object syncRoot;

    public List() {
        items = EMPTY;
    }

    public List(int capacity) {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        items = capacity == 0 ? EMPTY : new Object[capacity];
    }

    /**
     * Starts with the elements of collection, in its order.
     */
    public List(Iterable<? extends T> collection) {
        if (collection == null)
            throw new ArgumentNullException("collection");
        items = EMPTY;
        addRange(collection);
    }

    public int size() {
        return count;
    }

    public int getCapacity() {
        return items.length;
    }

    /**
     * Sets the length of the backing array; it may not be below the count.
     */
    public void setCapacity(int value) {
        if (value < count)
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        if (value != items.length)
            items = value == 0 ? EMPTY : Arrays.copyOf(items, value);
    }

    private void ensureCapacity(int min) {
        if (items.length < min) {
            int newCapacity = items.length == 0 ? DEFAULT_CAPACITY : items.length * 2;
            if (newCapacity < 0 || newCapacity > Integer.MAX_VALUE - 8)
                newCapacity = Integer.MAX_VALUE - 8;
            if (newCapacity < min)
                newCapacity = min;
            setCapacity(newCapacity);
        }
    }

    /**
     * Drops unused capacity when less than 90 percent of it is used.
     */
    public void trimExcess() {
        int threshold = (int) (items.length * 0.9);
        if (count < threshold)
            setCapacity(count);
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        if (syncRoot == null)
            syncRoot = new Object();
        return syncRoot;
    }

    @SuppressWarnings("unchecked")
    public T get_Item(int index) {
        if (index < 0 || index >= count)
            throw new ArgumentOutOfRangeException("index",
                    "Index was out of range. Must be non-negative and less than the size of the collection.");
        return (T) items[index];
    }

    public void set_Item(int index, T value) {
        if (index < 0 || index >= count)
            throw new ArgumentOutOfRangeException("index",
                    "Index was out of range. Must be non-negative and less than the size of the collection.");
        items[index] = value;
        version++;
    }

    public void addItem(T item) {
        if (count == items.length)
            ensureCapacity(count + 1);
        items[count++] = item;
        version++;
    }

    /**
     * Appends the elements of collection, in its order. Adding a list to itself doubles it.
     */
    public void addRange(Iterable<? extends T> collection) {
        insertRange(count, collection);
    }

    public void insertItem(int index, T item) {
        if (index < 0 || index > count)
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        if (count == items.length)
            ensureCapacity(count + 1);
        if (index < count)
            System.arraycopy(items, index, items, index + 1, count - index);
        items[index] = item;
        count++;
        version++;
    }

    /**
     * Inserts the elements of collection at index, in its order.
     */
    public void insertRange(int index, Iterable<? extends T> collection) {
        if (collection == null)
            throw new ArgumentNullException("collection");
        if (index < 0 || index > count)
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        // The source is copied out first, so inserting a list into itself reads the old contents.
        Object[] source = copyOut(collection);
        int n = source.length;
        if (n == 0)
            return;
        ensureCapacity(count + n);
        if (index < count)
            System.arraycopy(items, index, items, index + n, count - index);
        System.arraycopy(source, 0, items, index, n);
        count += n;
        version++;
    }

    private static Object[] copyOut(Iterable<?> collection) {
        if (collection instanceof List) {
            List<?> list = (List<?>) collection;
            return Arrays.copyOf(list.items, list.count);
        }
        if (collection instanceof java.util.Collection)
            return ((java.util.Collection<?>) collection).toArray();
        List<Object> buffer = new List<Object>();
        for (Object item : collection)
            buffer.addItem(item);
        return Arrays.copyOf(buffer.items, buffer.count);
    }

    public void clear() {
        if (count > 0)
            Arrays.fill(items, 0, count, null);
        count = 0;
        version++;
    }

    public boolean containsItem(T item) {
        return indexOfItem(item) >= 0;
    }

    public int indexOfItem(T item) {
        return indexOf(item, 0, count);
    }

    /**
     * Index of the first element equal to item, or -1.
     */
    public int indexOf(T item) {
        return indexOf(item, 0, count);
    }

    public int indexOf(T item, int index) {
        if (index < 0 || index > count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        return indexOf(item, index, count - index);
    }

    /**
     * Index of the first element equal to item among count elements from index, or -1.
     */
    public int indexOf(T item, int index, int count) {
        if (index < 0 || index > this.count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        if (count < 0 || index > this.count - count)
            throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
        int end = index + count;
        for (int i = index; i < end; i++) {
            if (areEqual(items[i], item))
                return i;
        }
        return -1;
    }

    public int lastIndexOf(T item) {
        for (int i = count - 1; i >= 0; i--) {
            if (areEqual(items[i], item))
                return i;
        }
        return -1;
    }

    private static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public boolean removeItem(T item) {
        int index = indexOfItem(item);
        if (index < 0)
            return false;
        removeAt(index);
        return true;
    }

    public void removeAt(int index) {
        if (index < 0 || index >= count)
            throw new ArgumentOutOfRangeException("index",
                    "Index was out of range. Must be non-negative and less than the size of the collection.");
        count--;
        if (index < count)
            System.arraycopy(items, index + 1, items, index, count - index);
        items[count] = null;
        version++;
    }

    /**
     * Removes count elements starting at index.
     */
    public void removeRange(int index, int count) {
        checkRange(index, count);
        if (count > 0) {
            int oldCount = this.count;
            this.count -= count;
            if (index < this.count)
                System.arraycopy(items, index + count, items, index, this.count - index);
            Arrays.fill(items, this.count, oldCount, null);
            version++;
        }
    }

    private void checkRange(int index, int count) {
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (this.count - index < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
    }

    /**
     * A new list holding count elements starting at index (a shallow copy).
     */
    public List<T> getRange(int index, int count) {
        checkRange(index, count);
        List<T> result = new List<T>(count);
        System.arraycopy(items, index, result.items, 0, count);
        result.count = count;
        return result;
    }

    public void reverse() {
        reverse(0, count);
    }

    public void reverse(int index, int count) {
        checkRange(index, count);
        int i = index;
        int j = index + count - 1;
        while (i < j) {
            Object tmp = items[i];
            items[i] = items[j];
            items[j] = tmp;
            i++;
            j--;
        }
        version++;
    }

    /**
     * Sorts by the elements' natural order (Comparable), null first.
     */
    public void sort() {
        sort(0, count, null);
    }

    public void sort(Comparator<? super T> comparer) {
        sort(0, count, comparer);
    }

    /**
     * Sorts count elements from index. A null comparer means the natural order. A comparer that
     * fails is reported as InvalidOperationException, with its exception as the cause.
     */
    @SuppressWarnings("unchecked")
    public void sort(int index, int count, Comparator<? super T> comparer) {
        checkRange(index, count);
        Comparator<Object> c = comparer == null
                ? (Comparator<Object>) (Comparator<?>) Comparer.getDefault()
                : (Comparator<Object>) comparer;
        if (count > 1) {
            try {
                Arrays.sort(items, index, index + count, c);
            } catch (IllegalArgumentException | ClassCastException e) {
                throw new InvalidOperationException("Failed to compare two elements in the array.", e);
            }
        }
        version++;
    }

    public int binarySearch(T item) {
        return binarySearch(0, count, item, null);
    }

    public int binarySearch(T item, Comparator<? super T> comparer) {
        return binarySearch(0, count, item, comparer);
    }

    /**
     * Searches the sorted range for item. Returns its index when found, otherwise the bitwise
     * complement of the index where it would be inserted.
     */
    @SuppressWarnings("unchecked")
    public int binarySearch(int index, int count, T item, Comparator<? super T> comparer) {
        checkRange(index, count);
        Comparator<Object> c = comparer == null
                ? (Comparator<Object>) (Comparator<?>) Comparer.getDefault()
                : (Comparator<Object>) comparer;
        int lo = index;
        int hi = index + count - 1;
        while (lo <= hi) {
            int mid = lo + ((hi - lo) >> 1);
            int order = c.compare(items[mid], item);
            if (order == 0)
                return mid;
            if (order < 0)
                lo = mid + 1;
            else
                hi = mid - 1;
        }
        return ~lo;
    }

    /**
     * The elements in order, in a new array.
     */
    public Object[] toArray() {
        return Arrays.copyOf(items, count);
    }

    /**
     * The elements in order, in array when it is long enough (the slot after the last element
     * is then set to null), otherwise in a new array of the same element type.
     */
    @SuppressWarnings("unchecked")
    public <E> E[] toArray(E[] array) {
        if (array.length < count)
            return (E[]) Arrays.copyOf(items, count, array.getClass());
        System.arraycopy(items, 0, array, 0, count);
        if (array.length > count)
            array[count] = null;
        return array;
    }

    public void copyToTArray(T[] array, int arrayIndex) {
        copyTo(0, array, arrayIndex, count);
    }

    public void copyTo(T[] array) {
        copyTo(0, array, 0, count);
    }

    public void copyTo(T[] array, int arrayIndex) {
        copyTo(0, array, arrayIndex, count);
    }

    /**
     * Copies count elements from index into array at arrayIndex.
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        if (array == null)
            throw new ArgumentNullException("array");
        checkRange(index, count);
        if (arrayIndex < 0)
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
        if (array.length - arrayIndex < count)
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        System.arraycopy(items, index, array, arrayIndex, count);
    }

    /**
     * Copies the elements into an array wrapper, the first one at index.
     */
    public void copyTo(ArrayBase array, int index) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (array.getRank() != 1)
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (array.getLength() - index < count)
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        for (int i = 0; i < count; i++)
            array.setElement(items[i], index + i);
    }

    /**
     * The first element that match accepts, or null.
     */
    public T find(PredicateTask<? super T> match) {
        int i = findIndex(match);
        return i >= 0 ? get_Item(i) : null;
    }

    /**
     * The last element that match accepts, or null.
     */
    public T findLast(PredicateTask<? super T> match) {
        if (match == null)
            throw new ArgumentNullException("match");
        for (int i = count - 1; i >= 0; i--) {
            if (match.test(get_Item(i)))
                return get_Item(i);
        }
        return null;
    }

    /**
     * A new list of the elements that match accepts, in their order.
     */
    public List<T> findAll(PredicateTask<? super T> match) {
        if (match == null)
            throw new ArgumentNullException("match");
        List<T> result = new List<T>();
        for (int i = 0; i < count; i++) {
            if (match.test(get_Item(i)))
                result.addItem(get_Item(i));
        }
        return result;
    }

    /**
     * Index of the first element that match accepts, or -1.
     */
    public int findIndex(PredicateTask<? super T> match) {
        if (match == null)
            throw new ArgumentNullException("match");
        for (int i = 0; i < count; i++) {
            if (match.test(get_Item(i)))
                return i;
        }
        return -1;
    }

    /**
     * A new list with the elements of a Java list, in its order.
     */
    public static <T> List<T> fromJava(java.util.List<T> list) {
        if (list == null)
            return null;
        return new List<T>(list);
    }

    /**
     * A new Java list with the elements of list, in its order.
     */
    public static <T> java.util.List<T> toJava(List<T> list) {
        if (list == null)
            return null;
        java.util.ArrayList<T> result = new java.util.ArrayList<T>(list.size());
        for (int i = 0; i < list.size(); i++)
            result.add(list.get_Item(i));
        return result;
    }

    /**
     * A read-only view of this list; later changes to the list show through it.
     */
    public com.aspose.slides.Collections.wrappers.ReadOnlyList<T> asReadOnly() {
        return new com.aspose.slides.Collections.wrappers.ReadOnlyList<T>(this);
    }

    /**
     * Enumerator in the runtime's style: hasNext moves to the next element, next returns it.
     */
    public IGenericEnumerator<T> iterator() {
        return new Enumerator();
    }

    /**
     * Iterator in plain Java style: hasNext only looks ahead and next moves forward.
     */
    public IGenericEnumerator<T> iteratorJava() {
        return new JavaIterator();
    }

    private void checkVersion(int expected) {
        if (expected != version)
            throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
    }

    private final class Enumerator implements IGenericEnumerator<T> {
        private int index = -1;
        private final int expectedVersion = version;

        public boolean hasNext() {
            checkVersion(expectedVersion);
            if (index < count) {
                index++;
                return index < count;
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        public T next() {
            if (index < 0 || index >= count)
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            return (T) items[index];
        }

        public void reset() {
            checkVersion(expectedVersion);
            index = -1;
        }

        public void dispose() {
            index = count;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private final class JavaIterator implements IGenericEnumerator<T> {
        private int index;
        private int expectedVersion = version;
        private int last = -1;

        public boolean hasNext() {
            return index < count;
        }

        @SuppressWarnings("unchecked")
        public T next() {
            checkVersion(expectedVersion);
            if (index >= count)
                throw new NoSuchElementException();
            last = index++;
            return (T) items[last];
        }

        public void reset() {
            checkVersion(expectedVersion);
            index = 0;
            last = -1;
        }

        public void dispose() {
            index = count;
        }

        /**
         * Removes the element last returned by next.
         */
        public void remove() {
            if (last < 0)
                throw new IllegalStateException();
            checkVersion(expectedVersion);
            removeAt(last);
            index = last;
            last = -1;
            expectedVersion = version;
        }
    }
}
