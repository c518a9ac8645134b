package com.aspose.slides;

import com.aspose.slides.internal.conversion.CloneableValue;

/**
 * A rectangle held as a corner (corner1) and a size (corner2), both as float points; fill and
 * crop transforms keep them as fractions of the rectangle they apply to. A mutable value type:
 * callers copy it where they need value semantics.
 */
class RectangleF2 extends CloneableValue
{
	public FloatPoint corner1 = new FloatPoint();
	public FloatPoint corner2 = new FloatPoint();

	public RectangleF2()
	{
	}

	public RectangleF2(FloatPoint corner1, FloatPoint corner2)
	{
		this.corner1 = corner1;
		this.corner2 = corner2;
	}

	public RectangleF2(float x, float y, float width, float height)
	{
		this.corner1 = new FloatPoint(x, y);
		this.corner2 = new FloatPoint(width, height);
	}

	/**
	 * The opposite corner: corner1 moved by the size.
	 */
	public final FloatPoint getCombined()
	{
		return FloatPoint.add(corner1, corner2);
	}

	/**
	 * Copies both points of this rectangle into target; the receiver is the source.
	 */
	public final void copyFrom(RectangleF2 target)
	{
		corner1.copyTo(target.corner1);
		corner2.copyTo(target.corner2);
	}

	/**
	 * Copies both points of this rectangle into target.
	 */
	public final void copyTo(RectangleF2 target)
	{
		corner1.copyTo(target.corner1);
		corner2.copyTo(target.corner2);
	}

	/**
	 * The overlap of a and b (corner and size), or an all-zero rectangle when they do not
	 * overlap. For example, (0,0 10x10) and (5,5 10x10) give (5,5 5x5).
	 */
	public static RectangleF2 intersect(RectangleF2 a, RectangleF2 b)
	{
		float left = Math.max(a.corner1.x, b.corner1.x);
		float top = Math.max(a.corner1.y, b.corner1.y);
		float right = Math.min(a.corner1.x + a.corner2.x, b.corner1.x + b.corner2.x);
		float bottom = Math.min(a.corner1.y + a.corner2.y, b.corner1.y + b.corner2.y);
		if (right >= left && bottom >= top)
		{
			return new RectangleF2(left, top, right - left, bottom - top);
		}
		return new RectangleF2(0, 0, 0, 0);
	}

	/**
	 * The smallest rectangle (corner and size) that holds both a and b.
	 */
	public static RectangleF2 union(RectangleF2 a, RectangleF2 b)
	{
		float left = Math.min(a.corner1.x, b.corner1.x);
		float top = Math.min(a.corner1.y, b.corner1.y);
		float right = Math.max(a.corner1.x + a.corner2.x, b.corner1.x + b.corner2.x);
		float bottom = Math.max(a.corner1.y + a.corner2.y, b.corner1.y + b.corner2.y);
		return new RectangleF2(left, top, right - left, bottom - top);
	}

	public RectangleF2 copy()
	{
		return new RectangleF2(corner1.copy(), corner2.copy());
	}

	/**
	 * Exact comparison of both points, with no tolerance.
	 */
	public static boolean areEqual(RectangleF2 a, RectangleF2 b)
	{
		return FloatPoint.areEqual(a.corner1, b.corner1) && FloatPoint.areEqual(a.corner2, b.corner2);
	}

	public static boolean areNotEqual(RectangleF2 a, RectangleF2 b)
	{
		return !areEqual(a, b);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RectangleF2 && areEqual(this, (RectangleF2) obj);
	}

	@Override
	public int hashCode()
	{
		return corner1.hashCode() * 31 + corner2.hashCode();
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyFrom((RectangleF2) target);
	}
}
