package com.aspose.slides.internal.fonts;

/**
 * Options for making a new font from an existing one.
 */
public class SubsetOptions
{
	private final boolean full;

	/**
	 * @param full Whether the hinting tables (cvt, fpgm, prep) and the head record are copied too.
	 */
	public SubsetOptions(boolean full)
	{
		this.full = full;
	}

	/**
	 * Gets whether the hinting tables and the head record are copied too.
	 */
	public boolean isFull()
	{
		return full;
	}
}
