/*
 * Keeps a sorted map in two parallel arrays. keys[i] is paired with values[i], the first count
 * slots are in comparer order, and slots past count are null. Every lookup by key goes through
 * search, a binary search whose negative result encodes the insertion point that insert then uses
 * to keep the order. Every change bumps a version counter, including a value replaced through the
 * values view, so each enumerator fails after the list changes. The key and value views read the
 * same arrays and count, so they reflect the current contents.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Arrays;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * Key/value pairs kept sorted by key in two parallel arrays, so entries are reached both by key
 * (binary search) and by index. Keys are unique and non-null; they are ordered by the comparer
 * given at construction, or by their natural order.
 */
public class SortedList<TKey, TValue> implements IGenericDictionary<TKey, TValue>, ICollection<KeyValuePair<TKey, TValue>> {
    private static final Object[] EMPTY = new Object[0];
    private static final int DEFAULT_CAPACITY = 4;

    /**
     * Parallel to values. setCapacity, insert, removeAt and clear change both arrays together so
     * the pairs stay aligned.
     */
    private Object[] keys;
    private Object[] values;
    private int count;
    private int version;
    /**
     * Fixed at construction, since the stored order depends on it.
     */
    private final Comparator<? super TKey> comparer;
    private Object syncRoot;
    /**
     * Created on first use and then reused for the life of the list.
     */
    private KeyList keyList;
    private ValueList valueList;

    public SortedList() {
        this(0, null);
    }

    public SortedList(int capacity) {
        this(capacity, null);
    }

    public SortedList(Comparator<? super TKey> comparer) {
        this(0, comparer);
    }

    @SuppressWarnings("unchecked")
    public SortedList(int capacity, Comparator<? super TKey> comparer) {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        this.comparer = comparer != null ? comparer : (Comparator<? super TKey>) Comparer.<TKey>getDefault();
        keys = capacity == 0 ? EMPTY : new Object[capacity];
        values = capacity == 0 ? EMPTY : new Object[capacity];
    }

    /**
     * Copies the entries of dictionary, sorted by key.
     */
    public SortedList(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, null);
    }

    public SortedList(IGenericDictionary<TKey, TValue> dictionary, Comparator<? super TKey> comparer) {
        // Java requires this(...) to come first, so the null check must follow it. A null
        // dictionary is mapped to capacity 0 so the call succeeds, and it is then rejected.
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null)
            throw new ArgumentNullException("dictionary");
        // Each pair goes through addItem, so entries are sorted on the way in. A key the comparer
        // finds equal to an earlier one throws ArgumentException.
        for (KeyValuePair<TKey, TValue> pair : dictionary)
            addItem(pair.getKey(), pair.getValue());
    }

    public Comparator<? super TKey> getComparer() {
        return comparer;
    }

    public int size() {
        return count;
    }

    public int getCapacity() {
        return keys.length;
    }

    public void setCapacity(int value) {
        if (value < count)
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        if (value != keys.length) {
            // Both arrays are resized to the same length; shrinking to count still keeps every
            // stored pair.
            keys = value == 0 ? EMPTY : Arrays.copyOf(keys, value);
            values = value == 0 ? EMPTY : Arrays.copyOf(values, value);
        }
    }

    private void ensureCapacity(int min) {
        if (keys.length < min) {
            // Growth doubles the capacity, starting at 4 from empty. Adding a fifth pair to a full
            // 4-slot list grows both arrays to 8.
            int newCapacity = keys.length == 0 ? DEFAULT_CAPACITY : keys.length * 2;
            if (newCapacity < min)
                newCapacity = min;
            setCapacity(newCapacity);
        }
    }

    public void trimExcess() {
        // Trims only when less than 90 percent full. With capacity 10 the threshold is 9, so 8
        // pairs shrink it to 8, but 9 pairs leave it at 10.
        if (count < (int) (keys.length * 0.9))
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

    /**
     * Index of key, or -1 when absent.
     */
    public int indexOfKey(TKey key) {
        int i = search(key);
        // search encodes absence as a negative insertion point; every such result is folded to -1
        // here.
        return i >= 0 ? i : -1;
    }

    /**
     * Index of the first entry whose value equals value, or -1.
     */
    public int indexOfValue(TValue value) {
        for (int i = 0; i < count; i++) {
            // A linear scan with a null-safe equals test, because values are not sorted. The first
            // match wins when values repeat.
            if (value == null ? values[i] == null : value.equals(values[i]))
                return i;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private int search(TKey key) {
        if (key == null)
            throw new ArgumentNullException("key");
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi) {
            // Written this way so that lo + hi cannot overflow on large arrays.
            int mid = lo + ((hi - lo) >> 1);
            int order = comparer.compare((TKey) keys[mid], key);
            if (order == 0)
                return mid;
            if (order < 0)
                lo = mid + 1;
            else
                hi = mid - 1;
        }
        // Not found: lo is where the key would go, and ~lo is negative because lo is at least 0.
        // Example with keys 10, 20, 30 and key 25: mid 1 holds 20, so lo becomes 2. Then mid 2
        // holds 30, so hi becomes 1. The result is ~2, that is -3, and insert gets index 2.
        return ~lo;
    }

    public boolean containsKey(TKey key) {
        return search(key) >= 0;
    }

    public boolean containsValue(TValue value) {
        return indexOfValue(value) >= 0;
    }

    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        int i = search(item.getKey());
        // True only when the key is present and its value matches under the default equality
        // comparer.
        return i >= 0 && EqualityComparer.<TValue>getDefault().equalsT(valueAt(i), item.getValue());
    }

    @SuppressWarnings("unchecked")
    private TValue valueAt(int index) {
        return (TValue) values[index];
    }

    @SuppressWarnings("unchecked")
    private TKey keyAt(int index) {
        return (TKey) keys[index];
    }

    public TValue get_Item(TKey key) {
        int i = search(key);
        if (i < 0)
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        return valueAt(i);
    }

    public void set_Item(TKey key, TValue value) {
        int i = search(key);
        if (i >= 0) {
            values[i] = value;
            version++;
        } else {
            // Absent key: ~i turns the search result back into the insertion point, so the new
            // pair lands in its sorted position.
            insert(~i, key, value);
        }
    }

    public void addItem(TKey key, TValue value) {
        int i = search(key);
        if (i >= 0)
            throw new ArgumentException("An entry with the same key already exists.");
        // Same insertion as set_Item, but an existing key is an error instead of being
        // overwritten.
        insert(~i, key, value);
    }

    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    /**
     * index must be an insertion point from search; any other index would break the sort order
     * that search relies on.
     */
    private void insert(int index, TKey key, TValue value) {
        if (count == keys.length)
            ensureCapacity(count + 1);
        if (index < count) {
            // Opens a gap at index by moving the tail of both arrays one slot right.
            System.arraycopy(keys, index, keys, index + 1, count - index);
            System.arraycopy(values, index, values, index + 1, count - index);
        }
        keys[index] = key;
        values[index] = value;
        count++;
        version++;
    }

    /**
     * value is an out parameter: value[0] receives the stored value, or null when the key is
     * absent. A null result alone therefore does not tell the two cases apart.
     */
    public boolean tryGetValue(TKey key, Object[] value) {
        int i = search(key);
        if (i >= 0) {
            value[0] = values[i];
            return true;
        }
        value[0] = null;
        return false;
    }

    /**
     * Key at index in sort order.
     */
    public TKey getKey(int index) {
        checkIndex(index);
        return keyAt(index);
    }

    /**
     * Value at index in sort order.
     */
    public TValue getByIndex(int index) {
        checkIndex(index);
        return valueAt(index);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
    }

    public void removeAt(int index) {
        checkIndex(index);
        count--;
        if (index < count) {
            System.arraycopy(keys, index + 1, keys, index, count - index);
            System.arraycopy(values, index + 1, values, index, count - index);
        }
        // Clears the slot freed by the shift, so the list does not keep a reference to the removed
        // pair.
        keys[count] = null;
        values[count] = null;
        version++;
    }

    public boolean removeItemByKey(TKey key) {
        int i = search(key);
        if (i < 0)
            return false;
        removeAt(i);
        return true;
    }

    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        // Removes only when both key and value match. This costs two binary searches, one here and
        // one in removeItemByKey.
        if (!containsItem(item))
            return false;
        return removeItemByKey(item.getKey());
    }

    public void clear() {
        // Only the used slots need clearing, since slots past count are already null. The capacity
        // is kept.
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        count = 0;
        version++;
    }

    /**
     * length is passed separately so this check serves both Java arrays and ArrayBase. Callers
     * pass -1 for a null array, which the null check rejects before length is used. index may
     * equal length only when the list is empty.
     */
    private void checkCopy(int length, Object array, int index) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (index < 0 || index > length)
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
        if (length - index < count)
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
    }

    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        checkCopy(array == null ? -1 : array.length, array, arrayIndex);
        // Each entry is copied as a new KeyValuePair, in key order.
        for (int i = 0; i < count; i++)
            array[arrayIndex + i] = new KeyValuePair<TKey, TValue>(keyAt(i), valueAt(i));
    }

    public void copyTo(ArrayBase array, int index) {
        checkCopy(array == null ? -1 : array.getLength(), array, index);
        for (int i = 0; i < count; i++)
            array.setElement(new KeyValuePair<TKey, TValue>(keyAt(i), valueAt(i)), index + i);
    }

    /**
     * Live, read-only list of the keys in sort order.
     */
    public IGenericList<TKey> getKeys() {
        // Cached, so every call returns the same view. The view holds no copy and reads the live
        // arrays.
        if (keyList == null)
            keyList = new KeyList();
        return keyList;
    }

    /**
     * Live list of the values in key order; values can be replaced by index but not added.
     */
    public IGenericList<TValue> getValues() {
        if (valueList == null)
            valueList = new ValueList();
        return valueList;
    }

    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        // A runtime-style enumerator that builds a new pair on each call to next.
        return new Enumerator<KeyValuePair<TKey, TValue>>(false) {
            @Override
            KeyValuePair<TKey, TValue> at(int index) {
                return new KeyValuePair<TKey, TValue>(keyAt(index), valueAt(index));
            }
        };
    }

    /**
     * Values in key order through a plain Java iterator: hasNext looks ahead, next moves.
     */
    public IGenericEnumerator<TValue> iteratorJavaValues() {
        return new Enumerator<TValue>(true) {
            @Override
            TValue at(int index) {
                return valueAt(index);
            }
        };
    }

    /**
     * Enumerator over the entries by index. In the runtime's style (javaStyle false) hasNext
     * moves and next reads; in Java style hasNext looks ahead and next moves.
     */
    private abstract class Enumerator<E> implements IGenericEnumerator<E> {
        private final boolean javaStyle;
        /**
         * Taken from the list when the enumerator is created.
         */
        private final int expectedVersion = version;
        private int index;

        Enumerator(boolean javaStyle) {
            this.javaStyle = javaStyle;
            // Runtime style starts before the first entry because its hasNext moves first. Java
            // style starts on the first entry because its next moves.
            this.index = javaStyle ? 0 : -1;
        }

        abstract E at(int index);

        private void checkVersion() {
            if (expectedVersion != version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }

        public boolean hasNext() {
            // The Java-style hasNext does not check the version; that check happens in next.
            if (javaStyle)
                return index < count;
            checkVersion();
            if (index < count) {
                // Stops incrementing at count, so repeated calls after the end keep returning
                // false.
                index++;
                return index < count;
            }
            return false;
        }

        public E next() {
            if (javaStyle) {
                checkVersion();
                if (index >= count)
                    throw new NoSuchElementException();
                return at(index++);
            }
            if (index < 0 || index >= count)
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            return at(index);
        }

        public void reset() {
            checkVersion();
            index = javaStyle ? 0 : -1;
        }

        public void dispose() {
            // Moves the index to the end: runtime-style next then throws, and Java-style hasNext
            // returns false.
            index = count;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Base of the key and value views: read by index, no structural change.
     */
    private abstract class View<E> implements IGenericList<E>, ICollection<E> {
        abstract E at(int index);

        /**
         * Returns the backing array itself, keys or values, for bulk copies of the first count
         * slots.
         */
        abstract Object[] store();

        public int size() {
            return count;
        }

        public boolean isReadOnly() {
            return true;
        }

        public boolean isSynchronized() {
            return false;
        }

        public Object getSyncRoot() {
            // Shares the owner's lock object, so the views and the list synchronize on the same
            // object.
            return SortedList.this.getSyncRoot();
        }

        public E get_Item(int index) {
            // checkIndex uses the owner's current count, so the view rejects indexes past entries
            // removed since it was obtained.
            checkIndex(index);
            return at(index);
        }

        public void addItem(E item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public void insertItem(int index, E item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public void clear() {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public boolean removeItem(E item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public void removeAt(int index) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public boolean containsItem(E item) {
            return indexOfItem(item) >= 0;
        }

        public void copyToTArray(E[] array, int arrayIndex) {
            checkCopy(array == null ? -1 : array.length, array, arrayIndex);
            // Copies the first count slots of the backing array straight into array, in sort
            // order.
            System.arraycopy(store(), 0, array, arrayIndex, count);
        }

        public void copyTo(ArrayBase array, int index) {
            checkCopy(array == null ? -1 : array.getLength(), array, index);
            for (int i = 0; i < count; i++)
                array.setElement(store()[i], index + i);
        }

        /**
         * The elements in order, in array when it is long enough, otherwise in a new array of its
         * element type.
         */
        @SuppressWarnings("unchecked")
        public <A> A[] toArray(A[] array) {
            if (array.length < count)
                return (A[]) Arrays.copyOf(store(), count, array.getClass());
            // When array is longer than count, the slots after the copied ones are left as they
            // were.
            System.arraycopy(store(), 0, array, 0, count);
            return array;
        }

        public IGenericEnumerator<E> iterator() {
            return new Enumerator<E>(false) {
                @Override
                E at(int index) {
                    return View.this.at(index);
                }
            };
        }
    }

    private final class KeyList extends View<TKey> {
        @Override
        TKey at(int index) {
            return keyAt(index);
        }

        @Override
        Object[] store() {
            return keys;
        }

        public void set_Item(int index, TKey value) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public int indexOfItem(TKey key) {
            // A null key gives -1 here, whereas a lookup through the list itself throws.
            return key == null ? -1 : indexOfKey(key);
        }
    }

    private final class ValueList extends View<TValue> {
        @Override
        TValue at(int index) {
            return valueAt(index);
        }

        @Override
        Object[] store() {
            return values;
        }

        public void set_Item(int index, TValue value) {
            checkIndex(index);
            // The keys are untouched, so the sort order holds. The version bump still makes open
            // enumerators fail.
            values[index] = value;
            version++;
        }

        public int indexOfItem(TValue value) {
            return indexOfValue(value);
        }
    }
}
