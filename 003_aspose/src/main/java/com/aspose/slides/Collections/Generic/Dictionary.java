/*
 * Each entry is kept as an Entry holding the caller's own key and a mutable value, inside a
 * LinkedHashMap whose key is either that same key or a ComparedKey wrapper, so every lookup, add
 * and remove first passes its key through mapKey. Any change that adds, replaces or removes an
 * entry raises the version counter, which each enumerator captures when made and checks on hasNext
 * and reset. The KeyCollection and ValueCollection views hold no data of their own: they walk the
 * same map and reuse the outer checkCopy, containsKey and containsValue. The copy methods validate
 * the destination through checkCopy before writing any element.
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

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Hash table from unique, non-null keys to values. Keys are compared with the comparer given
 * at construction, or with their own equals and hashCode. Entries are enumerated in the order
 * they were added. An enumerator fails with InvalidOperationException once the dictionary has
 * been changed after the enumerator was made.
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue>, ICollection<KeyValuePair<TKey, TValue>> {
    /**
     * Null means keys use their own equals and hashCode; getComparer then reports the default
     * comparer rather than null.
     */
    private final IGenericEqualityComparer<? super TKey> comparer;
    /**
     * The map key is the raw key or a ComparedKey, while the Entry keeps the original key, so
     * enumerations and copies hand back what the caller stored, never the wrapper.
     */
    private final LinkedHashMap<Object, Entry<TKey, TValue>> map;
    /**
     * Raised by each add, each set, each successful removal and each clear of a non-empty map;
     * only equality with an enumerator's captured value is tested, and int arithmetic wraps on
     * overflow.
     */
    private int version;
    private Object syncRoot;
    /**
     * Both views are made on first request and then reused, so repeated calls return the same live
     * object.
     */
    private KeyCollection keys;
    private ValueCollection values;

    /**
     * The value field is mutable so set_Item can replace a value in place, with no second put into
     * the map.
     */
    private static final class Entry<K, V> {
        final K key;
        V value;

        Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Map key when a comparer decides equality: hashes and compares through the comparer.
     */
    private static final class ComparedKey {
        private final Object key;
        private final IGenericEqualityComparer<Object> comparer;
        private final int hash;

        ComparedKey(Object key, IGenericEqualityComparer<Object> comparer) {
            this.key = key;
            this.comparer = comparer;
            // The hash is taken once from the comparer, so the map's later hashCode calls never
            // reach the comparer again.
            this.hash = comparer.hashCodeT(key);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            // Only other ComparedKeys can match; when a comparer is set, mapKey wraps every key,
            // so the map holds nothing else.
            return obj instanceof ComparedKey && comparer.equalsT(key, ((ComparedKey) obj).key);
        }
    }

    public Dictionary() {
        this(0, null);
    }

    public Dictionary(int capacity) {
        this(capacity, null);
    }

    public Dictionary(IGenericEqualityComparer<? super TKey> comparer) {
        this(0, comparer);
    }

    public Dictionary(int capacity, IGenericEqualityComparer<? super TKey> comparer) {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        this.comparer = comparer;
        // Sized so that capacity entries fit under the map's 0.75 load factor. For example,
        // capacity 100 gives (int)(133.33) + 1 = 134, and capacity 0 gives 1, which is raised to
        // the floor of 16.
        this.map = new LinkedHashMap<Object, Entry<TKey, TValue>>(Math.max(16, (int) (capacity / 0.75f) + 1));
    }

    /**
     * Copies the entries of dictionary.
     */
    public Dictionary(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, null);
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<? super TKey> comparer) {
        // The size is read before the null check because this(...) must come first; a null
        // dictionary gets capacity 0 here and then fails with ArgumentNullException.
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null)
            throw new ArgumentNullException("dictionary");
        // Going through addItem means two source keys that this comparer treats as equal throw
        // ArgumentException rather than one overwriting the other.
        for (KeyValuePair<TKey, TValue> pair : dictionary)
            addItem(pair.getKey(), pair.getValue());
    }

    /**
     * The comparer of the keys; the default comparer when none was given.
     */
    @SuppressWarnings("unchecked")
    public IGenericEqualityComparer<TKey> getComparer() {
        if (comparer == null)
            return EqualityComparer.getDefault();
        return (IGenericEqualityComparer<TKey>) comparer;
    }

    @SuppressWarnings("unchecked")
    private Object mapKey(Object key) {
        // Every lookup, add and remove funnels through here, so a null key throws
        // ArgumentNullException from any of them, containsKey included.
        if (key == null)
            throw new ArgumentNullException("key");
        if (comparer == null)
            return key;
        // A fresh wrapper is made on each call; the map matches it to the stored wrapper through
        // ComparedKey.equals and the comparer's hash.
        return new ComparedKey(key, (IGenericEqualityComparer<Object>) comparer);
    }

    public int size() {
        return map.size();
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        // Created on first use; both views return this same object.
        if (syncRoot == null)
            syncRoot = new Object();
        return syncRoot;
    }

    public TValue get_Item(TKey key) {
        Entry<TKey, TValue> entry = map.get(mapKey(key));
        if (entry == null)
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        return entry.value;
    }

    public void set_Item(TKey key, TValue value) {
        Object k = mapKey(key);
        Entry<TKey, TValue> entry = map.get(k);
        if (entry != null)
            entry.value = value;
        else
            map.put(k, new Entry<TKey, TValue>(key, value));
        // The version rises even when only an existing key's value is replaced, so this also stops
        // any live enumerator.
        version++;
    }

    public void addItem(TKey key, TValue value) {
        Object k = mapKey(key);
        // The duplicate check uses the map's key equality, which means the comparer when one was
        // given.
        if (map.containsKey(k))
            throw new ArgumentException("An item with the same key has already been added.");
        map.put(k, new Entry<TKey, TValue>(key, value));
        version++;
    }

    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    public boolean containsKey(TKey key) {
        return map.containsKey(mapKey(key));
    }

    /**
     * Tells whether some entry has the value; values are compared with their own equals.
     */
    public boolean containsValue(TValue value) {
        for (Entry<TKey, TValue> entry : map.values()) {
            // A linear scan over all entries; a null value matches only entries whose value is
            // null.
            if (value == null ? entry.value == null : value.equals(entry.value))
                return true;
        }
        return false;
    }

    /**
     * True when the key is present with a value equal to the pair's value.
     */
    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        Entry<TKey, TValue> entry = map.get(mapKey(item.getKey()));
        // The value is compared with the default equality comparer whatever comparer the keys use.
        return entry != null && EqualityComparer.<TValue>getDefault().equalsT(entry.value, item.getValue());
    }

    /**
     * The value array must have at least one element, since slot 0 is both read and written.
     */
    public boolean tryGetValue(TKey key, Object[] value) {
        Entry<TKey, TValue> entry = map.get(mapKey(key));
        if (entry == null) {
            // On a miss the slot is overwritten with a default shaped like what it held: an
            // Integer 5 becomes 0, while a String or null becomes null.
            value[0] = defaultLike(value[0]);
            return false;
        }
        value[0] = entry.value;
        return true;
    }

    /**
     * The default value of the type a caller's out slot holds: zero (or false) of the same boxed
     * type for a boxed primitive, otherwise null.
     */
    static Object defaultLike(Object current) {
        // The checks go by the runtime class of current, so a null slot falls through every test
        // to null.
        if (current instanceof Integer) return 0;
        if (current instanceof Long) return 0L;
        if (current instanceof Short) return (short) 0;
        if (current instanceof Byte) return (byte) 0;
        if (current instanceof Double) return 0d;
        if (current instanceof Float) return 0f;
        if (current instanceof Boolean) return false;
        if (current instanceof Character) return (char) 0;
        return null;
    }

    public boolean removeItemByKey(TKey key) {
        // The version only rises when an entry was actually removed.
        if (map.remove(mapKey(key)) == null)
            return false;
        version++;
        return true;
    }

    /**
     * Removes the pair only when the key is present with an equal value.
     */
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        if (!containsItem(item))
            return false;
        // containsItem has already looked the key up; this second lookup performs the removal.
        return removeItemByKey(item.getKey());
    }

    public void clear() {
        // Clearing an empty dictionary leaves the version alone, so enumerators made before stay
        // usable.
        if (!map.isEmpty()) {
            map.clear();
            version++;
        }
    }

    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        // The -1 length for a null array is never used, because checkCopy throws on null first.
        checkCopy(array == null ? -1 : array.length, array, arrayIndex);
        for (Entry<TKey, TValue> entry : map.values())
            array[arrayIndex++] = new KeyValuePair<TKey, TValue>(entry.key, entry.value);
    }

    /**
     * Copies the entries as KeyValuePair values into an array wrapper.
     */
    public void copyTo(ArrayBase array, int index) {
        checkCopy(array == null ? -1 : array.getLength(), array, index);
        for (Entry<TKey, TValue> entry : map.values())
            array.setElement(new KeyValuePair<TKey, TValue>(entry.key, entry.value), index++);
    }

    /**
     * For example, length 5, index 3 and 3 entries gives 5 - 3 = 2 < 3, so it throws before
     * anything is written; index 5 with an empty map passes and copies nothing.
     */
    private void checkCopy(int length, Object array, int index) {
        if (array == null)
            throw new ArgumentNullException("array");
        if (index < 0 || index > length)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (length - index < map.size())
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
    }

    public KeyCollection getKeys() {
        if (keys == null)
            keys = new KeyCollection();
        return keys;
    }

    public ValueCollection getValues() {
        if (values == null)
            values = new ValueCollection();
        return values;
    }

    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new Enumerator<KeyValuePair<TKey, TValue>>() {
            @Override
            KeyValuePair<TKey, TValue> current(Entry<TKey, TValue> entry) {
                // Each pair is built fresh when read, so changing it does not reach the stored
                // entry.
                return new KeyValuePair<TKey, TValue>(entry.key, entry.value);
            }
        };
    }

    /**
     * Enumerator in the runtime's style over the entries: hasNext moves, next reads.
     */
    private abstract class Enumerator<E> implements IGenericEnumerator<E> {
        /**
         * Field initializers run when the enumerator is made, capturing the version and a new map
         * iterator at that moment.
         */
        private final int expectedVersion = version;
        private Iterator<Entry<TKey, TValue>> cursor = map.values().iterator();
        private Entry<TKey, TValue> current;
        private boolean ended;

        abstract E current(Entry<TKey, TValue> entry);

        public boolean hasNext() {
            checkVersion();
            // The ended flag keeps hasNext false after the end or after dispose, even when the
            // underlying iterator could still move.
            if (!ended && cursor.hasNext()) {
                current = cursor.next();
                return true;
            }
            // Clearing current past the end makes any later next throw InvalidOperationException.
            ended = true;
            current = null;
            return false;
        }

        public E next() {
            // Entries are never null, so a null current means hasNext has not yet returned true or
            // has already returned false.
            if (current == null)
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            return current(current);
        }

        public void reset() {
            // reset checks the version but does not refresh the captured one, so after a change to
            // the dictionary the enumerator stays unusable.
            checkVersion();
            cursor = map.values().iterator();
            current = null;
            ended = false;
        }

        public void dispose() {
            // Unlike hasNext and reset, dispose does no version check, so it works even after the
            // dictionary has changed.
            ended = true;
            current = null;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void checkVersion() {
            if (expectedVersion != version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }
    }

    /**
     * Live, read-only view of the keys, in the dictionary's order.
     */
    public final class KeyCollection implements IGenericCollection<TKey>, ICollection<TKey> {
        public int size() {
            return map.size();
        }

        public boolean isReadOnly() {
            return true;
        }

        public boolean isSynchronized() {
            return false;
        }

        public Object getSyncRoot() {
            // The views share the dictionary's sync object rather than having their own.
            return Dictionary.this.getSyncRoot();
        }

        public void addItem(TKey item) {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        public void clear() {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        public boolean removeItem(TKey item) {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        public boolean containsItem(TKey item) {
            // Delegates to containsKey, so a null item throws ArgumentNullException instead of
            // returning false.
            return containsKey(item);
        }

        public void copyToTArray(TKey[] array, int arrayIndex) {
            checkCopy(array == null ? -1 : array.length, array, arrayIndex);
            for (Entry<TKey, TValue> entry : map.values())
                array[arrayIndex++] = entry.key;
        }

        public void copyTo(ArrayBase array, int index) {
            checkCopy(array == null ? -1 : array.getLength(), array, index);
            for (Entry<TKey, TValue> entry : map.values())
                array.setElement(entry.key, index++);
        }

        /**
         * The keys in order, in array when it is long enough, otherwise in a new array of its
         * element type.
         */
        @SuppressWarnings("unchecked")
        public <E> E[] toArray(E[] array) {
            // No null or index check happens here, unlike the copy methods; when array is long
            // enough, its elements past the last key are left as they were.
            if (array.length < map.size())
                array = (E[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), map.size());
            int i = 0;
            for (Entry<TKey, TValue> entry : map.values())
                array[i++] = (E) entry.key;
            return array;
        }

        public IGenericEnumerator<TKey> iterator() {
            return new Enumerator<TKey>() {
                @Override
                TKey current(Entry<TKey, TValue> entry) {
                    return entry.key;
                }
            };
        }
    }

    /**
     * Live, read-only view of the values, in the dictionary's order.
     */
    public final class ValueCollection implements IGenericCollection<TValue>, ICollection<TValue> {
        public int size() {
            return map.size();
        }

        public boolean isReadOnly() {
            return true;
        }

        public boolean isSynchronized() {
            return false;
        }

        public Object getSyncRoot() {
            return Dictionary.this.getSyncRoot();
        }

        public void addItem(TValue item) {
            throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
        }

        public void clear() {
            throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
        }

        public boolean removeItem(TValue item) {
            throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
        }

        public boolean containsItem(TValue item) {
            // A linear scan over every entry, as in containsValue.
            return containsValue(item);
        }

        public void copyToTArray(TValue[] array, int arrayIndex) {
            checkCopy(array == null ? -1 : array.length, array, arrayIndex);
            for (Entry<TKey, TValue> entry : map.values())
                array[arrayIndex++] = entry.value;
        }

        public void copyTo(ArrayBase array, int index) {
            checkCopy(array == null ? -1 : array.getLength(), array, index);
            for (Entry<TKey, TValue> entry : map.values())
                array.setElement(entry.value, index++);
        }

        /**
         * The values in order, in array when it is long enough, otherwise in a new array of its
         * element type.
         */
        @SuppressWarnings("unchecked")
        public <E> E[] toArray(E[] array) {
            // Same sizing rule as the keys' toArray: a new array of the same component type is
            // made only when array is too short.
            if (array.length < map.size())
                array = (E[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), map.size());
            int i = 0;
            for (Entry<TKey, TValue> entry : map.values())
                array[i++] = (E) entry.value;
            return array;
        }

        public IGenericEnumerator<TValue> iterator() {
            // This enumerator checks the dictionary's version, so changing the dictionary also
            // stops enumeration of this view.
            return new Enumerator<TValue>() {
                @Override
                TValue current(Entry<TKey, TValue> entry) {
                    return entry.value;
                }
            };
        }
    }
}
