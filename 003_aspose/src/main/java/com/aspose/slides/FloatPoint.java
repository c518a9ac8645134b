/*
 * A mutable two-component float point with public x and y. The static arithmetic and min/max
 * helpers build new instances and leave their operands unchanged, while swap and copyTo write in
 * place. Equality compares both components with ==, and clone, Clone and CloneTo all go through
 * copy and copyTo.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.CloneableValue;

class FloatPoint extends CloneableValue
{
	public float x;
	public float y;

	public static final FloatPoint ZERO = new FloatPoint(0,0);
	public static final FloatPoint ONE = new FloatPoint(1,1);

	public FloatPoint()
	{
	}

	public FloatPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringExtensions.format("X:{0}, Y:{1}", x, y);
	}

	/**
	 * Swaps the components in place, so (2, 5) becomes (5, 2).
	 */
	public final void swap()
	{
		float tmp = x;
		x = y;
		y = tmp;
	}

	public static FloatPoint add(FloatPoint a, FloatPoint b)
	{
		return new FloatPoint(a.x + b.x, a.y + b.y);
	}

	public static FloatPoint subtract(FloatPoint a, FloatPoint b)
	{
		return new FloatPoint(a.x - b.x, a.y - b.y);
	}

	public static FloatPoint divide(FloatPoint a, int b)
	{
		// The int divisor is promoted to float, so (3, 4) divided by 2 gives (1.5, 2); a divisor
		// of 0 follows float rules and yields infinities, or NaN for a zero component.
		return new FloatPoint(a.x / b, a.y / b);
	}

	public static FloatPoint multiply(FloatPoint a, float b)
	{
		return new FloatPoint(a.x * b, a.y * b);
	}

	public static FloatPoint negate(FloatPoint value)
	{
		return new FloatPoint(-value.x, -value.y);
	}

	public static boolean areEqual(FloatPoint a, FloatPoint b)
	{
		// Uses float ==, so a NaN component never compares equal and 0 equals -0.
		return a.x == b.x && a.y == b.y;
	}

	public static boolean areNotEqual(FloatPoint a, FloatPoint b)
	{
		return !areEqual(a, b);
	}

	public final PointD toFloatVector()
	{
		return new PointD(x, y);
	}

	public final FloatPoint scaleBy(float sx, float sy)
	{
		return new FloatPoint(x * sx, y * sy);
	}

	public static FloatPoint componentMin(FloatPoint a, FloatPoint b)
	{
		return new FloatPoint(com.aspose.slides.ms.System.IndexMath.min(a.x, b.x), com.aspose.slides.ms.System.IndexMath.min(a.y, b.y));
	}

	public static FloatPoint componentMax(FloatPoint a, FloatPoint b)
	{
		return new FloatPoint(com.aspose.slides.ms.System.IndexMath.max(a.x, b.x), com.aspose.slides.ms.System.IndexMath.max(a.y, b.y));
	}

	public final double getLength()
	{
		// Squares are summed in float before the square root, so (3, 4) gives 5.
		return com.aspose.slides.ms.System.IndexMath.sqrt(x * x + y * y);
	}

	public void copyTo(FloatPoint target)
	{
		target.x = x;
		target.y = y;
	}

	public FloatPoint copy()
	{
		FloatPoint clone = new FloatPoint();
		copyTo(clone);

		return clone;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean isEqualTo(FloatPoint other)
	{
		return other.x == x && other.y == y;
	}

	@Override
	public int hashCode()
	{
		return com.aspose.slides.internal.hashing.HashUtil.hash(x, y);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null and non-FloatPoint objects are unequal, and the same reference returns true before
		// any component is compared.
		if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof FloatPoint))
		{
			return false;
		}
		return isEqualTo((FloatPoint) obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((FloatPoint)target);
	}
}
