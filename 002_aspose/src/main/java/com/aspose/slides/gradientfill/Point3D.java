package com.aspose.slides.gradientfill;

import com.aspose.slides.internal.conversion.StructBase;

/**
 * A point or vector in three dimensions with single-precision coordinates, a value type whose
 * fields the polygon code reads and sets directly.
 */
public class Point3D extends StructBase<Point3D>
{
	public float x;
	public float y;
	public float z;

	public Point3D()
	{
	}

	public Point3D(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The vector from b to a (a - b).
	 */
	public static Point3D subtract(Point3D a, Point3D b)
	{
		return new Point3D(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	/**
	 * The cross product a x b, the vector normal to both.
	 */
	public static Point3D cross(Point3D a, Point3D b)
	{
		return new Point3D(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}

	/**
	 * Scales this vector in place to length 1; a zero vector is left as it is.
	 */
	public void normalize()
	{
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		if (length != 0)
		{
			x /= length;
			y /= length;
			z /= length;
		}
	}
}
