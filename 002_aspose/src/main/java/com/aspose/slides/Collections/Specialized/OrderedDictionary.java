/*
 * Keeps key/value pairs in insertion order and also allows lookup by key. Each pair is stored
 * twice: as a wrapped DictionaryEntry in the entries list, which gives it a position, and as a
 * mapping in the hash table, which gives key lookup. Every writing method updates both stores.
 * Index reads go through the list, while key reads and contains go through the table. The keys
 * view, the values view and both enumerators walk the entries list and unwrap each item.
 */
package com.aspose.slides.Collections.Specialized;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.lang.TypeConverter;

public class OrderedDictionary implements ICollection, IDictionary, IEnumerable, IOrderedDictionary,
		com.aspose.slides.ms.convert.runtime.serialization.IDeserializationCallback,
		com.aspose.slides.ms.convert.runtime.serialization.ISerializable {

	/**
	 * Ordered list of wrapped DictionaryEntry objects; its positions are the indexes used by the
	 * int-based get_Item, set_Item, insert and removeAt.
	 */
	private ArrayList entries;
	/**
	 * Key-to-value map that answers key lookups; it must hold exactly the keys present in entries.
	 */
	private Hashtable table;
	private boolean readOnly;
	/**
	 * Only recorded here; it sizes the two stores at construction.
	 */
	private int capacity;
	private com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo serializationInfo;
	/**
	 * Null means indexOfKey compares keys with equals; otherwise the same comparer is used by the
	 * table and by indexOfKey.
	 */
	private IGenericEqualityComparer comparer;

	public OrderedDictionary() {
		this.entries = new ArrayList();
		this.table = new Hashtable();
	}

	public OrderedDictionary(int capacity) {
		// A negative capacity is clamped, so -5 gives two empty stores sized 0 rather than
		// reaching the list and table constructors.
		this.capacity = (capacity < 0) ? 0 : capacity;
		this.entries = new ArrayList(this.capacity);
		this.table = new Hashtable(this.capacity);
	}

	public OrderedDictionary(IGenericEqualityComparer comparer) {
		this.entries = new ArrayList();
		this.table = new Hashtable(comparer);
		this.comparer = comparer;
	}

	public OrderedDictionary(int capacity, IGenericEqualityComparer comp) {
		this.capacity = (capacity < 0) ? 0 : capacity;
		this.entries = new ArrayList(this.capacity);
		this.table = new Hashtable(this.capacity, comp);
		this.comparer = comp;
	}

	protected OrderedDictionary(com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo serializationInfo, com.aspose.slides.ms.convert.runtime.serialization.StreamingContext context) {
		// Only the serialization info is kept; entries and table are not created here.
		this.serializationInfo = serializationInfo;
	}

	public void onDeserialization(Object sender) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	public void getObjectData(com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo info, com.aspose.slides.ms.convert.runtime.serialization.StreamingContext context) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	public int size() {
		return this.entries.size();
	}

	public boolean isSynchronized() {
		return this.entries.isSynchronized();
	}

	public Object getSyncRoot() {
		return this.entries.getSyncRoot();
	}

	public void copyTo(com.aspose.slides.ms.System.ArrayBase arr, int index) {
		this.entries.copyTo(arr, index);
	}


	public boolean isFixedSize() {
		return false;
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

	public Object get_Item(Object key) {
		return this.table.get_Item(key);
	}

	public void set_Item(Object key, Object value) {
		checkWritable();

		// An existing key keeps its position and only its entry is replaced; a new key is appended
		// at the end. The table is written last in both cases.
		if (this.table.contains(key)) {
			int index = indexOfKey(key);
			entries.set_Item(index, TypeConverter.wrapEntry(new DictionaryEntry(key, value)));
		} else {
			entries.addItem(TypeConverter.wrapEntry(new DictionaryEntry(key, value)));
		}

		this.table.set_Item(key, value);
	}

	/**
	 * Reads the value of the entry at that list position, so index 0 is the first pair added or
	 * inserted there.
	 */
	public Object get_Item(int index) {
		return TypeConverter.unwrapEntry(entries.get_Item(index), DictionaryEntry.class).getValue();
	}

	public void set_Item(int index, Object value) {
		checkWritable();

		// The stored entry is copied, changed and written back to the same slot, then the table
		// gets the new value under the same key so both stores agree.
		DictionaryEntry entry = TypeConverter.unwrapEntry(entries.get_Item(index), DictionaryEntry.class).Clone();
		entry.setValue(value);
		entries.set_Item(index, TypeConverter.wrapEntry(entry));
		table.set_Item(entry.getKey(), value);
	}

	public ICollection getKeys() {
		// The view holds the live entries list, not a copy, so later changes show through it.
		return new KeyValueCollection(entries, true);
	}

	public ICollection getValues() {
		return new KeyValueCollection(entries, false);
	}

	public void addItem(Object key, Object value) {
		checkWritable();
		// The table is written before the list, so if table.addItem throws, the list is left
		// unchanged.
		this.table.addItem(key, value);
		this.entries.addItem(TypeConverter.wrapEntry(new DictionaryEntry(key, value)));
	}

	public void clear() {
		checkWritable();

		this.table.clear();
		this.entries.clear();
	}

	public boolean contains(Object key) {
		return table.contains(key);
	}

	public IDictionaryEnumerator iterator() {
		return new DictionaryEntryEnumerator(this.entries.iterator());
	}

	public void removeItem(Object key) {
		checkWritable();

		// An absent key is ignored. The table entry is removed before the search, which still
		// finds the position because it scans the list, not the table.
		if (this.table.contains(key)) {
			this.table.removeItem(key);
			int index = indexOfKey(key);
			this.entries.removeAt(index);
		}
	}

	/**
	 * Linear scan of the list that returns the first position whose key matches, or -1 when none
	 * does.
	 */
	private int indexOfKey(Object key) {
		for (int i = 0; i < this.entries.size(); i++) {
			DictionaryEntry entry = TypeConverter.unwrapEntry(this.entries.get_Item(i), DictionaryEntry.class).Clone();
			if (comparer != null) {
				if (comparer.equals(entry.getKey(), key)) {
					return i;
				}
			} else {
				if (entry.getKey().equals(key)) {
					return i;
				}
			}
		}

		return -1;
	}

	private void checkWritable() {
		if (this.readOnly)
			throw new com.aspose.slides.exceptions.NotSupportedException("Collection is read only");
	}

	public OrderedDictionary asReadOnly() {
		OrderedDictionary ordDict = new OrderedDictionary();
		// The view shares the same list and table objects, so changes made through the original
		// remain visible while every write on the view is refused.
		ordDict.entries = this.entries;
		ordDict.table = this.table;
		ordDict.comparer = this.comparer;
		ordDict.readOnly = true;
		return ordDict;
	}

	public void insert(int index, Object key, Object value) {
		checkWritable();

		// Adding to the table first means a key the table rejects is never inserted into the list.
		this.table.addItem(key, value);
		this.entries.insertItem(index, TypeConverter.wrapEntry(new DictionaryEntry(key, value)));
	}

	public void removeAt(int index) {
		checkWritable();

		// The key is read before the list removal because it is needed afterwards to remove the
		// table mapping.
		DictionaryEntry entry = TypeConverter.unwrapEntry(this.entries.get_Item(index), DictionaryEntry.class).Clone();
		this.entries.removeAt(index);
		this.table.removeItem(entry.getKey());
	}

	/**
	 * Projects either keys or values, chosen by the keys flag, out of the shared entries list
	 * without copying it.
	 */
	private static class KeyValueCollection implements ICollection {
		private ArrayList entries;
		private boolean keys;

		public KeyValueCollection(ArrayList entries, boolean keys) {
			this.entries = entries;
			this.keys = keys;
		}

		public int size() {
			return entries.size();
		}

		public boolean isSynchronized() {
			return false;
		}

		public Object getSyncRoot() {
			return this.entries.getSyncRoot();
		}

		public void copyTo(com.aspose.slides.ms.System.ArrayBase arr, int index) {
			for (int i = 0; i < entries.size(); i++) {
				DictionaryEntry entry = TypeConverter.unwrapEntry(this.entries.get_Item(i), DictionaryEntry.class).Clone();
				if (keys) {
					// Element i goes to slot index + i, so index 2 with three entries fills slots
					// 2, 3 and 4.
					arr.setElement(entry.getKey(), index + i);
				} else {
					arr.setElement(entry.getValue(), index + i);
				}
			}
		}

		public IEnumerator iterator() {
			return new KeyValueEnumerator(this.entries.iterator(), this.keys);
		}

		private static class KeyValueEnumerator implements IEnumerator {
			private boolean keys;
			private IEnumerator enumerator;

			public KeyValueEnumerator(IEnumerator enumerator, boolean keys) {
				this.enumerator = enumerator;
				this.keys = keys;
			}

			public Object next() {
				// Each step unwraps a copy of the stored entry and returns only its key or its
				// value.
				DictionaryEntry entry = TypeConverter.unwrapEntry(this.enumerator.next(), DictionaryEntry.class).Clone();
				return keys ? entry.getKey() : entry.getValue();

			}

			public boolean hasNext() {
				return enumerator.hasNext();
			}

			public void reset() {
				enumerator.reset();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		}

	}

	private static class DictionaryEntryEnumerator implements IDictionaryEnumerator, IEnumerator {
		private IEnumerator enumerator;

		public DictionaryEntryEnumerator(IEnumerator enumerator) {
			this.enumerator = enumerator;
		}

		public boolean hasNext() {
			return this.enumerator.hasNext();
		}

		public void reset() {
			this.enumerator.reset();
		}

		public Object next() {
			// Returns the stored item as it is, still wrapped, unlike getEntry, which unwraps it.
			return this.enumerator.next();

		}

		public DictionaryEntry getEntry() {
			return TypeConverter.unwrapEntry(this.enumerator.next(), DictionaryEntry.class);
		}

		public Object getKey() {
			return getEntry().getKey();
		}

		public Object getValue() {
			return getEntry().getValue();
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
