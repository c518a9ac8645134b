/*
 * Keeps an ordered list of items and looks them up by key, where each key is taken from its item
 * by the subclass's getKeyForItem. Lookups use a dictionary once one exists and otherwise scan the
 * list. Every change to the list passes through the overridden insertItem, removeAt, setItemInner
 * and clear, which update the dictionary alongside the list so both hold the same key-to-item
 * pairs. Keys must be non-null and unique under the comparer.
 */
package com.aspose.slides.Collections.wrappers;

import com.aspose.slides.Collections.Generic.EqualityComparer$DefaultComparer;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.runtime.system.TypeMarker;

@TypeMarker
public abstract class KeyedCollection<TKey, TItem> extends SyncList<TItem> {
    private com.aspose.slides.Collections.Generic.Dictionary<TKey, TItem> dictionary;
    private IGenericEqualityComparer<TKey> comparer;
    /**
     * 0 builds the dictionary at construction, -1 never builds it, and a positive n builds it when
     * the size first exceeds n.
     */
    private int threshold;

    protected KeyedCollection() {
        this(null, 0);
    }

    protected KeyedCollection(IGenericEqualityComparer<TKey> comparer) {
        this(comparer, 0);
    }

    protected KeyedCollection(IGenericEqualityComparer<TKey> comparer, int dictionaryCreationThreshold) {
        if (comparer != null)
            this.comparer = comparer;
        else
            this.comparer = new EqualityComparer$DefaultComparer<TKey>();

        this.threshold = dictionaryCreationThreshold;

        if (threshold == 0) {
            dictionary = new com.aspose.slides.Collections.Generic.Dictionary<TKey, TItem>(this.comparer);
        }
    }

    public boolean containsKey(TKey key) {
        if (dictionary != null)
            return dictionary.containsKey(key);

        return indexOfKey(key) >= 0;
    }

    private int indexOfKey(TKey key) {
        // Scans from the last item backwards; because insertItem rejects duplicate keys, at most
        // one index matches, so the direction does not change the result.
        for (int i = size() - 1; i >= 0; i--) {
            TKey itemKey = getKeyForItem(get_Item(i));
            if (comparer.equals(key, itemKey))
                return i;
        }

        return -1;
    }

    public boolean removeKey(TKey key) {
        TItem item = null;
        if (dictionary != null) {
            Object[] value = {item};
            boolean found = dictionary.tryGetValue(key, value);
            item = (TItem) value[0];
            // super.removeItem finds the item by indexOfItem and then calls removeAt, which is
            // overridden here, so the dictionary entry goes along with the list entry.
            if (found)
                return super.removeItem(item);
            else
                return false;
        }

        int index = indexOfKey(key);
        if (index == -1)
            return false;

        removeAt(index);
        return true;
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return comparer;
    }

    public TItem getItemByKey(TKey key) {
        if (dictionary != null)
            return dictionary.get_Item(key);

        int index = indexOfKey(key);
        if (index >= 0)
            return super.get_Item(index);

        // Reached only when there is no dictionary and no item's key matches.
        throw new com.aspose.slides.exceptions.KeyNotFoundException();
    }

    protected void changeKey(TItem item, TKey newKey) {
        if (!containsItem(item))
            throw new ArgumentException();

        TKey oldKey = getKeyForItem(item);
        // An equal key is a no-op and must return before the duplicate check, which would
        // otherwise find the item's own key.
        if (comparer.equals(oldKey, newKey))
            return;

        if (containsKey(newKey))
            throw new ArgumentException();

        // Only the dictionary stores keys; without it the linear scan reads keys from the items
        // directly.
        if (dictionary != null) {
            if (!dictionary.removeItemByKey(oldKey))
                throw new ArgumentException();
            dictionary.addItem(newKey, item);
        }
    }

    @Override
    public void clear() {
        if (dictionary != null)
            dictionary.clear();

        super.clear();
    }

    protected abstract TKey getKeyForItem(TItem item);

    @Override
    public void insertItem(int index, TItem item) {
        TKey key = getKeyForItem(item);

        if (key == null)
            throw new NullArgumentException("GetKeyForItem(item)");

        if (dictionary != null) {
            if (dictionary.containsKey(key))
                throw new ArgumentException("An element with the same key already exists in the dictionary.");
        } else {
            // linear search
            for (int i = 0; i < size(); i++) {
                if (comparer.equals(key, getKeyForItem(get_Item(i))))
                    throw new ArgumentException("An element with the same key already exists in the dictionary.");
            }
        }

        // The item joins the list before the dictionary, so the rebuild below includes it.
        super.insertItem(index, item);

        if (dictionary != null) {
            dictionary.addItem(key, item);
        } else if (threshold != -1 && size() > threshold) {
            dictionary = new com.aspose.slides.Collections.Generic.Dictionary<TKey, TItem>(comparer);
            for (int i = 0; i < size(); i++) {
                TItem item_i = get_Item(i);
                dictionary.addItem(getKeyForItem(item_i), item_i);
            }
        }
    }

    @Override
    public void removeAt(int index) {
        if (dictionary != null) {
            // The key is read before the list removal, while the item is still at that index.
            TKey key = getKeyForItem(get_Item(index));
            dictionary.removeItemByKey(key);
        }

        super.removeAt(index);
    }

    @Override
    public void setItemInner(int index, TItem item) {
        if (dictionary != null) {
            // Rebinds the old item's key to the new item's key before the list slot is
            // overwritten.
            dictionary.removeItemByKey(getKeyForItem(get_Item(index)));
            dictionary.addItem(getKeyForItem(item), item);
        }

        super.setItemInner(index, item);
    }

    protected IGenericDictionary<TKey, TItem> getDictionary() {
        return dictionary;
    }
}
