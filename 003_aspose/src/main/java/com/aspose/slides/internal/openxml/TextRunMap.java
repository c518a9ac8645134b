/*
 * Maps offsets in an original text onto runs that are either original spans (null data) or
 * inserted character arrays. The runs stay sorted by start. Deleting leaves later starts
 * unshifted, so offsets stay original positions.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;

public class TextRunMap
{
	private List<MarkedRange> runs = new List<MarkedRange>(16);
	private final com.aspose.slides.Collections.Generic.SortedList<String, String> removedNamespaces = new com.aspose.slides.Collections.Generic.SortedList<String, String>();

	/**
	 * The namespace declarations (prefix to URI) of the start tags this map deletes; the children
	 * kept from those elements still use them, so a reader of the result declares them up front.
	 */
	public final com.aspose.slides.Collections.Generic.SortedList<String, String> getRemovedNamespaces()
	{
		return removedNamespaces;
	}

	public TextRunMap()
	{
		runs.addItem(new MarkedRange(0, new RangeInfo(0, Integer.MAX_VALUE, null)));
	}

	/**
	 * Returns the last run whose start is at most offset, or 0. For starts [0, 10, 25] and offset
	 * 12, it narrows to lo = 1.
	 */
	private int findRunIndex(int offset)
	{
		int lo = 0;
		int hi = runs.size();

		while (hi - lo > 1)
		{
			int i = (lo + hi) >> 1;

			if (offset < runs.get_Item(i).start)
				hi = i;
			else
				lo = i;
		}

		return lo;
	}

	public final void deleteRange(int offset, int length)
	{
		int lo = findRunIndex(offset);
		int hi = findRunIndex(offset + length);

		MarkedRange l;

		l = runs.get_Item(lo);
		{
			if (offset < l.start)
			{
				length -= l.start - offset;
				offset = l.start;

				if (length < 0)
					return;
			}

			// A run that starts before the deletion is cut at offset and kept.
			if (offset > l.start)
			{
				if (l.info.end > offset)
					l.info.end = offset;

				++lo;
			}
		}

		int count = hi - lo;

		if (count > 0)
			runs.removeRange(lo, count);

		// For example, deleting 3 characters at 5 from the initial map cuts run 0 to end at 5 and
		// appends a run starting at 8.
		if (lo == runs.size())
		{
			runs.addItem(new MarkedRange(offset + length, new RangeInfo(offset + length, Integer.MAX_VALUE, null)));
		}
		else
		{
			MarkedRange m = runs.get_Item(lo);
			int d = offset + length - m.start;

			if (d > 0)
			{
				m.start = offset + length;
				m.info.start += d;
			}
		}
	}

	public final void insertText(char[] chars, int offset)
	{
		insertChars(chars, 0, chars.length, offset);
	}

	public final void insertChars(char[] chars, int index, int length, int offset)
	{
		int lo = findRunIndex(offset);

		MarkedRange l = runs.get_Item(lo);

		// Splits the run containing offset, so that the inserted run sits between its two halves
		// at the same start.
		if (l.start < offset)
		{
			if (offset < l.start + l.info.span())
			{
				MarkedRange m = new MarkedRange(offset,
						new RangeInfo(l.info.start + offset - l.start, l.info.end, l.info.data));

				l.info.end = l.info.start + offset - l.start;

				runs.insertItem(lo + 1, m);
			}

			++lo;
		}

		runs.insertItem(lo, new MarkedRange(offset, new RangeInfo(index, length, chars)));
	}

	final RangeInfo[] getRuns()
	{
		// The array holds the live RangeInfo objects, so later edits change them.
		RangeInfo[] array = new RangeInfo[runs.size()];

		for (int n = 0; n < array.length; ++n)
			array[n] = runs.get_Item(n).info;

		return array;
	}
}
