package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The tab stops of a paragraph format, kept sorted by position with at most one tab at each
 * position. Adding, removing or clearing tabs bumps the version counter.
 */
public class TabCollection implements ITabCollection, ParentComponent
{
	private final List<ITab> tabs = new List<ITab>();
	private final ParentComponent parent;
	private long versionCounter;

	TabCollection(ParentComponent parent)
	{
		this.parent = parent;
	}

	public final int size()
	{
		return tabs.size();
	}

	public final ITab get_Item(int index)
	{
		return tabs.get_Item(index);
	}

	public final IGenericEnumerator<ITab> iterator()
	{
		return tabs.iterator();
	}

	/**
	 * Adds a tab at its place in position order; a tab already at that position is replaced.
	 */
	public final void add(Tab tab)
	{
		removeAtPosition(tab.getPosition());
		int index = 0;
		while (index < tabs.size() && tabs.get_Item(index).getPosition() < tab.getPosition())
			index++;
		tab.attachToCollection(this);
		tabs.insertItem(index, tab);
		versionCounter++;
	}

	/**
	 * Adds a new tab at the given position with the given alignment.
	 */
	public final void add(double position, int alignment)
	{
		add(new Tab(position, alignment));
	}

	/**
	 * Removes the tab at exactly the given position, if there is one.
	 */
	final void removeAtPosition(double position)
	{
		for (int i = 0; i < tabs.size(); i++)
		{
			if (tabs.get_Item(i).getPosition() == position)
			{
				tabs.removeAt(i);
				versionCounter++;
				return;
			}
		}
	}

	public final void clear()
	{
		if (tabs.size() == 0)
			return;
		tabs.clear();
		versionCounter++;
	}

	/**
	 * Replaces the tabs with copies of another collection's tabs.
	 */
	final void copyFrom(TabCollection source)
	{
		tabs.clear();
		for (int i = 0; i < source.size(); i++)
		{
			ITab tab = source.get_Item(i);
			Tab copy = new Tab(tab.getPosition(), tab.getAlignment());
			copy.attachToCollection(this);
			tabs.addItem(copy);
		}
		versionCounter++;
	}

	final long getVersionCounter()
	{
		return versionCounter;
	}

	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	/**
	 * Two collections are equal when they hold tabs at the same positions with the same
	 * alignments.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof TabCollection))
			return false;
		TabCollection other = (TabCollection) obj;
		if (other.size() != size())
			return false;
		for (int i = 0; i < size(); i++)
		{
			ITab a = get_Item(i);
			ITab b = other.get_Item(i);
			if (a.getPosition() != b.getPosition() || a.getAlignment() != b.getAlignment())
				return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		return size();
	}
}
