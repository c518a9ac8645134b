package com.aspose.slides.Collections.wrappers;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.EqualityComparer;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.ms.convert.Internal;

/**
 * The list is the primary store. The dictionary, once it exists, must hold exactly the same key
 * and item pairs. Threshold -1 never builds it, 0 builds it at construction, and any other value
 * builds it once the count exceeds the threshold.
 */
@Internal
public abstract class KeyedCollection<TKey, TItem> extends SynchronizedList<TItem> {

	/// <summary>
	/// Key lookup dictionary; created at once when the threshold is 0,
	/// otherwise once the item count exceeds the threshold.
	/// </summary>
	private Dictionary<TKey, TItem> dictionary;
	private IGenericEqualityComparer<TKey> comparer;
	private int threshold;

	/// <summary>
	/// Initializes a new instance of the <see
	/// cref="KeyedCollection&lt;TKey, TItem&gt;"/> class.
	/// </summary>
	protected KeyedCollection() {
		this(null, 0);
	}

	/// <summary>
	/// Initializes a new instance of the <see
	/// cref="KeyedCollection&lt;TKey, TItem&gt;"/> class.
	/// </summary>
	protected KeyedCollection(IGenericEqualityComparer<TKey> comparer) {
		this(comparer, 0);
	}

	protected KeyedCollection(IGenericEqualityComparer<TKey> comparer,
			int threshold) {
		if (comparer != null) {
			this.comparer = comparer;
		} else {
			// With no comparer the default comparer is used, so comparer is never null below.
			this.comparer = new EqualityComparer.DefaultComparer<TKey>();
		}

		this.threshold = threshold;
		if (threshold == 0) {
			this.dictionary = new Dictionary<TKey, TItem>(this.comparer);
		}
	}

	/// <summary>
	/// Determines whether the <see cref="KeyedCollection&lt;TKey, TItem&gt;"/>
	/// contains an
	/// element with the specified key.
	/// </summary>
	/// <param name="key">The key to locate in the <see
	/// cref="KeyedCollection&lt;TKey, TItem&gt;"/>.</param>
	/// <returns>true if the <see cref="KeyedCollection&lt;TKey,
	/// TItem&gt;"/>
	/// contains an element with the key; otherwise, false.</returns>
	public boolean containsKey(TKey key) {
		if (dictionary != null) {
			return dictionary.containsKey(key);
		}
		return indexOfKey(key) >= 0;
	}

	private int indexOfKey(TKey key) {
		// Scans from the end and returns the last match. Returns -1 when no item has the key.
		for (int i = size() - 1; i >= 0; i--) {
			TKey hash = getKeyForItem(super.get_Item(i));
			if (comparer.equalsT(key, hash))
				return i;
		}
		return -1;
	}

	/// <summary>
	/// Removes the element with the specified key from the <see
	/// cref="KeyedCollection&lt;TKey, TItem&gt;"/>.
	/// </summary>
	/// <param name="key">The key of the element to remove.</param>
	/// <returns>true if the element is successfully removed; otherwise,
	/// false. This method also returns false if <paramref name="key"/> is
	/// not found in the <see cref="KeyedCollection&lt;TKey,
	/// TItem&gt;"/>.</returns>
	public boolean removeKey(TKey key) {
		if (dictionary != null) {
			TItem item = null;
			TItem[] _dummyOut = (TItem[]) new Object[] { item };
			boolean result = dictionary.tryGetValue(key, _dummyOut);
			item = _dummyOut[0];
			if (result) {
				// Removal goes through removeItem, which calls the overridden removeAt, so the
				// dictionary entry is dropped there as well.
				return super.removeItem(item);
			}

			return false;
		}

		int index = indexOfKey(key);
		if (index == -1)
			return false;
		removeAt(index);
		return true;
	}

	/// <summary>
	/// Gets the comparer.
	/// </summary>
	public IGenericEqualityComparer<TKey> getComparer() {
		return comparer;
	}

	/// <summary>
	/// Gets the <typeparamref name="TItem"/> at the specified index.
	/// </summary>
	/// <param name="index">The zero-based index of the element to
	/// get.</param>
	/// <returns>The element at the specified index.</returns>
	@Override
	public TItem get_Item(int index) {
		// When the first key in the dictionary is an Integer, the index is used as a key rather
		// than a position.
		if (dictionary != null && dictionary.getKeys().size() > 0) {
			IGenericEnumerator<TKey> en = dictionary.getKeys()
					.iterator();
			if (en.hasNext() && en.next() instanceof Integer) {
				// Try to access element by key using index.
				return getItemByKey((TKey) (Object) index);
			}
			return super.get_Item(index);
		} else {
			return super.get_Item(index);
		}
	}

	/// <summary>
	/// Gets the element with the specified key.
	/// </summary>
	public TItem getItemByKey(TKey key) {
		if (dictionary != null) {
			return dictionary.get_Item(key);
		}

		int index = indexOfKey(key);
		if (index >= 0) {
			return super.get_Item(index);
		}

		throw new KeyNotFoundException();
	}

	/// <summary>
	/// Changes the key under which the element is stored.
	/// </summary>
	protected void changeKey(TItem item, TKey newKey) {
		// Throws when the item is absent or the new key is already taken. An equal key returns
		// early without error. Without a dictionary nothing is stored, because keys are always
		// read from the items.
		if (!containsItem(item))
			throw new com.aspose.slides.runtime.system.ArgumentException();

		TKey oldKey = getKeyForItem(item);
		if (comparer.equalsT(oldKey, newKey))
			return;

		if (containsKey(newKey))
			throw new com.aspose.slides.runtime.system.ArgumentException();

		if (dictionary != null) {
			if (!dictionary.removeItemByKey(oldKey))
				throw new com.aspose.slides.runtime.system.ArgumentException();

			dictionary.addItem(newKey, item);
		}
	}

	/// <summary>
	/// Clears this instance.
	/// </summary>
	@Override
	public void clear() {
		// Clears the dictionary before the list so both end empty together.
		if (dictionary != null) {
			dictionary.clear();
		}
		super.clear();
	}

	/// <summary>
	/// When implemented in a derived class, extracts the key from the
	/// specified element.
	/// </summary>
	/// <param name="item">The element from which to extract the key.</param>
	/// <returns>The key for the specified element.</returns>
	protected abstract TKey getKeyForItem(TItem item);

	/// <summary>
	/// Inserts an element into the <see cref="KeyedCollection&lt;TKey,
	/// TItem&gt;"/> at the specified index.
	/// </summary>
	/// <param name="index">The zero-based index at which item should be
	/// inserted.</param>
	/// <param name="item">The object to insert.</param>
	/// <exception cref="System.ArgumentNullException">the key of item is
	/// null.</exception>
	/// <exception cref="System.ArgumentException">an element with the
	/// same key already exists.</exception>
	@Override
	public void insertItem(int index, TItem item) {
		TKey key = getKeyForItem(item);
		// Every check runs before the list changes, so a rejected item leaves the collection as it
		// was. Duplicate detection uses the dictionary when present and a full scan otherwise.
		if (key == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("GetKeyForItem(item)");
		} else if (dictionary != null && dictionary.containsKey(key)) {
			throw new com.aspose.slides.runtime.system.ArgumentException(
					"An element with the same key already exists in the dictionary.");
		} else if (dictionary == null) {
			for (int i = 0; i < size(); i++) {
				if (comparer.equalsT(key, getKeyForItem(super.get_Item(i)))) {
					throw new com.aspose.slides.runtime.system.ArgumentException(
							"An element with the same key already exists in the dictionary.");
				}
			}
		}

		// The item is inserted first so that a dictionary built below already includes it.
		super.insertItem(index, item);

		if (dictionary != null)
			dictionary.addItem(key, item);
		else if (this.threshold != -1 && size() > this.threshold) {
			dictionary = new Dictionary<TKey, TItem>(comparer);
			for (int i = 0; i < size(); i++) {
				TItem curItem = super.get_Item(i);
				dictionary.addItem(getKeyForItem(curItem), curItem);
			}
		}
	}

	/// <summary>
	/// Removes the element at the specified index of the <see
	/// cref="KeyedCollection&lt;TKey, TItem&gt;"/>.
	/// </summary>
	/// <param name="index">The zero-based index of the element to
	/// remove.</param>
	@Override
	public void removeAt(int index) {
		if (dictionary != null) {
			// The key is read before removal, while the item is still at that index.
			TKey key = getKeyForItem(super.get_Item(index));
			dictionary.removeItemByKey(key);
		}
		super.removeAt(index);
	}

	/// <summary>
	/// Replaces the element at the specified index.
	/// </summary>
	/// <param name="index">The zero-based index of the element to
	/// replace.</param>
	/// <param name="item">The new value for the element at the specified
	/// index.</param>
	@Override
	public void setItemAt(int index, TItem item) {
		if (dictionary != null) {
			// The old item's key is removed before the new one is added. Replacing an item with
			// one of the same key therefore does not collide.
			dictionary.removeItemByKey(getKeyForItem(super.get_Item(index)));
			dictionary.addItem(getKeyForItem(item), item);
		}
		super.setItemAt(index, item);
	}

	/// <summary>
	/// Gets the dictionary.
	/// </summary>
	protected IGenericDictionary<TKey, TItem> getDictionary() {
		return dictionary;
	}
}
