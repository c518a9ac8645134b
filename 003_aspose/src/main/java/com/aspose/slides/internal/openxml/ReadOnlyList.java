/*
 * Read-only view over another IGenericList. Reads, searches, copying and enumeration go to the
 * wrapped list, while every method that would change it throws NotSupportedException. The wrapped
 * list is held by reference, so changes made to it directly are visible through this view.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;

public class ReadOnlyList<T> implements IGenericList<T>
{

	private final IGenericList<T> inner;

	private Class<T> type;
	public ReadOnlyList(Class<T> type, IGenericList<T> inner)
	{
		this.type = type;
		// A null inner list throws ArgumentNullException.
		if (inner == null)
		{
			throw new ArgumentNullException();
		}
		this.inner = inner;
	}

	public final int size()
	{
		return this.inner.size();
	}

	public final boolean isReadOnly()
	{
		return true;
	}

	public final void addItem(T i)
	{
		throw new NotSupportedException();
	}

	public final void clear()
	{
		throw new NotSupportedException();
	}

	public final void copyToTArray(T[] dst, int i)
	{
		inner.copyToTArray(dst, i);
	}

	public final boolean containsItem(T i)
	{
		return inner.containsItem(i);
	}

	public final IGenericEnumerator<T> iterator()
	{
		return inner.iterator();
	}

	public final int indexOfItem(T item)
	{
		return inner.indexOfItem(item);
	}

	public final void insertItem(int i, T value)
	{
		throw new NotSupportedException();
	}

	public final boolean removeItem(T item)
	{
		throw new NotSupportedException();
	}

	public final void removeAt(int i)
	{
		throw new NotSupportedException();
	}

	public final T get_Item(int index)
	{
		return this.inner.get_Item(index);
	}

	public final void set_Item(int index, T value)
	{
		throw new NotSupportedException();
	}

}
