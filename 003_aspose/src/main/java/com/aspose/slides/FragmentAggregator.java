package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The text of a layout or master part (or the fragments gathered for one slide) together with the
 * paragraph entries laid out from it. The entry list stays null until entries are appended.
 */
class FragmentAggregator
{
	private final DrawingNode content;
	private List<TableRowLayout> entries;

	FragmentAggregator()
	{
		this(new DrawingNode());
	}

	FragmentAggregator(DrawingNode content)
	{
		this.content = content;
	}

	/**
	 * The text node of the part.
	 */
	final DrawingNode getContent()
	{
		return content;
	}

	/**
	 * The entries appended so far, in order; null when none were appended.
	 */
	final List<TableRowLayout> getEntries()
	{
		return entries;
	}

	/**
	 * Appends the given entries after those already held.
	 */
	final void appendEntries(List<TableRowLayout> items)
	{
		if (entries == null)
		{
			entries = new List<TableRowLayout>();
		}
		entries.addRange(items);
	}
}
