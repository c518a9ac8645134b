/*
 * Sorts lists of Element2 in place through the list's own sort methods, using comparators that
 * order elements by the X coordinate of getSize(). sort covers the whole list by passing start 0
 * and the full size to sortRange. sortByX sorts the whole list with the second comparator.
 */
package com.aspose.apsrender.drawing;

import com.aspose.layout.text.Element2;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;

import java.util.Comparator;

public class TextSorter
{
	public static void sort(List<Element2> items)
	{
		sortRange(items, 0, items.size());
	}
	public static void sortRange(List<Element2> items, int start, int count)
	{				
		items.sort(start, count, new ByTopComparator());
	}
	public static void sortByX(List<Element2> items)
	{
		items.sort(new ByLeftComparator());
	}
	
	/**
	 * Orders by the X of getSize(); a null element throws ArgumentException.
	 */
	private static class ByLeftComparator implements Comparator
	{		
		public int compareLeft(Element2 first, Element2 second)
		{
			if (first != null && second != null)
			{
				float diff = first.getSize().getX() - second.getSize().getX();
				// Maps the float difference to -1, 0 or 1 instead of casting it, since a cast
				// would turn a gap of 0.4 into 0; e.g. X values 3.5 and 3.1 give 0.4 and return 1.
				return (diff < 0) ? -1 : ((diff > 0) ? 1 : 0);
			}
			else throw new ArgumentException("Please report exception. Error in sorting of page text.");
		}
		
		@Override
		public int compare(Object first, Object second)
		{
			return compareLeft((Element2)first, (Element2)second);
		}
	}
	private static class ByTopComparator implements Comparator
	{		
		public int compareTop(Element2 first, Element2 second)
		{
			if (first != null && second != null)
			{
				float diff = first.getSize().getX() - second.getSize().getX();
				return (diff < 0) ? -1 : ((diff > 0) ? 1 : 0);
			}
			else throw new ArgumentException("Please report exception. Error in sorting of page text.");
		}
		
		@Override
		public int compare(Object first, Object second)
		{
			return compareTop((Element2)first, (Element2)second);
		}
	}
}
