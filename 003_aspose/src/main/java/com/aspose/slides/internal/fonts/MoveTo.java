package com.aspose.slides.internal.fonts;

/**
 * Starts a new contour of a glyph outline at a point.
 */
public class MoveTo extends PathItem
{
	private double x;
	private double y;

	public MoveTo(double x, double y)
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
