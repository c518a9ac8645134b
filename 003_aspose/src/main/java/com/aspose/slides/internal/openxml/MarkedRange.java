package com.aspose.slides.internal.openxml;

/**
 * A run of a {@link TextRunMap}: the offset in the rewritten text where the run begins and the
 * run itself.
 */
final class MarkedRange
{
	int start;
	final RangeInfo info;

	MarkedRange(int start, RangeInfo info)
	{
		this.start = start;
		this.info = info;
	}
}
