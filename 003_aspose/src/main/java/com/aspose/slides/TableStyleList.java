package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Nullable;

/**
 * The table style list part of a presentation: the id of its default table style and the styles
 * it defines, in insertion order.
 */
class TableStyleList
{
	private final Nullable<Guid> defaultStyleId = new Nullable<Guid>();

	private final List<PresentationComponentHolder> styles = new List<PresentationComponentHolder>();

	/**
	 * Empty until an id is set.
	 */
	final Nullable<Guid> getDefaultStyleId()
	{
		return defaultStyleId;
	}

	final void setDefaultStyleId(Guid value)
	{
		new Nullable<Guid>(value).copyTo(defaultStyleId);
	}

	/**
	 * The list itself, so styles added to it are kept.
	 */
	final List<PresentationComponentHolder> getStyles()
	{
		return styles;
	}
}
