package com.aspose.slides.internal.openxml;

/**
 * One run of the text a markup-compatibility pass hands to its reader: the positions start to
 * end, taken from the original stream when data is null, or from data (inserted text) when it
 * is not.
 */
final class RangeInfo
{
	int start;
	int end;
	char[] data;

	RangeInfo(int start, int end, char[] data)
	{
		this.start = start;
		this.end = end;
		this.data = data;
	}

	/** The number of positions the run covers. */
	int span()
	{
		return end - start;
	}
}
