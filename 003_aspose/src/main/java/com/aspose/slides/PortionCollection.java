package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The portions of one paragraph, in reading order. A portion is in at most one collection; adding
 * it makes the paragraph its parent, removing it detaches it. Every change is reported to the
 * paragraph.
 */
public final class PortionCollection implements IPortionCollection, ParentComponent
{
	private final Paragraph paragraph;
	private final List<IPortion> portions = new List<IPortion>();

	PortionCollection(Paragraph paragraph)
	{
		this.paragraph = paragraph;
	}

	public int getCount()
	{
		return this.portions.size();
	}

	public int size()
	{
		return this.portions.size();
	}

	public IPortion get_Item(int index)
	{
		return this.portions.get_Item(index);
	}

	/**
	 * Adds a portion at the end. The portion must not be in another paragraph.
	 */
	public void add(IPortion value)
	{
		attach((Portion)value);
		this.portions.addItem(value);
		this.paragraph.onChanged();
	}

	public void insert(int index, IPortion value)
	{
		attach((Portion)value);
		this.portions.insertItem(index, value);
		this.paragraph.onChanged();
	}

	public boolean remove(IPortion value)
	{
		boolean removed = this.portions.removeItem(value);
		if (removed)
		{
			((Portion)value).setParentParagraph(null);
			this.paragraph.onChanged();
		}
		return removed;
	}

	public void removeAt(int index)
	{
		Portion portion = (Portion)this.portions.get_Item(index);
		this.portions.removeAt(index);
		portion.setParentParagraph(null);
		this.paragraph.onChanged();
	}

	public void clear()
	{
		for (int i = 0; i < this.portions.size(); i++)
			((Portion)this.portions.get_Item(i)).setParentParagraph(null);
		this.portions.clear();
		this.paragraph.onChanged();
	}

	public IGenericEnumerator<IPortion> iterator()
	{
		return this.portions.iterator();
	}

	public ParentComponent getParent_Immediate()
	{
		return this.paragraph;
	}

	/**
	 * The portion texts one after another.
	 */
	String getText()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < this.portions.size(); i++)
			sb.append(((Portion)this.portions.get_Item(i)).getRawText());
		return sb.toString();
	}

	private void attach(Portion portion)
	{
		if (portion.getParentParagraph() != null)
			throw new PptxEditException("Cannot add portion that is already added to another paragraph");
		portion.setParentParagraph(this.paragraph);
	}
}
