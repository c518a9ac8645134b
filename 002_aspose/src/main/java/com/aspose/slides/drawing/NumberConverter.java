package com.aspose.slides.drawing;

import com.aspose.slides.internal.util.BinaryUtils;

/**
 * Number conversions of the drawing layer under the names its callers use: to an integer by
 * rounding to the nearest one, halves to the even one (the rounding of
 * {@link BinaryUtils#toRoundedInt(double)}), and widening to double.
 */
public class NumberConverter
{
	/**
	 * The value rounded to the nearest integer, halves to the even one: 2.5 gives 2, 3.5 gives 4.
	 */
	public static int convert(double value)
	{
		return BinaryUtils.toRoundedInt(value);
	}

	/**
	 * The value rounded to the nearest integer, halves to the even one, as {@link #convert(double)}.
	 */
	public static int toInt(double value)
	{
		return BinaryUtils.toRoundedInt(value);
	}

	/**
	 * The value as a double.
	 */
	public static double toDouble(double value)
	{
		return value;
	}
}
