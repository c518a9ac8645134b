package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The layout slides of a whole presentation: the layouts of each master, master by master in
 * master order. It keeps no list of its own, so it always reflects the masters as they are now.
 */
abstract class LayoutSlideCollection implements ILayoutSlideCollection
{
	private final Presentation presentation;

	LayoutSlideCollection(Presentation presentation)
	{
		this.presentation = presentation;
	}

	/**
	 * The presentation whose layouts this collection lists.
	 */
	final Presentation getOwnerPresentation()
	{
		return presentation;
	}

	public int size()
	{
		int count = 0;
		IMasterSlideCollection masters = presentation.getMasters();
		for (int i = 0; i < masters.size(); i++)
		{
			count += masters.get_Item(i).getLayoutSlides().size();
		}
		return count;
	}

	/**
	 * The layout at the given position counted across all masters.
	 */
	public ILayoutSlide get_Item(int index)
	{
		return collect().get_Item(index);
	}

	/**
	 * The first layout of the given type over all masters, or null.
	 */
	public ILayoutSlide getByType(byte layoutType)
	{
		List<ILayoutSlide> layouts = collect();
		for (int i = 0; i < layouts.size(); i++)
		{
			if (layouts.get_Item(i).getLayoutType() == layoutType)
			{
				return layouts.get_Item(i);
			}
		}
		return null;
	}

	public IGenericEnumerator<ILayoutSlide> iterator()
	{
		return collect().iterator();
	}

	private List<ILayoutSlide> collect()
	{
		List<ILayoutSlide> layouts = new List<ILayoutSlide>();
		IMasterSlideCollection masters = presentation.getMasters();
		for (int i = 0; i < masters.size(); i++)
		{
			ILayoutSlideCollection masterLayouts = masters.get_Item(i).getLayoutSlides();
			for (int j = 0; j < masterLayouts.size(); j++)
			{
				layouts.addItem(masterLayouts.get_Item(j));
			}
		}
		return layouts;
	}
}
