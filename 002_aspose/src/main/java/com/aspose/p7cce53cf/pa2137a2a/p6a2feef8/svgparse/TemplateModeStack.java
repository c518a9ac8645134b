package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.slides.Collections.Generic.List;

/**
 * The stack of template insertion modes: one entry for each template element open, the top one
 * being the mode its content is read in.
 */
public class TemplateModeStack
{
	private final List<InsertionMode> modes = new List<InsertionMode>();

	public void push(InsertionMode mode)
	{
		modes.addItem(mode);
	}

	/**
	 * Removes the top mode; does nothing on an empty stack.
	 */
	public void pop()
	{
		if (modes.size() > 0)
		{
			modes.removeAt(modes.size() - 1);
		}
	}

	public InsertionMode peek()
	{
		return modes.size() == 0 ? null : modes.get_Item(modes.size() - 1);
	}

	public int size()
	{
		return modes.size();
	}
}
