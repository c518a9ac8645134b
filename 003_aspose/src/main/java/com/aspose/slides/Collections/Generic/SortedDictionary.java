/*
 * Wraps a TreeMap as a sorted dictionary that follows the runtime's exception rules: null keys are
 * rejected up front, a missing key throws, and adding a duplicate key throws. Every change bumps a
 * version counter, and each enumerator (from iterator or from the key and value views) fails once
 * the dictionary has changed under it. The pair enumerator and both views share one Enumerator
 * base that walks map.entrySet() in key order. They differ only in what they build from each
 * entry.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Key/value pairs kept in a balanced tree sorted by key. Keys are unique and non-null; they are
 * ordered by the comparer given at construction, or by their natural order.
 */
public class SortedDictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    private final TreeMap<TKey, TValue> map;
    /**
     * Incremented by every successful change, including replacing the value of an existing key.
     * Each enumerator compares it with the value it captured at creation.
     */
    private int version;

    @SuppressWarnings("unchecked")
    public SortedDictionary() {
        this((Comparator<? super TKey>) null);
    }

    @SuppressWarnings("unchecked")
    public SortedDictionary(Comparator<? super TKey> comparer) {
        // The TreeMap keeps this comparer for its lifetime, so the key order is fixed at
        // construction.
        map = new TreeMap<TKey, TValue>(comparer != null ? comparer : (Comparator<? super TKey>) Comparer.<TKey>getDefault());
    }

    /**
     * Called before each key access, so a null key is rejected with ArgumentNullException before
     * it reaches the map or its comparer.
     */
    private static void checkKey(Object key) {
        if (key == null)
            throw new ArgumentNullException("key");
    }

    public int size() {
        return map.size();
    }

    public boolean isReadOnly() {
        return false;
    }

    public TValue get_Item(TKey key) {
        checkKey(key);
        // containsKey is checked first because map.get returns null both for a missing key and for
        // a key stored with a null value.
        if (!map.containsKey(key))
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        return map.get(key);
    }

    public void set_Item(TKey key, TValue value) {
        checkKey(key);
        // Adds the key or replaces its value. TreeMap does not count a value replacement as a
        // change for its own iterators, so this version bump is what makes open enumerators fail.
        map.put(key, value);
        version++;
    }

    public void addItem(TKey key, TValue value) {
        checkKey(key);
        if (map.containsKey(key))
            throw new ArgumentException("An entry with the same key already exists.");
        map.put(key, value);
        version++;
    }

    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    public boolean containsKey(TKey key) {
        checkKey(key);
        return map.containsKey(key);
    }

    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        checkKey(item.getKey());
        return map.containsKey(item.getKey())
                && EqualityComparer.<TValue>getDefault().equalsT(map.get(item.getKey()), item.getValue());
    }

    /**
     * value is an out parameter: the caller passes an array with at least one slot and reads
     * value[0], which is set to null when the key is absent.
     */
    public boolean tryGetValue(TKey key, Object[] value) {
        checkKey(key);
        if (map.containsKey(key)) {
            value[0] = map.get(key);
            return true;
        }
        value[0] = null;
        return false;
    }

    public boolean removeItemByKey(TKey key) {
        checkKey(key);
        // The membership test leaves the version unchanged when nothing is removed.
        if (!map.containsKey(key))
            return false;
        map.remove(key);
        version++;
        return true;
    }

    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        // Removes only when the key is present and its stored value matches. A pair with the right
        // key but another value is left in place.
        if (!containsItem(item))
            return false;
        return removeItemByKey(item.getKey());
    }

    public void clear() {
        map.clear();
        version++;
    }

    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null)
            throw new ArgumentNullException("array");
        // arrayIndex may equal array.length; the next check then passes only when the dictionary
        // is empty.
        if (arrayIndex < 0 || arrayIndex > array.length)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (array.length - arrayIndex < map.size())
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        for (Map.Entry<TKey, TValue> entry : map.entrySet())
            array[arrayIndex++] = new KeyValuePair<TKey, TValue>(entry.getKey(), entry.getValue());
    }

    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new Enumerator<KeyValuePair<TKey, TValue>>() {
            @Override
            KeyValuePair<TKey, TValue> current(Map.Entry<TKey, TValue> entry) {
                // Each call to next builds a fresh pair from the current entry.
                return new KeyValuePair<TKey, TValue>(entry.getKey(), entry.getValue());
            }
        };
    }

    /**
     * Live, read-only view of the keys in sort order.
     */
    public IGenericCollection<TKey> getKeys() {
        // Each call returns a new view object. It reads the map directly, so it reflects later
        // changes.
        return new View<TKey>() {
            @Override
            TKey current(Map.Entry<TKey, TValue> entry) {
                return entry.getKey();
            }

            public boolean containsItem(TKey item) {
                // Delegates to the dictionary, so a null item throws ArgumentNullException.
                return containsKey(item);
            }
        };
    }

    /**
     * Live, read-only view of the values in key order.
     */
    public IGenericCollection<TValue> getValues() {
        return new View<TValue>() {
            @Override
            TValue current(Map.Entry<TKey, TValue> entry) {
                return entry.getValue();
            }

            public boolean containsItem(TValue item) {
                // Scans the values linearly, unlike the tree lookup used for keys.
                return map.containsValue(item);
            }
        };
    }

    /**
     * Enumerator in the runtime's style over the entries in key order: hasNext moves, next reads.
     */
    private abstract class Enumerator<E> implements IGenericEnumerator<E> {
        /**
         * Captured from the outer dictionary when the enumerator is created. Any later change
         * makes hasNext and reset throw.
         */
        private final int expectedVersion = version;
        private Iterator<Map.Entry<TKey, TValue>> cursor = map.entrySet().iterator();
        private Map.Entry<TKey, TValue> current;

        abstract E current(Map.Entry<TKey, TValue> entry);

        private void checkVersion() {
            if (expectedVersion != version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }

        public boolean hasNext() {
            checkVersion();
            if (cursor.hasNext()) {
                // The version is checked before the entry iterator advances, so a change is
                // reported here as InvalidOperationException.
                current = cursor.next();
                return true;
            }
            current = null;
            return false;
        }

        public E next() {
            // current is null before the first hasNext, after hasNext has returned false, and
            // after dispose.
            if (current == null)
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            return current(current);
        }

        public void reset() {
            checkVersion();
            // A fresh entry iterator restarts from the smallest key.
            cursor = map.entrySet().iterator();
            current = null;
        }

        public void dispose() {
            current = null;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private abstract class View<E> implements IGenericCollection<E> {
        abstract E current(Map.Entry<TKey, TValue> entry);

        public int size() {
            return map.size();
        }

        public boolean isReadOnly() {
            return true;
        }

        public void addItem(E item) {
            throw new NotSupportedException();
        }

        public void clear() {
            throw new NotSupportedException();
        }

        public boolean removeItem(E item) {
            throw new NotSupportedException();
        }

        public void copyToTArray(E[] array, int arrayIndex) {
            if (array == null)
                throw new ArgumentNullException("array");
            if (arrayIndex < 0 || arrayIndex > array.length)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (array.length - arrayIndex < map.size())
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
            for (Map.Entry<TKey, TValue> entry : map.entrySet())
                array[arrayIndex++] = current(entry);
        }

        public IGenericEnumerator<E> iterator() {
            return new Enumerator<E>() {
                @Override
                E current(Map.Entry<TKey, TValue> entry) {
                    // Uses the view's own mapping of an entry to a key or a value.
                    return View.this.current(entry);
                }
            };
        }
    }
}
