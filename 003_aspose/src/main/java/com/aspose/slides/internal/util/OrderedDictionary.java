/*
 * A dictionary that remembers insertion order. Pairs live in the entries list in the order they
 * were added, and indexByKey maps each key to its position there, so a lookup costs one map probe
 * plus a list read, while iteration and getValues follow insertion order. Assigning to an existing
 * key replaces the pair in place and keeps its position. Removal deletes from both structures and
 * then renumbers every remaining key, so each removal walks the whole list. Methods taking a key
 * reject null through checkKeyNotNull.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.diff.Assert;
import com.aspose.slides.ms.System.ArrayBase;

public class OrderedDictionary<TKey, TValue> implements IGenericDictionary {
    @SuppressWarnings("rawtypes")
	public OrderedDictionary(Class<TKey> typeOfKey, Class<TValue> typeOfValue) {
        this(typeOfKey, typeOfValue, null, null);
    }
    
    private Class<TKey> keyType;
	private Class<TValue> valueType;
    @SuppressWarnings("rawtypes")
	public OrderedDictionary(Class<TKey> typeOfKey, Class<TValue> typeOfValue, OrderedDictionary<TKey, TValue> source, IGenericEqualityComparer<TKey> comparer) {
        this.keyType = typeOfKey;
        this.valueType = typeOfValue;
        entries = source != null ? new List<KeyValuePair<TKey, TValue>>(source.entries) : new List<KeyValuePair<TKey, TValue>>();
        
        indexByKey = source != null? new Dictionary<TKey, Integer>(source.indexByKey, comparer) : new Dictionary<TKey, Integer>(comparer);
    }

    private final List<KeyValuePair<TKey, TValue>> entries;
    private final Dictionary<TKey, Integer> indexByKey;

    @Override
    public final void addItem(Object key, Object value) {
        checkKeyNotNull(key);
        // Duplicates are refused before anything changes, so both structures stay the same size;
        // the new key's position is the last list index, e.g. 2 for the third pair.
        if (this.containsKey(key))
            throw new ArgumentException("An element with the same key already exists");

        this.entries.addItem(new KeyValuePair<TKey, TValue>((TKey) key, (TValue) value));
        this.indexByKey.addItem((TKey) key, this.entries.size() - 1);
    }

    public final void addPair(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    @Override
    public final Object get_Item(Object key) {
        checkKeyNotNull(key);
        // The map's lookup writes the position into this one-element array, which serves as an out
        // parameter.
        Integer index[] = new Integer[] {0};
        boolean ret = this.indexByKey.tryGetValue((TKey) key, index);
        int ivalue = index[0];
        if (ret)
            return this.entries.get_Item(ivalue).getValue();

        throw new KeyNotFoundException();
    }

    @Override
    public final void set_Item(Object key, Object value) {
        checkKeyNotNull(key);

        Integer index[] = new Integer[] {0};
        boolean ret = this.indexByKey.tryGetValue((TKey) key, index);
        int ivalue = index[0];
        // An existing key keeps its slot and only its pair is replaced; a new key is appended at
        // the end and indexed there.
        if (ret)
            this.entries.set_Item(ivalue, new KeyValuePair<TKey, TValue>((TKey) key, (TValue) value));
        else {
            this.entries.addItem(new KeyValuePair<TKey, TValue>((TKey) key, (TValue) value));
            this.indexByKey.addItem((TKey) key, this.entries.size() - 1);
        }
    }

    @Override
    public final boolean tryGetValue(Object key, Object[] value) {
        checkKeyNotNull(key);
        Integer index[] = new Integer[] {0};
        boolean ret = this.indexByKey.tryGetValue((TKey) key, index);
        int ivalue = index[0];
        if (ret) {
            value[0] = this.entries.get_Item(ivalue).getValue();
            return true;
        }
        // On a miss the caller still gets a value, whatever createDefaultOrNull yields for
        // valueType.
        value[0] = ValueConverter.createDefaultOrNull(this.valueType);
        return false;
    }

    public final boolean containsPair(KeyValuePair<TKey, TValue> item) {
        // Searches the entry list, not the index, so the cost grows with the number of pairs.
        return this.entries.containsItem(item.Clone());
    }
    
    @Override
    public final boolean containsKey(Object key) {
        checkKeyNotNull(key);

        return this.indexByKey.containsKey((TKey) key);
    }
    
    @Override
    public final void clear() {
        this.entries.clear();
        this.indexByKey.clear();
    }

    public final boolean removePair(KeyValuePair<TKey, TValue> item) {
        Integer index[] = new Integer[] {0};
        // Removes only when the key is present and its stored value equals the given one by
        // equals.
        boolean ret = this.indexByKey.tryGetValue(item.getKey(), index) && this.entries.get_Item(index[0]).getValue().equals(item.getValue());
        int ivalue = index[0];
        if (ret) {
            // The list removal shifts later pairs down one slot, and the key must leave indexByKey
            // before rebuildIndex, whose assertion compares the two sizes. With keys a, b, c at 0,
            // 1, 2, removing b leaves c mapped to 2 until the rebuild sets it to 1.
            this.entries.removeAt(ivalue);
            this.indexByKey.removeItemByKey(item.getKey());
            rebuildIndex();
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean removeItemByKey(Object key) {
        checkKeyNotNull(key);

        Integer index[] = new Integer[] {0};
        boolean ret = this.indexByKey.tryGetValue((TKey) key, index);
        int ivalue = index[0];
        if (ret) {
            // Same three steps as removePair, in the same order.
            this.entries.removeAt(ivalue);
            this.indexByKey.removeItemByKey((TKey) key);
            this.rebuildIndex();
            return true;
        }
        return false;
    }

    @Override
    public final IGenericCollection<TKey> getKeys() {
        throw new NotImplementedException();
    }

    @Override	
    public final IGenericCollection<TValue> getValues() {
    	@SuppressWarnings("rawtypes")
		TValue[] valuesArray = (TValue[]) new Object[this.entries.size()];
    	for (int i = 0; i < this.entries.size(); ++i)
        	valuesArray[i] = this.entries.get_Item(i).getValue();
    	return ArrayBase.<TValue>asGenericList(valuesArray);
    }

    // Positions shift after a removal, so every key is mapped to its current entry index again.
    private void rebuildIndex() {
        // Holds only once the removed pair has left entries and its key has left indexByKey.
        Assert.isTrue(this.entries.size() == this.indexByKey.size());
        for (int i1 = 0; i1 < this.entries.size(); ++i1)
            this.indexByKey.set_Item(this.entries.get_Item(i1).getKey(), i1);
    }

    private static <TKey> void checkKeyNotNull(TKey key) {
        if (key == null)
            throw new ArgumentNullException("Key cannot be null");
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        // Yields the stored pairs in insertion order.
        return this.entries.iterator();
    }

    public final void copyPairsTo(KeyValuePair<TKey, TValue>[] array, int arrayIndex ) {
        throw new NotImplementedException();
    }

    @Override
    public final int size() {
        return this.entries.size();
    }

    @Override
    public final boolean isReadOnly() {
        throw new NotImplementedException();
    }

	@Override
	public boolean removeItem(Object item) {
		// The untyped collection methods cast their argument to a pair and delegate, so a non-pair
		// argument ends in a ClassCastException.
		return removePair((KeyValuePair<TKey, TValue>)item);
	}

	@Override
	public void copyToTArray(Object[] array, int offset) {
		copyPairsTo((KeyValuePair<TKey, TValue>[]) array,offset);
	}

	@Override
	public boolean containsItem(Object item) {
		return containsPair((KeyValuePair<TKey, TValue>)item);
	}

	@Override
	public void addItem(Object item) {
		addPair((KeyValuePair<TKey, TValue>)item);
	}
}
