package com.aspose.slides.internal.fontcache2;

/**
 * One vertical coordinate of a glyph outline: the height of one of its points above the
 * baseline, in design units.
 */
public class Coordinate
{
	private final int value;

	public Coordinate(int value)
	{
		this.value = value;
	}

	/**
	 * The height of the point, in design units.
	 */
	public final int getValue()
	{
		return value;
	}
}
