package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Point;

import java.util.Comparator;

/**
 * List of grid points that stores copy() of each item rather than the item passed in, so
 * get may return a different object than was added.
 */
final class PathSegmentList
{
	private List<Point> items;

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

	public Point get(int index)
	{
		return items.get_Item(index);
	}

	public void set(int index, Point value)
	{
		items.set_Item(index, value.copy());
	}

	public PathSegmentList()
	{
		items = new List<Point>();
	}

	public PathSegmentList(int initialCapacity)
	{
		items = new List<Point>(initialCapacity);
	}

	public void add(Point item)
	{
		// A null item throws NullPointerException from copy before anything is stored.
		items.addItem(item.copy());
	}

	public void addAll(PathSegmentList collection)
	{
		for (int i = 0; i < collection.size(); i++)
		{
			items.addItem(collection.get(i).copy());
		}
	}

	public void remove(Point item)
	{
		// Removes an equal point, matching the copies that add and insert stored.
		items.removeItem(item.copy());
	}

	public void removeAt(int index)
	{
		items.removeAt(index);
	}

	public void sort(Comparator<Point> comparer)
	{
		items.sort(comparer);
	}

	public void addAll(Point[] collection)
	{
		for (int i = 0; i < collection.length; i++)
		{
			items.addItem(collection[i].copy());
		}
	}

	public void insert(int index, Point item)
	{
		items.insertItem(index, item.copy());
	}

	public void clear()
	{
		items.clear();
	}
}
