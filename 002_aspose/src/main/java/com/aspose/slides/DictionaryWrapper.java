/*
 * Adapts a typed Dictionary to the raw IGenericDictionary interface by forwarding every operation
 * to the wrapped instance. The Object-typed interface methods cast their keys, values and items to
 * the wrapped types and then call the typed dictionary. Pair-based operations pass pair.Clone() to
 * the dictionary's item overloads rather than the caller's argument. The wrapper keeps no state
 * beyond the one dictionary reference, so size, read-only state and contents are always the
 * wrapped dictionary's.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;

final class DictionaryWrapper<TKey, TValue> implements IGenericDictionary {
    /**
     * Every member goes through this interface view rather than the field, so only
     * IGenericDictionary operations are used.
     */
    private IGenericDictionary<TKey, TValue> getDictionary() {
        return dictionary;
    }

    /**
     * Set once by the constructor and never null afterwards.
     */
    private final Dictionary<TKey, TValue> dictionary;

    /**
     * A null dictionary is rejected here, so no forwarding method has to check for it.
     */
    public DictionaryWrapper(Dictionary<TKey, TValue> implementation) {
        if (implementation == null)
            throw new ArgumentNullException("implementation");

        dictionary = implementation;
    }

    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return getDictionary().iterator();
    }

    public void addPair(KeyValuePair<TKey, TValue> pair) {
        getDictionary().addItem(pair.Clone());
    }

    @Override
    public void clear() {
        getDictionary().clear();
    }

    public boolean containsPair(KeyValuePair<TKey, TValue> pair) {
        return getDictionary().containsItem(pair.Clone());
    }

    public void copyToArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        getDictionary().copyToTArray(array, arrayIndex);
    }

    public boolean removePair(KeyValuePair<TKey, TValue> pair) {
        return getDictionary().removeItem(pair.Clone());
    }

    @Override
    public int size() {
        return getDictionary().size();
    }

    @Override
    public boolean isReadOnly() {
        return getDictionary().isReadOnly();
    }

    /**
     * A null key answers false without reaching the dictionary; the other key methods have no such
     * guard and pass null straight through.
     */
    @Override
    public boolean containsKey(Object key) {
        if (null == key)
            return false;

        // The cast to TKey is unchecked under erasure, so a key of the wrong type is only noticed
        // inside the wrapped dictionary.
        return getDictionary().containsKey((TKey) key);
    }

    @Override
    public void addItem(Object key, Object value) {
        getDictionary().addItem((TKey) key, (TValue) value);
    }

    @Override
    public boolean removeItemByKey(Object key) {
        return getDictionary().removeItemByKey((TKey) key);
    }

    /**
     * The value array is forwarded unchanged as the out-style parameter, so whatever the wrapped
     * tryGetValue stores in it reaches the caller.
     */
    @Override
    public boolean tryGetValue(Object key, Object[] value) {
        return getDictionary().tryGetValue((TKey) key, value);
    }

    @Override
    public Object get_Item(Object key) {
        return getDictionary().get_Item((TKey) key);
    }

    @Override
    public void set_Item(Object key, Object value) {
        getDictionary().set_Item((TKey) key, (TValue) value);
    }

    @Override
    public IGenericCollection<TKey> getKeys() {
        return getDictionary().getKeys();
    }

    @Override
    public IGenericCollection<TValue> getValues() {
        return getDictionary().getValues();
    }

    /**
     * The casts to raw KeyValuePair here and in containsItem and addItem(Object) throw
     * ClassCastException for any non-pair item before the dictionary is touched.
     */
    @Override
    public boolean removeItem(Object item) {
        return removePair((KeyValuePair) item);
    }

    /**
     * The array must really be a KeyValuePair array; a plain Object[] fails the cast with
     * ClassCastException.
     */
    @Override
    public void copyToTArray(Object[] array, int arrayIndex) {
        copyToArray((KeyValuePair[]) array, arrayIndex);
    }

    @Override
    public boolean containsItem(Object item) {
        return containsPair((KeyValuePair) item);
    }

    @Override
    public void addItem(Object item) {
        addPair((KeyValuePair) item);
    }
}
