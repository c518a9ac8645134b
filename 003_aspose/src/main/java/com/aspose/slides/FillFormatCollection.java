package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The fill styles (or the background fill styles) of a theme's format scheme, in the order of the
 * fillStyleLst (bgFillStyleLst) element. Shapes refer to them by their 1-based index.
 */
public class FillFormatCollection implements IFillFormatCollection, IVersionedComponent, ParentComponent
{
	/**
	 * The styles in order; emptied directly by the builders of the default scheme.
	 */
	final List<IFillFormat> items = new List<IFillFormat>();
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	private long version;

	FillFormatCollection(ParentComponent parent)
	{
		this.parent = parent;
	}

	public final int size()
	{
		return items.size();
	}

	public final IFillFormat get_Item(int index)
	{
		return items.get_Item(index);
	}

	public final IGenericEnumerator<IFillFormat> iterator()
	{
		return items.iterator();
	}

	/**
	 * Appends a new, undefined fill held by this collection and returns it.
	 */
	final IFillFormat addEmpty()
	{
		FillFormat fill = new FillFormat(this);
		items.addItem(fill);
		version++;
		return fill;
	}

	final void clear()
	{
		if (items.size() == 0)
			return;
		// The removed styles' versions stay in the count, so the total never goes back.
		version = getVersion() + 1;
		items.clear();
	}

	/**
	 * Makes this collection a copy of the other one: as many fills, each taking every value of
	 * the fill at the same index.
	 */
	final void copyFrom(FillFormatCollection source)
	{
		version = getVersion() + 1;
		items.clear();
		for (int i = 0; i < source.items.size(); i++)
		{
			FillFormat fill = new FillFormat(this);
			fill.copyFrom(source.items.get_Item(i));
			items.addItem(fill);
		}
	}

	/**
	 * The own counter plus every fill's version, summed in 32 bits.
	 */
	public final long getVersion()
	{
		long sum = version & 0xffffffffL;
		for (int i = 0; i < items.size(); i++)
			sum = (sum + (((IVersionedComponent) items.get_Item(i)).getVersion() & 0xffffffffL)) & 0xffffffffL;
		return sum;
	}

	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (presentationComponent == null)
		{
			IPresentationComponent[] found = new IPresentationComponent[1];
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, found);
			presentationComponent = found[0];
		}
		return presentationComponent;
	}
}
