package com.aspose.slides.markup;

import com.aspose.slides.ms.System.IndexMath;

/**
 * Two-dimensional vector of doubles (x, y), the difference of two {@link PointD} values. A value
 * type: the operations return new vectors and leave their operands unchanged.
 */
public class Point2D2
{
	private double x;

	private double y;

	public Point2D2()
	{
	}

	public Point2D2(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	/**
	 * Euclidean length: (3, 4) gives 5.
	 */
	public double getLength()
	{
		return IndexMath.sqrt(x * x + y * y);
	}

	/**
	 * Unit vector of the same direction; a zero vector gives a zero vector instead of NaN parts.
	 */
	public Point2D2 normalize()
	{
		double length = getLength();
		return length > 0 ? new Point2D2(x / length, y / length) : new Point2D2();
	}

	/**
	 * The vector turned by 90 degrees, of the same length: (1, 0) gives (0, 1).
	 */
	public Point2D2 getNormal()
	{
		return new Point2D2(-y, x);
	}

	/**
	 * The vector read as a point: its end when it starts at the origin.
	 */
	public Point2D2 toPoint()
	{
		return copy();
	}

	public static Point2D2 multiply(Point2D2 vector, double factor)
	{
		return new Point2D2(vector.x * factor, vector.y * factor);
	}

	public void copyTo(Point2D2 target)
	{
		target.x = x;
		target.y = y;
	}

	public Point2D2 copy()
	{
		return new Point2D2(x, y);
	}

	public Point2D2 copyPoint()
	{
		return copy();
	}
}
