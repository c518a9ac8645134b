package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.conversion.ValueTypeBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Class encapsulates X and Y integer coordinates of 2D point.
 * 
 */
public class Point extends ValueTypeBase
{
	/** Represents a point at (0,0) */
	public static final Point zero = new Point(0, 0);

	/** Represents a point at (1,1) */
	public static final Point one = new Point(1, 1);

	/** The x-coordinate of the point */
	public int x;

	/** The y-coordinate of the point */
	public int y;

	/**
	 * Creates an instance of point located at (0, 0)
	 */
	public Point()
	{
	}

	/**
	 * Creates an instance of {@link Point} class and initializes its {@link #x} and {@link #y} fields
	 * 
	 * @param x
	 *            The <b>X</b> value
	 * @param y
	 *            The <b>Y</b> value
	 */
	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns a human-readable string that represents this point
	 * 
	 * @return Human-readable string representing this <c>Point</c>
	 */
	@Override
	public String toString()
	{
		return StringExtensions.format("X:{0}, Y:{1}", x, y);
	}


	/**
	 * Adds two points by its respective co-ordinates
	 * 
	 * @param left
	 *            The first point to add
	 * @param right
	 *            The second point to add
	 * @return The point being result of adding <paramref name="left"/> to <paramref name="right"/> points
	 */
	public static Point add(final Point left, final Point right)
	{
		return new Point(left.x + right.x, left.y + right.y);
	}

	/**
	 * Subtracts <paramref name="right"/> point from <paramref name="left"/> point by it's corresponding elements
	 * 
	 * @param left
	 *            The point to subtract from
	 * @param right
	 *            The point being subtracted
	 * @return The point being result of subtracting <paramref name="right"/> from <paramref name="left"/> point
	 */
	public static Point subtract(final Point left, final Point right)
	{
		return new Point(left.x - right.x, left.y - right.y);
	}


	/**
	 * Finds minimum values of points by their respective co-ordinates
	 * 
	 * @param left
	 *            The first point for finding minimum characteristics
	 * @param right
	 *            The second point for finding minimum characteristics
	 * @return The point that represents minimum characteristics of <paramref name="left"/> and <paramref name="right"/> points
	 */
	public static Point min(final Point left, final Point right)
	{
		return new Point(IndexMath.min(left.x, right.x), IndexMath.min(left.y, right.y));
	}

	/**
	 * Finds maximum values of points by their respective co-ordinates
	 * 
	 * @param left
	 *            The first point for finding maximum characteristics
	 * @param right
	 *            The second point for finding maximum characteristics
	 * @return The point that represents maximum characteristics of <paramref name="left"/> and <paramref name="right"/> points
	 */
	public static Point max(final Point left, final Point right)
	{
		return new Point(IndexMath.max(left.x, right.x), IndexMath.max(left.y, right.y));
	}


	/**
	 * Checks that given value,  described by another {@link Point}, fits in given bounds,  described by
	 * other two {@link Point}.
	 * 
	 * @param value
	 *            The value to check
	 * @param min
	 *            The minimum boundary
	 * @param max
	 *            The maximum boundary
	 * @return The point represents correction of specified <paramref name="value"/> to fit in given bounding by <paramref name="min"/> and <paramref name="max"/> 
	 */
	public static Point clamp(final Point value, final Point min, final Point max)
	{
		// Each axis is clamped on its own: value (5,-3) between (0,0) and (4,4) gives (4,0). If
		// min exceeds max on an axis, max wins.
		return min(max(value.copy(), min.copy()).copy(), max.copy());
	}

	/**
	 * Copies the contents of this point into another instance
	 * 
	 * @param target
	 *            Destination structure for content copying
	 */
	public void copyTo(final Point target)
	{
		target.x = this.x;
		target.y = this.y;
	}

	/** Virtual clone method */
	public Point copy()
	{
		// Returns a new instance, so later changes to the copy do not reach this point.
		final Point clone = new Point();
		copyTo(clone);
		return clone;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * Equality compares only x and y; equals takes other Point subclasses too, because it tests
	 * with instanceof.
	 */
	private boolean sameCoordinates(final Point other)
	{
		return
			other.x == this.x &&
			other.y == this.y;
	}

	/**
	 * Determines whether the specified object  is equal to the current object
	 * 
	 * @param obj
	 *            The object to compare with the current object
	 * @return Result of comparison
	 */
	@Override
	public boolean equals(Object obj) {
		if (ObjectEquality.referenceEquals(null, obj)) return false;
		if (ObjectEquality.referenceEquals(this, obj)) return true;
		// Subclasses of Point with equal coordinates compare equal, since instanceof is used here.
		if (!(obj instanceof Point)) return false;
		return sameCoordinates((Point)obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// The target must be a Point; anything else throws ClassCastException.
		copyTo((Point)target);
	}
}
