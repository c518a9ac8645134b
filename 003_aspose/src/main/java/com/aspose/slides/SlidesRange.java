package com.aspose.slides;

/**
 * A range of slides, by their numbers from start to end inclusive, that a slide show shows.
 */
public final class SlidesRange
{
	private long start;
	private long end;

	/**
	 * The number of the first slide of the range.
	 */
	public final long getStart()
	{
		return start;
	}

	public final void setStart(long value)
	{
		start = value;
	}

	/**
	 * The number of the last slide of the range.
	 */
	public final long getEnd()
	{
		return end;
	}

	public final void setEnd(long value)
	{
		end = value;
	}
}
