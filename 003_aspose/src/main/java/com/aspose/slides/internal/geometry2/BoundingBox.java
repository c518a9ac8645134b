/*
 * An axis-independent box given by two corners (x1, y1) and (x2, y2), kept as a Struct value that
 * is copied through copy/copyTo. The corners are not required to be ordered, so width, height and
 * center work from absolute differences. The box can be rotated about a point, and it compares by
 * exact field equality.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

public class BoundingBox extends Struct
{
	private double x1;
	private double x2;
	private double y1;
	private double y2;

	public BoundingBox()
	{
	}

	public double getX1()
	{
		return this.x1;
	}

	public double getY1()
	{
		return this.y1;
	}

	public double getX2()
	{
		return this.x2;
	}

	public double getY2()
	{
		return this.y2;
	}

	public Point2D2 getTopLeft()
	{
		return new Point2D2(this.x1, this.y1);
	}

	public Point2D2 getBottomRight()
	{
		return new Point2D2(this.x2, this.y2);
	}

	public double getWidth()
	{
		// The abs makes the width positive even when x2 lies left of x1, as happens after rotate.
		return IndexMath.abs(this.x2 - this.x1);
	}

	public double getHeight()
	{
		return IndexMath.abs(this.y2 - this.y1);
	}

	/**
	 * The center is offset from corner 1 by half the absolute extent. For example, (0,0)-(4,2)
	 * gives (2,1).
	 */
	public Point2D2 getCenter()
	{
		return new Point2D2(this.x1 + IndexMath.abs(this.x2 - this.x1) / 
				(double) 2, this.y1 + IndexMath.abs(this.y2 - this.y1) / 
			(double) 2);
	}

	public BoundingBox(double x1, double y1, double x2, double y2)
	{
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
	}

	public BoundingBox(Point2D2 topLeft, Point2D2 bottomRight)
	{
		this(topLeft.getX(), topLeft.getY(), bottomRight.getX(), bottomRight.getY());
	}

	/**
	 * Both stored corners are rotated about center, not the four-corner hull. For example,
	 * rotating (0,0)-(2,2) by pi/2 about (1,1) gives corners (2,0) and (0,2), so x1 ends up
	 * greater than x2.
	 */
	public BoundingBox rotate(Point2D2 center, double angleInRad)
	{
		Vector2D p1Vector = Point2D2.subtract(this.getTopLeft(), center).copy();
		Vector2D p2Vector = Point2D2.subtract(this.getBottomRight(), center).copy();
		p1Vector = Point2D2.subtract(rotatePoint(this.getTopLeft(), center, angleInRad), center).copy();
		p2Vector = Point2D2.subtract(rotatePoint(this.getBottomRight(), center, angleInRad), center).copy();

		return new BoundingBox(Vector2D.addToPoint(center, p1Vector).copy(), Vector2D.addToPoint(center, p2Vector).copy());
	}

	/**
	 * This is the standard 2D rotation of the offset from center. A positive angle turns the +x
	 * axis toward +y.
	 */
	private static Point2D2 rotatePoint(Point2D2 point, Point2D2 center, double angleInRad)
	{
		double dx = point.getX() - center.getX();
		double dy = point.getY() - center.getY();
		double cos = Math.cos(angleInRad);
		double sin = Math.sin(angleInRad);
		return new Point2D2(center.getX() + dx * cos - dy * sin, center.getY() + dx * sin + dy * cos);
	}

	public void copyTo(BoundingBox another)
	{
		another.x1 = this.x1;
		another.x2 = this.x2;
		another.y1 = this.y1;
		another.y2 = this.y2;
	}

	public BoundingBox copy()
	{
		BoundingBox result = new BoundingBox();
		this.copyTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	/**
	 * The fields are compared with exact double equality, with no tolerance.
	 */
	private boolean isEqualTo(BoundingBox other)
	{
		return (other.x1 == this.x1) && (other.x2 == this.x2) && (other.y1 == this.y1) && (other.y2 == this.y2);
	}

	@Override
	public int hashCode()
	{
		return HashCodeHelper.combine(this.x1, this.x2, this.y1, this.y2);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null is never equal. The same reference is always equal. Other types are rejected before
		// the field comparison.
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof BoundingBox))
		{
			return false;
		}
		return this.isEqualTo((BoundingBox)obj);
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo(Object dest)
	{
		// A dest that is not a BoundingBox throws ClassCastException.
		this.copyTo((BoundingBox)dest);
	}
}
