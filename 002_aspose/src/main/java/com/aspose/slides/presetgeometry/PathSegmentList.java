package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

/**
 * List of path segments that stores getNative() of each item rather than the item passed in, so
 * get may return a different object than was added.
 */
final class PathSegmentList
{
	private List<com.aspose.slides.ms.convert.drawing.PathSegment> items;

	public int size()
	{
		return items.size();
	}

	public int getCapacity()
	{
		return items.getCapacity();
	}

	public void setCapacity(int value)
	{
		items.setCapacity(value);
	}

	public com.aspose.slides.ms.convert.drawing.PathSegment get(int index)
	{
		return items.get_Item(index);
	}

	public void set(int index, com.aspose.slides.ms.convert.drawing.PathSegment value)
	{
		items.set_Item(index, value.getNative());
	}

	public PathSegmentList()
	{
		items = new List<com.aspose.slides.ms.convert.drawing.PathSegment>();
	}

	public PathSegmentList(int initialCapacity)
	{
		items = new List<com.aspose.slides.ms.convert.drawing.PathSegment>(initialCapacity);
	}

	public void add(com.aspose.slides.ms.convert.drawing.PathSegment item)
	{
		// A null item throws NullPointerException from getNative before anything is stored.
		items.addItem(item.getNative());
	}

	public void addAll(PathSegmentList collection)
	{
		for (int i = 0; i < collection.size(); i++)
		{
			items.addItem(collection.get(i).getNative());
		}
	}

	public void remove(com.aspose.slides.ms.convert.drawing.PathSegment item)
	{
		// Removes by the native form, matching what add and insert stored.
		items.removeItem(item.getNative());
	}

	public void removeAt(int index)
	{
		items.removeAt(index);
	}

	public void sort(Comparator<com.aspose.slides.ms.convert.drawing.PathSegment> comparer)
	{
		items.sort(comparer);
	}

	public void addAll(com.aspose.slides.ms.convert.drawing.PathSegment[] collection)
	{
		for (int i = 0; i < collection.length; i++)
		{
			items.addItem(collection[i].getNative());
		}
	}

	public void insert(int index, com.aspose.slides.ms.convert.drawing.PathSegment item)
	{
		items.insertItem(index, item.getNative());
	}

	public void clear()
	{
		items.clear();
	}
}
