/*
 * Exposes another dictionary through IGenericDictionary while refusing changes. Lookups, counts,
 * the key and value collections, copying and iteration forward to the wrapped source. Every
 * mutating method throws RasterNotSupportedException. The untyped collection methods cast their
 * argument to KeyValuePair and route to the typed pair methods, so they follow the same rules.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.lang.Unsupported;

public class ReadOnlyDictionary<TKey, TValue> implements IGenericDictionary {
	/**
	 * A null source is rejected here with ArgumentNullException, so later calls use source without
	 * checks.
	 */
	public ReadOnlyDictionary(IGenericDictionary<TKey, TValue> source) {
		if (source == null)
			throw new ArgumentNullException();
		this.source = source;
	}
	
	@Override
	public IGenericCollection<TKey> getKeys() {
		return source.getKeys();
	}
	public IGenericCollection<TValue> getValues() {
		return source.getValues();
	}
	/**
	 * The TKey cast is unchecked under erasure, so any key object reaches the source as it is.
	 */
	public Object get_Item(Object key) {
		return source.get_Item((TKey)key);
	}
	public void set_Item(Object key, Object value) {
		throw new RasterNotSupportedException();
	}
	public int size() {
		return source.size();
	}
	public boolean isReadOnly() {
		return true;
	}
	@Unsupported public void addItem(Object key, Object value) {
		throw new RasterNotSupportedException();
	}
	public boolean containsKey(Object key) {
		return source.containsKey((TKey)key);
	}
	@Unsupported public boolean removeItemByKey(Object key) {
		throw new RasterNotSupportedException();
	}
	@Override
	public boolean tryGetValue(Object key, Object[] value) {
		return source.tryGetValue((TKey)key, value);
	}
	@Unsupported public void addPair(KeyValuePair<TKey, TValue> item) {
		throw new RasterNotSupportedException();
	}
	@Unsupported public void clear() {
		throw new RasterNotSupportedException();
	}
	public boolean containsPair(KeyValuePair<TKey, TValue> item) {
		// A null item fails here with NullPointerException before the source is reached.
		return source.containsItem(item.Clone());
	}
	public void copyPairsTo(KeyValuePair<TKey, TValue>[] array, int index) {
		source.copyToTArray(array, index);
	}
	@Unsupported public boolean removePair(KeyValuePair<TKey, TValue> item) {
		throw new RasterNotSupportedException();
	}
	@Override
	public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
		return source.iterator();
	}
	@Override
	public boolean removeItem(Object item) {
		// Routes to removePair, so this always throws. An item that is not a KeyValuePair throws
		// ClassCastException first.
		return removePair((KeyValuePair<TKey, TValue>)item);
	}
	@Override
	public void copyToTArray(Object[] array, int index) {
		copyPairsTo((KeyValuePair<TKey, TValue>[])array, index);
	}
	@Override
	public boolean containsItem(Object item) {
		return containsPair((KeyValuePair<TKey, TValue>)item);
	}
	@Override
	public void addItem(Object item) {
		addPair((KeyValuePair<TKey, TValue>)item);
	}

	private final IGenericDictionary<TKey, TValue> source;
}
