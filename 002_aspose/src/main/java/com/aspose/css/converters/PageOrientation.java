/*
 * Defines portrait and landscape as BitState instances whose numbers 0 and 1 are also exposed as
 * int constants, and registers the class when it loads.
 */
package com.aspose.css.converters;

public final class PageOrientation extends com.aspose.slides.ms.enums.BitState<PageOrientation>
{
	public final static int PORTRAIT_INDEX = 0;
	/**
	 * Represents "portrait".
	 **/
	public final static PageOrientation PORTRAIT = new PageOrientation(PORTRAIT_INDEX);
	public final static int LANDSCAPE_INDEX = 1;
	/**
	 * Represents "landscape".
	 **/
	public final static PageOrientation LANDSCAPE = new PageOrientation(LANDSCAPE_INDEX);

	static
	{
		register(PageOrientation.class);
	}

	public PageOrientation()
	{
	}

	protected PageOrientation(int value)
	{
		super(value);
	}
}
