/*
 * Holds an axis-aligned rectangle as four doubles, left, top, right and bottom, and gives it value
 * copies and exact-value equality. Nothing keeps the edges in order, so width and height take
 * absolute differences, while the corners and center keep the signed layout.
 */
package com.aspose.slides.presetgeometry;

public class Rectangle2 extends com.aspose.slides.internal.conversion.CloneableBase
{
	private double left;

	public double getLeft()
	{
		return this.left;
	}

	private double right;

	public double getTop()
	{
		return this.top;
	}

	public double getRight()
	{
		return this.right;
	}

	public double getBottom()
	{
		return this.bottom;
	}

	private double top;
	private double bottom;

	public Rectangle2()
	{
	
	}

	public PathPoint2 getTopLeft()
	{
		return new PathPoint2(this.left, this.top);
	}
	public PathPoint2 getBottomRight()
	{
		return new PathPoint2(this.right, this.bottom);
	}
	public double getWidth()
	{
		return com.aspose.slides.ms.convert.MathHelper.abs(this.right - this.left);
	}
	public double getHeight()
	{
		return com.aspose.slides.ms.convert.MathHelper.abs(this.bottom - this.top);
	}

	public PathPoint2 getCenter()
	{
		// Offsets left and top by half the signed extent towards right and bottom; left 2, right 10 gives x 6.
		return new PathPoint2(this.left + (this.right - this.left) / 2, this.top + (this.bottom - this.top) / 2);
	}

	public Rectangle2(double left, double top, double right, double bottom)
	{
		
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public Rectangle2(PathPoint2 start, PathPoint2 end)
	{
		this(start.getX(), start.getY(), end.getX(), end.getY());
	}
	/**
	 * Builds each new corner as point plus that corner's vectorBetween vector scaled by
	 * multiplier, so a multiplier of 0 collapses both corners onto point.
	 */
	public Rectangle2 inflateFromPoint(PathPoint2 point, double multiplier)
	{
		Vector2D fromTopLeft = PathPoint2.vectorBetween(getTopLeft(), point).copy();
		Vector2D fromBottomRight = PathPoint2.vectorBetween(getBottomRight(), point).copy();
		return new Rectangle2(Vector2D.addToPoint(point, Vector2D.multiply(fromTopLeft, multiplier)).copy(),
							  Vector2D.addToPoint(point, Vector2D.multiply(fromBottomRight, multiplier)).copy());
	}
	/**
	 * Overwrites every edge of dest in place; copy, clone, Clone and CloneTo all reuse it, and
	 * CloneTo throws ClassCastException for any object that is not a Rectangle2.
	 */
	public void copyTo(Rectangle2 dest)
	{
		dest.left = this.left;
		dest.right = this.right;
		dest.top = this.top;
		dest.bottom = this.bottom;
	}
	public Rectangle2 copy()
	{
		Rectangle2 newObj = new Rectangle2();
		copyTo(newObj);
		return newObj;
	}
	@Override
	public Object clone()
	{
		return copy();
	}
	private boolean sameAs(Rectangle2 other)
	{
		return other.left == this.left && other.right == this.right && other.top == this.top && other.bottom == this.bottom;
	}
	/**
	 * Compares all four edges with ==, so 0.0 matches -0.0, an edge that is NaN never matches, and
	 * two rectangles with left and right swapped differ even though their widths are equal.
	 */
	@Override
	public boolean equals(Object rhs )
	{
		if(com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, rhs)) return false;
		if(com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, rhs)) return true;
		if(!(rhs instanceof Rectangle2)) return false;
		return sameAs(((Rectangle2)rhs));
	}
	/**
	 * Calls equals on lhs, so a null lhs throws NullPointerException, while a null rhs gives
	 * false.
	 */
	public static boolean equal(Rectangle2 lhs, Rectangle2 rhs)
	{
		return lhs.equals(rhs);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object to) {
		this.copyTo((Rectangle2)to);
	}
}
