/*
 * Implements the math element collection as a thin wrapper that forwards every call to one generic
 * List held in a final field. Order, indexing and duplicate handling therefore follow that list,
 * and elements keep insertion order except where insert or set_Item place them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class MathElementList implements IMathElementCollection
{
	private final List<IMathElement> elements;

	public MathElementList()
	{
		elements = new List<IMathElement>();
	}

	public MathElementList(int capacity)
	{
		elements = new List<IMathElement>(capacity);
	}

	/**
	 * Fills the list from the given sequence in its enumeration order.
	 */
	public MathElementList(IGenericEnumerable<IMathElement> collection)
	{
		elements = new List<IMathElement>(collection);
	}

	@Override
	public final IMathElement get_Item(int index)
	{
		return elements.get_Item(index);
	}
	/**
	 * Replaces the element at the given index without changing the count.
	 */
	public final void set_Item(int index, IMathElement value)
	{
		elements.set_Item(index, value);
	}

	@Override
	public final int getCount()
	{
		return elements.size();
	}

	@Override
	public final void add(IMathElement item)
	{
		elements.addItem(item);
	}

	@Override
	public final int indexOf(IMathElement item)
	{
		return elements.indexOf(item);
	}

	@Override
	public final void insert(int index, IMathElement item)
	{
		elements.insertItem(index, item);
	}

	@Override
	public final void clear()
	{
		elements.clear();
	}

	@Override
	public final boolean contains(IMathElement item)
	{
		return elements.containsItem(item);
	}

	@Override
	public final boolean remove(IMathElement item)
	{
		return elements.removeItem(item);
	}

	@Override
	public final void removeAt(int index)
	{
		elements.removeAt(index);
	}

	@Override
	public final void copyTo(IMathElement[] array, int arrayIndex)
	{
		elements.copyToTArray(array, arrayIndex);
	}

	@Override
	public final IGenericEnumerator<IMathElement> iterator()
	{
		return elements.iterator();
	}

	/**
	 * Returns the list's Java-style iterator, which is separate from the enumerator that
	 * iterator() returns.
	 */
	public final IGenericEnumerator<IMathElement> javaIterator()
	{
		return elements.iteratorJava();
	}
}
