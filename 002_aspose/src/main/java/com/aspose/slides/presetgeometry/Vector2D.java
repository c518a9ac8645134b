/*
 * A 2D vector of doubles whose arithmetic helpers each return a new instance built through the
 * checking constructor, so any result with a NaN component throws ArgumentOutOfRangeException. A
 * length below 1e-06 counts as zero and makes angleTo, normalize and perpendicular throw
 * InvalidOperationException.
 */
package com.aspose.slides.presetgeometry;

public class Vector2D extends com.aspose.slides.internal.conversion.CloneableBase
{
	private double x;

	public double getX()
	{
		return this.x;
	}

	private double y;

	public double getY()
	{
		return this.y;
	}
	public double getLength()
	{
		return com.aspose.slides.ms.convert.MathHelper.sqrt(this.x * this.x + this.y * this.y);
	}

	public static Vector2D zero()
	{
		return new Vector2D(0d, 0d);
	}

	/**
	 * Skips the NaN checks and leaves both components at 0; copy depends on it before copyTo fills
	 * in the values.
	 */
	public Vector2D()
	{

	}


	public Vector2D(double dx, double dy)
	{
		// Only NaN is rejected and infinities pass, so dividing a nonzero component by 0 gives
		// infinity, while a 0 component divided by 0 becomes NaN and throws.
		if (com.aspose.slides.ms.convert.DoubleHelper.isNaN(dx))
		{
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("dx");
		}
		if(com.aspose.slides.ms.convert.DoubleHelper.isNaN( dy ))
		{
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("dy");
		}
		this.x = dx;
		this.y = dy;
	}
	public static Vector2D between(PathPoint2 first, PathPoint2 second)
	{
		return new Vector2D(second.getX() - first.getX(), second.getY() - first.getY());
	}

	public double angleTo(Vector2D w)
	{
		if (getLength() < 1e-06 || w.getLength() < 1e-06)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException();
		}
		// Rounds the cosine to three decimals before acos, which also keeps slight drift past -1
		// or 1 from reaching it; (1,0) against (1,1) gives 0.7071, which rounds to 0.707.
		return com.aspose.slides.ms.convert.MathHelper.acos(com.aspose.slides.ms.convert.MathHelper.round((this.x * w.x + this.y * w.y) / (this.getLength() * w.getLength()), 3));
	}

	public Vector2D normalize()
	{
		if (this.getLength() < 1e-06)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException();
		}
		return Vector2D.divide(this, this.getLength());
	}

	/**
	 * For (3,4) the unit vector is (0.6,0.8) and the result is (-0.8,0.6), a quarter turn that
	 * keeps length 1.
	 */
	public Vector2D perpendicular()
	{
		Vector2D unitV = this.normalize().copy();
		return new Vector2D(-unitV.y, unitV.x);
	}

	public static Vector2D add(Vector2D a, Vector2D b)
	{
		return new Vector2D(a.x + b.x, a.y + b.y);
	}
	public static Vector2D subtract(Vector2D a, Vector2D b)
	{
		return new Vector2D(a.x - b.x, a.y - b.y);
	}
	public static PathPoint2 addToPoint(PathPoint2 pt, Vector2D v)
	{
		return new PathPoint2(pt.getX() + v.x, pt.getY() + v.y);
	}
	public static PathPoint2 subtractFromPoint(PathPoint2 pt, Vector2D v)
	{
		return new PathPoint2(pt.getX() - v.x, pt.getY() - v.y);
	}
	public static Vector2D multiply(Vector2D v, double multiplier)
	{
		return new Vector2D(v.x * multiplier, v.y * multiplier);
	}
	public static Vector2D divide(Vector2D v, double divisor)
	{
		return new Vector2D(v.x / divisor, v.y / divisor);
	}
	public static Vector2D negate(Vector2D v)
	{
		return new Vector2D(-v.x, -v.y);
	}
	public static double dot(Vector2D a, Vector2D b)
	{
		return a.x * b.x + a.y * b.y;
	}
	/**
	 * This vector in single precision, as a point.
	 */
	public com.aspose.slides.ms.convert.drawing.Point2 toFloatVector()
	{
		// Casting to float drops precision, so a value such as 0.1 comes back slightly different
		// once it is widened again.
		return new com.aspose.slides.ms.convert.drawing.Point2((float) getX(), (float) getY());
	}

	public void copyTo(Vector2D dest)
	{
		dest.x = this.x;
		dest.y = this.y;
	}
	public Vector2D copy()
	{
		Vector2D newObj = new Vector2D();
		copyTo(newObj);
		return newObj;
	}
	@Override
	public Object clone()
	{
		return copy();
	}
	/**
	 * Uses exact == on both components with no tolerance, so values reached by different
	 * arithmetic may not compare equal.
	 */
	private boolean sameAs(Vector2D other)
	{
		return other.x == this.x && other.y == this.y;
	}
	@Override
	public boolean equals(Object rhs )
	{
		if(com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, rhs)) return false;
		if(com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, rhs)) return true;
		if(!(rhs instanceof Vector2D)) return false;
		return sameAs(((Vector2D)rhs));
	}
	public static boolean equal(Vector2D lhs, Vector2D rhs)
	{
		return lhs.equals(rhs);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object to) {
		this.copyTo((Vector2D)to);
	}
}
