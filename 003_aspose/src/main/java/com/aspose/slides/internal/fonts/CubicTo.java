package com.aspose.slides.internal.fonts;

/**
 * A segment of a glyph outline that ends at a point; outlines, bounds and transforms treat it by its end point only.
 */
public class CubicTo extends PathItem
{
	private double x;
	private double y;

	public CubicTo(double x, double y)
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
