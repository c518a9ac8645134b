package com.aspose.slides.internal.fonts;

/**
 * A straight segment of a glyph outline, to an end point.
 */
public class LineTo extends PathItem
{
	private double x;
	private double y;

	public LineTo(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public void setX(double value)
	{
		x = value;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double value)
	{
		y = value;
	}
}
