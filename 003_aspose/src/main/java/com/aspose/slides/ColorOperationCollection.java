package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The ordered color transforms of a color format. Every change counts in getChangeCounter, which
 * the owning format folds into its version.
 */
class ColorOperationCollection implements IColorOperationCollection
{
	private final List<IColorOperation> items = new List<IColorOperation>();
	private long changeCounter;

	@Override
	public final void add(int value)
	{
		add(value, 0.0F);
	}

	@Override
	public final void add(int value, float value2)
	{
		items.addItem(new ColorOperation(value, value2));
		changeCounter++;
	}

	@Override
	public final void insert(int index, int value2, float value3)
	{
		items.insertItem(index, new ColorOperation(value2, value3));
		changeCounter++;
	}

	public final void removeAt(int index)
	{
		items.removeAt(index);
		changeCounter++;
	}

	@Override
	public final void clear()
	{
		if (items.size() == 0)
			return;
		items.clear();
		changeCounter++;
	}

	@Override
	public final IColorOperation get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final int size()
	{
		return items.size();
	}

	@Override
	public final IGenericEnumerator<IColorOperation> iterator()
	{
		return items.iterator();
	}

	/**
	 * Number of changes made to the list so far.
	 */
	final long getChangeCounter()
	{
		return changeCounter;
	}

	/**
	 * Replaces the operations with those of the source. With countChange false the copy does not
	 * advance the change counter.
	 */
	final void assign(ColorOperationCollection source, boolean countChange)
	{
		if (source == this)
			return;
		items.clear();
		for (int i = 0; i < source.size(); i++)
			items.addItem(source.get_Item(i));
		if (countChange)
			changeCounter++;
	}

	/**
	 * Appends the operations of the source after the own ones. With countChange false the merge
	 * does not advance the change counter.
	 */
	final void mergeFrom(ColorOperationCollection source, boolean countChange)
	{
		int count = source.size();
		for (int i = 0; i < count; i++)
			items.addItem(source.get_Item(i));
		if (countChange && count > 0)
			changeCounter++;
	}

	/**
	 * Applies the operations in order to the color, in place.
	 */
	final void apply(FloatColor color)
	{
		for (int i = 0; i < items.size(); i++)
			((ColorOperation)items.get_Item(i)).apply(color);
	}
}
