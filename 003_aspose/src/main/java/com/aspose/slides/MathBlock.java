/*
 * The block forwards every collection call to one internal List, so it acts both as a math element
 * and as the editable collection of its own children. Element access, counting, adding, inserting,
 * removing and clearing all work on that list. The children array and the iterator read the same
 * list, so any edit shows up in both.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A sequence of math elements laid out one after another, such as one line of a math paragraph.
 * Its children are its elements, in order.
 */
class MathBlock extends MathElementBase implements IMathBlock, IMathElementCollection
{
	/**
	 * The only store of the elements; the no-argument constructor starts it empty.
	 */
	private final List<IMathElement> elements;

	public MathBlock()
	{
		elements = new List<IMathElement>();
	}

	/**
	 * A block of the given elements, copied at construction.
	 */
	public MathBlock(IGenericEnumerable<IMathElement> elements)
	{
		this.elements = new List<IMathElement>(elements);
	}

	@Override
	public final IMathElement get_Item(int index)
	{
		return elements.get_Item(index);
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
	public final boolean contains(IMathElement item)
	{
		return elements.containsItem(item);
	}

	@Override
	public final void copyTo(IMathElement[] array, int arrayIndex)
	{
		elements.copyToTArray(array, arrayIndex);
	}

	@Override
	public final int indexOf(IMathElement item)
	{
		return elements.indexOf(item);
	}

	@Override
	public final void insert(int index, IMathElement item)
	{
		// No index check is made here; the index goes straight to the list.
		elements.insertItem(index, item);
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
	public final void clear()
	{
		elements.clear();
	}

	@Override
	public final IMathElement[] getChildren()
	{
		// The zero-length array only gives the element type; the result holds the elements in
		// block order.
		return elements.toArray(new IMathElement[0]);
	}

	@Override
	public final IGenericEnumerator<IMathElement> iterator()
	{
		return elements.iterator();
	}
}
