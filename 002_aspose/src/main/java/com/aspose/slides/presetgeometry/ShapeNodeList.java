/*
 * NodeContainer backed by an ordered list. add and addFirst remove any existing entry first, so
 * they move a node to the end or the front instead of duplicating it; append adds with no such
 * check.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

final class ShapeNodeList implements NodeContainer
{
	private final List<ShapeNode> items = new List<ShapeNode>();

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public ShapeNode[] toArray()
	{
		// Returns a new array, so later changes to the list do not show in it.
		ShapeNode[] result = new ShapeNode[items.size()]; 
		for (int i = 0; i < items.size(); i++)
			result[i] = items.get_Item(i);
		return result;
	}

	@Override
	public boolean contains(ShapeNode shape)
	{
		return items.containsItem(shape);
	}

	@Override
	public void add(ShapeNode shape)
	{
		items.removeItem(shape);
		items.addItem(shape);
	}

	@Override
	public void addFirst(ShapeNode shape)
	{
		items.removeItem(shape);
		items.insertItem(0, shape);
	}

	@Override
	public ShapeNode getPrevious(ShapeNode shape)
	{
		int i = items.indexOf(shape) - 1;
		return 0 <= i ? items.get_Item(i) : null;
	}

	@Override
	public ShapeNode getNext(ShapeNode shape)
	{
		int i = items.indexOf(shape) + 1;
		return i < items.size() ? items.get_Item(i) : null;
	}

	void append(ShapeNode shape)
	{
		items.addItem(shape);
	}
}
