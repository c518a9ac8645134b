package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A math paragraph: the math blocks of one paragraph, one per line, and how they are justified
 * (0 when the paragraph does not set it). Its parent is the math portion that holds it.
 */
class MathParagraph implements IMathParagraph, ParentComponent
{
	private final ParentComponent parent;
	private final List<IMathBlock> blocks = new List<IMathBlock>();
	private int justification;

	MathParagraph(ParentComponent parent)
	{
		this.parent = parent;
	}

	@Override
	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	public final void add(IMathBlock block)
	{
		blocks.addItem(block);
	}

	@Override
	public final int getCount()
	{
		return blocks.size();
	}

	@Override
	public final IMathElement get_Item(int index)
	{
		return blocks.get_Item(index);
	}

	@Override
	public final int getJustification()
	{
		return justification;
	}

	public final void setJustification(int value)
	{
		justification = value;
	}

	/**
	 * Removes every block and clears the justification.
	 */
	final void reset()
	{
		blocks.clear();
		justification = 0;
	}

	@Override
	public final IGenericEnumerator<IMathBlock> iterator()
	{
		return blocks.iterator();
	}
}
