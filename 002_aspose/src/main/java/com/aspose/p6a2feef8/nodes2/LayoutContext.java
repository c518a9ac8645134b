/*
 * Records, for each page, an AlignedLayout, its source PageArea and its size in three parallel
 * lists that share an index. addItem2 gives each new page the next order number, starting at 1. It
 * then walks that page's layout tree and appends the number to indexMap for every element found,
 * so an element appearing on several pages collects several numbers. addKey maps a Subform to
 * every order number added so far. getFirstIndex and countOf read these lists back. The
 * constructor registers this context with its owner element through setLayout.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.p6a2feef8.pce5140df.controls.XfaElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class LayoutContext
{
	private List<AlignedLayout> items = new List<AlignedLayout>();
	private List<PageArea> sources = new List<PageArea>();
	
	/**
	 * Tracks the highest order number recorded, which equals depth after each addItem2 unless
	 * setCount changes it.
	 */
	private int count = 0;
	
	public int getCount() 
	{ 
		return count; 
	}

	public void setCount(int value) 
	{
		count = value; 
	}

	private List<Dimension2> sizes = new List<Dimension2>();
	
	public List<Dimension2> getSizes() 
	{
		return sizes; 
	}

	public List<PageArea> getSources()
	{ 
		return sources; 
	}

	public List<AlignedLayout> getItems()
	{ 
		return items; 
	}

	private Dictionary<Nameable, List<Integer>> indexMap = new Dictionary<Nameable, List<Integer>>();
	private boolean reversed = false;
	private int depth = 0;

	private XfaElement owner;

	public LayoutContext(XfaElement e)
	{
		owner = e;
		owner.setLayout(this);
	}

	public boolean isReversed() 
	{ 
		return reversed; 
	}

	public void setReversed(boolean value) 
	{
		reversed = value; 
	}

	/**
	 * Breakable children are skipped, nested FlowBoxes are walked recursively, and every other
	 * child's element gets the order number. An element met twice in one page gets the same number
	 * twice.
	 */
	private void indexItem(FlowBox stack, int order)
	{
		count = MathHelper.max(order, count);

		if (!indexMap.containsKey(stack.getElement()))
		{
			indexMap.set_Item(stack.getElement(), new List<Integer>());
		}

		indexMap.get_Item(stack.getElement()).addItem(order);

		Iterator i = stack.children.iterator();

		while (i.hasNext())
		{
		    Element2 item = (Element2) i.next();

			if (TypeConverter.isInstance(item, Breakable.class))
			{
				continue;
			}

			FlowBox box = TypeConverter.cast(item, FlowBox.class);

			if (box != null)
			{
				indexItem(box, order);
				continue;
			}

			if (!indexMap.containsKey(item.getElement()))
			{
				indexMap.set_Item(item.getElement(), new List<Integer>());
			}

			indexMap.get_Item(item.getElement()).addItem(order);
		}
	}

	public void addItem2(AlignedLayout stack, PageArea source, Dimension2 info)
	{
		items.addItem(stack);
		sources.addItem(source);
		sizes.addItem(info.copy());

		// The pre-increment makes the first page's order number 1.
		indexItem(stack, ++depth);
	}

	public void addKey(Subform key)
	{
		List<Integer> list = new List<Integer>();
		
		// Only pages added before this call are listed. Pages added later are not appended to this
		// key.
		for (int i = 1; i <= depth; i++)
		{
			list.addItem(i);			
		}

		indexMap.addItem(key, list);
	}

	public int getFirstIndex(Nameable key)
	{
		// The key must already be mapped to a non-empty list.
		return indexMap.get_Item(key).get_Item(0);
	}

	public int countOf(Nameable key)
	{
		if (indexMap.containsKey(key))
		{
			return indexMap.get_Item(key).size();
		}

		// An unmapped key falls back to its parent's count, so the key must then be a GroupNode
		// whose parent is mapped.
		return indexMap.get_Item((Nameable) ((GroupNode)key).getParent()).size();
	}
}
