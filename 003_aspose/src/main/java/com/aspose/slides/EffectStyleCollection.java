package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The effect styles of a theme's format scheme, in the order of the effectStyleLst element.
 * Shapes refer to them by their 1-based index.
 */
public class EffectStyleCollection implements IEffectStyleCollection, IVersionedComponent, ParentComponent
{
	/**
	 * The styles in order; emptied directly by the builders of the default scheme.
	 */
	final List<IEffectStyle> items = new List<IEffectStyle>();
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	private long version;

	EffectStyleCollection(ParentComponent parent)
	{
		this.parent = parent;
	}

	public final int size()
	{
		return items.size();
	}

	public final IEffectStyle get_Item(int index)
	{
		return items.get_Item(index);
	}

	public final IGenericEnumerator<IEffectStyle> iterator()
	{
		return items.iterator();
	}

	/**
	 * Appends a new effect style without effects, held by this collection and returns it.
	 */
	final IEffectStyle addEmpty()
	{
		EffectStyle style = new EffectStyle(this);
		items.addItem(style);
		version++;
		return style;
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
	 * Makes this collection a copy of the other one: as many styles, each taking the effects and
	 * 3-D settings of the style at the same index.
	 */
	final void copyFrom(EffectStyleCollection source)
	{
		version = getVersion() + 1;
		items.clear();
		for (int i = 0; i < source.items.size(); i++)
		{
			EffectStyle style = new EffectStyle(this);
			style.copyFrom((EffectStyle) source.items.get_Item(i));
			items.addItem(style);
		}
	}

	/**
	 * The own counter plus every style's version, summed in 32 bits.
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
