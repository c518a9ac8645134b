package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The effective line styles of a theme's format scheme: one LineFormatEffective for each line
 * style of the scheme, in the same order, with the inherited values under the scheme's own.
 */
final class LineFormatEffectiveList extends EffectStyleBase<LineFormatCollection, LineFormatEffectiveList> implements ILineFormatCollectionEffectiveData
{
	private final List<ILineFormatEffectiveData> items = new List<ILineFormatEffectiveData>();

	LineFormatEffectiveList()
	{
	}

	/**
	 * One effective line per line style of the collection; a null collection gives an empty list.
	 */
	LineFormatEffectiveList(LineFormatCollection collection)
	{
		if (collection != null)
			setFromCollection(collection);
	}

	public final ILineFormatEffectiveData get_Item(int index)
	{
		return items.get_Item(index);
	}

	public final IGenericEnumerator<ILineFormatEffectiveData> iterator()
	{
		return items.iterator();
	}

	public final int size()
	{
		return items.size();
	}

	/**
	 * Resizes this list to the source's length and copies every entry; entries that already
	 * existed are reset first and kept, so holders of an entry see the new values.
	 */
	final void copyFrom(LineFormatEffectiveList source)
	{
		if (source == null)
			return;

		resize(source.items.size());
		for (int i = 0; i < source.items.size(); i++)
			((LineFormatEffective) items.get_Item(i)).copyFrom((LineFormatEffective) source.items.get_Item(i));
	}

	/**
	 * Copies the inherited list first, then the collection's own line styles replace it.
	 */
	@Override
	void copyFrom(BackgroundDataSource source, LineFormatCollection collection)
	{
		copyFrom((LineFormatEffectiveList) source);
		setFromCollection(collection);
	}

	/**
	 * Resizes this list to the collection's length; every entry is reset to unset values and then
	 * takes the values set on the line style at the same index.
	 */
	final void setFromCollection(LineFormatCollection collection)
	{
		resize(collection.size());
		for (int i = 0; i < collection.size(); i++)
			((LineFormatEffective) items.get_Item(i)).mergeFrom((LineFormat) collection.get_Item(i));
	}

	/**
	 * Trims surplus entries, resets the kept ones and appends fresh ones up to count.
	 */
	private void resize(int count)
	{
		if (items.size() > count)
			items.removeRange(count, items.size() - count);

		for (int i = 0; i < items.size(); i++)
			((LineFormatEffective) items.get_Item(i)).hasThemeChanged();

		while (items.size() < count)
			items.addItem(new LineFormatEffective((LineFormat) null));
	}

	@Override
	void applyToSlide(IBaseSlide slide, SlideContext context)
	{
		for (int i = 0; i < items.size(); i++)
			((LineFormatEffective) items.get_Item(i)).applyToSlide(slide, context);
	}

	/**
	 * Equal when both lists hold equal entries in the same order.
	 */
	@Override
	boolean isEqualTo(LineFormatEffectiveList other)
	{
		if (other == null)
			return false;
		if (items.size() != other.items.size())
			return false;
		for (int i = 0; i < items.size(); i++)
		{
			if (!items.get_Item(i).equals(other.items.get_Item(i)))
				return false;
		}
		return true;
	}

	/**
	 * The same content equality as isEqualTo, under the name the effective format scheme uses.
	 */
	final boolean isSameAs(LineFormatEffectiveList other)
	{
		return isEqualTo(other);
	}
}
