package com.aspose.layout.text;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.Generic.List;

/**
 * A text block: a selection set whose lines are read as the block's members, in order. Members
 * moved out are left as fillers until trimEmpty() drops them.
 */
public class Cluster extends SelectionSet
{
	public Cluster()
	{
		super();
	}

	/**
	 * The edge gaps between neighbouring lines from first up to end (exclusive): item k is the gap
	 * between lines first + k and first + k + 1, so the list has end - first - 1 items.
	 */
	public List<Double> gapsBetween(int first, int end)
	{
		List<Double> gaps = new List<Double>();
		for (int i = first; i + 1 < end; i++)
		{
			gaps.addItem(ShapeComparer.edgeScore(getGroup(i), getGroup(i + 1)));
		}
		return gaps;
	}

	/**
	 * The position of the member among all entries in reading order, or -1 when it is not one of
	 * them.
	 */
	public int indexOf(Cluster member)
	{
		List<Element2> all = flatten();
		for (int i = 0; i < all.size(); i++)
		{
			if (all.get_Item(i) == member)
			{
				return i;
			}
		}
		return -1;
	}
}
