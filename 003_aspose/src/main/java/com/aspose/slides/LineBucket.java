package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * One band of lines of a page's arranged text: the text atoms whose top falls in the band, keyed
 * by the column they start at, in column order.
 */
class LineBucket
{
	private final SortedList<Integer, OutlineTextReader> entries = new SortedList<Integer, OutlineTextReader>();

	/**
	 * The band's number, which the caller keys the band by in its own array.
	 */
	LineBucket(int index)
	{
	}

	final SortedList<Integer, OutlineTextReader> getEntries()
	{
		return entries;
	}
}
