/*
 * Holds three doubles, either given directly or parsed from text. Parsing strips every bracket,
 * splits on spaces and reads the first three tokens.
 */
package com.aspose.slides;

class Point3D
{
//------------------------------------------------------------------------------
//'' Parses points of this format "(x y z)".
//------------------------------------------------------------------------------
	private double first;
	private double second;
	private double third;
	public Point3D(String value)
	{
		if (com.aspose.slides.ms.convert.StringHelper.isEmpty(value))
		{
			// Empty input is rejected here. Input made only of brackets, such as "()", passes this
			// check and leaves all three values at 0.0.
			throw new com.aspose.slides.exceptions.ArgumentNullException("value");
		}

		// Removing all brackets from the string.
		String point = com.aspose.slides.ms.convert.StringHelper.replace(com.aspose.slides.ms.convert.StringHelper.replace(value, "(", ""), ")", "");
		if (!"".equals(point))
		{
			String[] coordinates = com.aspose.slides.ms.convert.StringHelper.split(point, ' ');
			if (coordinates.length < 3)
			{
				// With fewer than three tokens, for example "(1 2)", the constructor returns
				// early, so all three coordinates stay 0.0 instead of failing.
				return;
			}

			// Parsing string coordinates values for the point.
			first = OdpHelpers.parseDouble(coordinates[0]);
			second = OdpHelpers.parseDouble(coordinates[1]);
			third = OdpHelpers.parseDouble(coordinates[2]);
		}
	}
	public Point3D(double first, double second, double third)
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
