package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The line styles of a theme's format scheme, in the order of the lnStyleLst element. Shapes
 * refer to them by their 1-based index.
 */
public class LineFormatCollection implements ILineFormatCollection, IVersionedComponent, ParentComponent
{
	/**
	 * The styles in order; emptied directly by the builders of the default scheme.
	 */
	final List<ILineFormat> items = new List<ILineFormat>();
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	private long version;

	LineFormatCollection(ParentComponent parent)
	{
		this.parent = parent;
	}

	public final int size()
	{
		return items.size();
	}

	public final ILineFormat get_Item(int index)
	{
		return items.get_Item(index);
	}

	public final IGenericEnumerator<ILineFormat> iterator()
	{
		return items.iterator();
	}

	/**
	 * Appends a new, undefined line held by this collection and returns it.
	 */
	final ILineFormat addEmpty()
	{
		LineFormat line = new LineFormat(this);
		items.addItem(line);
		version++;
		return line;
	}

	/**
	 * Appends a line built beforehand against this collection.
	 */
	final void add(ILineFormat line)
	{
		items.addItem(line);
		version++;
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
	 * Makes this collection a copy of the other one: as many lines, each taking every value of
	 * the line at the same index.
	 */
	final void copyFrom(LineFormatCollection source)
	{
		version = getVersion() + 1;
		items.clear();
		for (int i = 0; i < source.items.size(); i++)
		{
			LineFormat line = new LineFormat(this);
			line.copyFrom(source.items.get_Item(i));
			items.addItem(line);
		}
	}

	/**
	 * The own counter plus every line's version, summed in 32 bits.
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
