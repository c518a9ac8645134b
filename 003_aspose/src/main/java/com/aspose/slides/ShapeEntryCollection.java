/*
 * Keeps one ChangeItem per layout node and part, created on first request and enumerated in
 * creation order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ShapeEntryCollection implements IGenericEnumerable<ChangeItem>
{
	private List<ChangeItem> entries = new List<ChangeItem>();

	public final ChangeItem findOrCreate(LayoutNode node, int part)
	{
		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ChangeItem entry = (ChangeItem)iterator.next();
				// Nodes match by reference, not by equality, and parts match by code; the search
				// is linear.
				if (entry.getType() == node && entry.getCode() == part)
				{
					return entry;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		// A new entry starts from the node's maximum and current value for that part and is
		// appended, so later calls with the same pair return it.
		ChangeItem entry = new ChangeItem(node, part, node.getMaxValue(part), node.getValue(part));
		entries.addItem(entry);
		return entry;
	}

	@Override
	public final IGenericEnumerator<ChangeItem> iterator()
	{
		return entries.iterator();
	}

}
