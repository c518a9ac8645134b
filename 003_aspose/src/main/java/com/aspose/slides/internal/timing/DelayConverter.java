package com.aspose.slides.internal.timing;

/**
 * Converts frame delays between milliseconds and the hundredths of a second that an animated GIF
 * stores.
 */
public final class DelayConverter
{
	private DelayConverter()
	{
	}

	/**
	 * The delay in hundredths of a second nearest to the given milliseconds (45 ms gives 5).
	 */
	public static int fromMilliseconds(int milliseconds)
	{
		return (int) Math.round(milliseconds / 10.0);
	}

	/**
	 * The delay in milliseconds of the given hundredths of a second.
	 */
	public static int toMilliseconds(int hundredths)
	{
		return hundredths * 10;
	}
}
