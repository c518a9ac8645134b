/*
 * Presents a generic Dictionary through the untyped IGenericDictionary interface by forwarding
 * every call to the wrapped instance. The typed pair methods pass on the result of the pair's
 * Clone() rather than the caller's pair. The Object-typed collection methods cast their argument
 * and route it to those typed pair methods. The wrapper adds two behaviours of its own: it refuses
 * a null dictionary at construction, and containsKey answers false for a null key without asking
 * the dictionary.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;

final class DictionaryWrapper<TKey, TValue> implements IGenericDictionary
{
	private final Dictionary<TKey, TValue> implementation;

	private IGenericDictionary getImplementation()
	{
		return implementation;
	}

	/**
	 * Fails fast with ArgumentNullException when impl is null, so every later delegation can
	 * assume a non-null target.
	 */
	public DictionaryWrapper(Dictionary<TKey, TValue> impl)
	{
		if (impl == null)
		{
			throw new ArgumentNullException("implementation");
		}
		implementation = impl;
	}

	@Override
	public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator()
	{
		return getImplementation().iterator();
	}

	public final void addPair(KeyValuePair<TKey, TValue> item)
	{
		getImplementation().addItem(item.Clone());
	}

	@Override
	public final void clear()
	{
		getImplementation().clear();
	}

	public final boolean containsPair(KeyValuePair<TKey, TValue> item)
	{
		return getImplementation().containsItem(item.Clone());
	}

	public final void copyToPairs(KeyValuePair<TKey, TValue>[] array, int arrayIndex)
	{
		getImplementation().copyToTArray(array, arrayIndex);
	}

	public final boolean removePair(KeyValuePair<TKey, TValue> item)
	{
		return getImplementation().removeItem(item.Clone());
	}

	@Override
	public final int size()
	{
		return getImplementation().size();
	}

	@Override
	public final boolean isReadOnly()
	{
		return getImplementation().isReadOnly();
	}

	@Override
	public final boolean containsKey(Object key)
	{
		// A null key returns false here. Other key-based methods, such as get_Item and
		// removeItemByKey, pass null straight through to the dictionary.
		if (key == null)
		{
			return false;
		}
		return getImplementation().containsKey(key);
	}

	@Override
	public final void addItem(Object key, Object item)
	{
		getImplementation().addItem(key, item);
	}

	@Override
	public final boolean removeItemByKey(Object key)
	{
		return getImplementation().removeItemByKey(key);
	}

	@Override
	public final boolean tryGetValue(Object key, Object[] value)
	{
		return getImplementation().tryGetValue(key, value);
	}

	@Override
	public final Object get_Item(Object key)
	{
		return getImplementation().get_Item(key);
	}

	@Override
	public final void set_Item(Object key, Object aValue)
	{
		getImplementation().set_Item(key, aValue);
	}

	@Override
	public final IGenericCollection<TKey> getKeys()
	{
		return getImplementation().getKeys();
	}

	@Override
	public final IGenericCollection<TValue> getValues()
	{
		return getImplementation().getValues();
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean removeItem(Object item)
	{
		return removePair((KeyValuePair<TKey, TValue>)item);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void copyToTArray(Object[] array, int index)
	{
		// The array's runtime type must be a KeyValuePair array. A plain Object[] fails this cast
		// with ClassCastException before anything is copied.
		copyToPairs((KeyValuePair<TKey, TValue>[])array, index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean containsItem(Object item)
	{
		return containsPair((KeyValuePair<TKey, TValue>)item);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addItem(Object item)
	{
		// Any item that is not a KeyValuePair throws ClassCastException here.
		addPair((KeyValuePair<TKey, TValue>)item);
	}
}
