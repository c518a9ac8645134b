package com.aspose.slides.internal.fonts;

/**
 * A cubic Bezier segment of a glyph outline: two control points (x1, y1) and (x2, y2), then the
 * end point (x3, y3).
 */
public class CurveItem extends PathItem
{
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	public double getX1()
	{
		return x1;
	}

	public void setX1(double value)
	{
		x1 = value;
	}

	public double getY1()
	{
		return y1;
	}

	public void setY1(double value)
	{
		y1 = value;
	}

	public double getX2()
	{
		return x2;
	}

	public void setX2(double value)
	{
		x2 = value;
	}

	public double getY2()
	{
		return y2;
	}

	public void setY2(double value)
	{
		y2 = value;
	}

	public double getX3()
	{
		return x3;
	}

	public void setX3(double value)
	{
		x3 = value;
	}

	public double getY3()
	{
		return y3;
	}

	public void setY3(double value)
	{
		y3 = value;
	}
}
