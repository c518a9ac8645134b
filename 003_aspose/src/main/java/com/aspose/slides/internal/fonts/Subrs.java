package com.aspose.slides.internal.fonts;

/**
 * The Subrs array of a Type 1 font's Private dictionary, by subroutine number (a slot the font
 * leaves empty is null).
 */
public class Subrs
{
	public Subr[] items = new Subr[0];

	/**
	 * Gets the subroutines by number.
	 */
	public final Subr[] getData()
	{
		return items;
	}

	/**
	 * Gets the charstring bytes of a subroutine, or null when there is no such subroutine.
	 */
	public final byte[] get(int number)
	{
		return number >= 0 && number < items.length && items[number] != null ? items[number].getData() : null;
	}
}
