package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;

/**
 * The items of a glyph outline path, in drawing order.
 */
public class PathData
{
	private final List<PathItem> items = new List<PathItem>();

	/**
	 * Gets the items of the path; the list is live, so items added to it join the path.
	 */
	public List<PathItem> getItems()
	{
		return items;
	}
}
