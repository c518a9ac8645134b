/*
 * Holds a pair of doubles, either given directly or parsed from a space-separated string whose
 * first two tokens become the first and second values.
 */
package com.aspose.slides;

class Coordinate2D
{
	private double first;
	private double second;
	public Coordinate2D(String value)
	{
		// An empty value skips parsing and leaves both values at 0.0.
		if (com.aspose.slides.ms.convert.StringHelper.isEmpty(value) == false)
		{
			String[] coordinates = com.aspose.slides.ms.convert.StringHelper.split(value, ' ');
			if (coordinates.length < 2)
			{
				// Fewer than two tokens throws; tokens after the second are never read.
				throw new com.aspose.slides.ms.convert.ImageOutputException();
			}
			first = OdpHelpers.parseDouble(coordinates[0]);
			second = com.aspose.slides.ms.System.FloatUtil.parseWithProvider(coordinates[1], com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture());
		}
	}
	public Coordinate2D(double first, double second)
	{
		this.first = first;
		this.second = second;
	}

	public final double getFirst()
	{
		return first;
	}

	public final double getSecond()
	{
		return second;
	}
}
