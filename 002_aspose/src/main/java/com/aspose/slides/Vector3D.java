/*
 * Holds three doubles, either given directly or parsed from a space-separated string using the
 * invariant culture.
 */
package com.aspose.slides;

class Vector3D
{
	private double first;
	private double second;
	private double third;
	public Vector3D(String value)
	{
		// Empty input leaves all three values at 0.0.
		if (!com.aspose.slides.ms.convert.StringHelper.isEmpty(value))
		{
			// Tokens are read by position with no length check, so the string needs at least three
			// tokens. For example, "1.5 0 2" gives 1.5, 0 and 2, and any tokens after the third
			// are unused.
			String[] values = com.aspose.slides.ms.convert.StringHelper.split(value, ' ');
			first = com.aspose.slides.ms.convert.ValueConverter.stringToDouble(values[0], com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture());
			second = com.aspose.slides.ms.convert.ValueConverter.stringToDouble(values[1], com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture());
			third = com.aspose.slides.ms.convert.ValueConverter.stringToDouble(values[2], com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture());
		}
	}
	public Vector3D(double first, double second, double third)
	{
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public final double getFirst()
	{
		return first;
	}

	public final double getSecond()
	{
		return second;
	}

	public final double getThird()
	{
		return third;
	}
}
