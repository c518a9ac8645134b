/*
 * Holds a pair of double coordinates, with offset, add and subtract operations that return new
 * objects, and conversions to and from the float-based Point2. Copy, clone and CloneTo all run
 * through copyTo, which is the only method that writes coordinates into an existing instance.
 * Equality compares both coordinates exactly.
 */
package com.aspose.slides.markup;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.conversion.CloneableValue;

public class PointD extends CloneableValue
{
	private double coordX;

	private double coordY;

	public PointD()
	{
	}

	public double getCoordX()
	{
		return coordX;
	}

	public double getCoordY()
	{
		return coordY;
	}

	public PointD(double x, double y)
	{
		coordX = x;
		coordY = y;
	}

	/**
	 * Returns a new point and leaves this one unchanged; for example, (1, 2) offset by (3, -1)
	 * gives (4, 1).
	 */
	public PointD offset(double offsetX, double offsetY)
	{
		return new PointD(coordX + offsetX, coordY + offsetY);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("X = {0:0.#} Y = {1:0.#}", coordX, coordY);
	}

	public static Point2 toPointF(PointD point)
	{
		// The cast to float keeps about seven significant digits, so a coordinate of 123456789.0
		// becomes 123456792.
		return new Point2((float)point.coordX, (float)point.coordY);
	}

	public static PointD fromPointF(Point2 point)
	{
		return new PointD(point.getX(), point.getY());
	}

	public static Point2D2 subtract(PointD pt1, PointD pt2)
	{
		return new Point2D2(pt1.getCoordX() - pt2.getCoordX(), pt1.getCoordY() - pt2.getCoordY());
	}

	public static Point2D2 add(PointD pt1, PointD pt2)
	{
		return new Point2D2(pt1.getCoordX() + pt2.getCoordX(), pt1.getCoordY() + pt2.getCoordY());
	}

	public void copyTo(PointD target)
	{
		target.coordX = coordX;
		target.coordY = coordY;
	}

	public PointD copy()
	{
		PointD copy = new PointD();
		copyTo(copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean equalsPoint(PointD p)
	{
		// The comparison is exact. A coordinate holding NaN never matches, so such a point equals
		// only itself through the reference check, while 0.0 and -0.0 do compare equal.
		return p.coordX == coordX && p.coordY == coordY;
	}

	@Override
	public boolean equals(Object o)
	{
		if (TypeUtil.referenceEquals(null, o))
		{
			return false;
		}

		if (TypeUtil.referenceEquals(this, o))
		{
			return true;
		}

		if (!(o instanceof PointD))
		{
			return false;
		}

		return equalsPoint((PointD) o);
	}

	/**
	 * A null first argument throws NullPointerException, while a null second argument gives false.
	 */
	public static boolean areEqual(PointD a, PointD b)
	{
		return a.equals(b);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((PointD) target);
	}
}
