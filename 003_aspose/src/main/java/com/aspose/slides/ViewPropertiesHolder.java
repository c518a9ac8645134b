package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.ViewProperties2;

/**
 * The view properties read from a presentation, kept until it is saved: the viewPr element and,
 * when the outline view lists slides, each listed slide's collapse flag.
 */
class ViewPropertiesHolder
{
	private ViewProperties2 viewProperties;

	private Dictionary<Object, Boolean> slideVisibility;

	public final ViewProperties2 getViewProperties2()
	{
		return viewProperties;
	}

	public final void setViewProperties2(ViewProperties2 value)
	{
		viewProperties = value;
	}

	/**
	 * Null when the outline view listed no slides.
	 */
	public final Dictionary<Object, Boolean> getSlideVisibility()
	{
		return slideVisibility;
	}

	public final void setSlideVisibility(Dictionary<Object, Boolean> value)
	{
		slideVisibility = value;
	}
}
