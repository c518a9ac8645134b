/*
 * A mutable four-component float vector whose static helpers combine operands component by
 * component into new instances. The overloads taking a Vector3 act on x, y and z only and pass w
 * through unchanged. Copying, cloning and equality follow the same per-field pattern as Vector3,
 * over four fields.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.ObjectEquality;

public class Vector4 extends com.aspose.slides.ms.lang.Struct
{

	private float x;

	public final float getX()
	{
		return x;
	}

	public final void setX(float value)
	{
		x = value;
	}

	private float y;

	public final float getY()
	{
		return y;
	}

	public final void setY(float value)
	{
		y = value;
	}

	private float z;

	public final float getZ()
	{
		return z;
	}

	public final void setZ(float value)
	{
		z = value;
	}

	private float w;

	public final float getW()
	{
		return w;
	}

	public final void setW(float value)
	{
		w = value;
	}

	public Vector4()
	{
	}

	public Vector4(float x, float y, float z, float w)
	{
		setX(x);
		setY(y);
		setZ(z);
		setW(w);
	}

	/**
	 * Simply drops w; no division by w takes place.
	 */
	public final Vector3 toVector3() {
		return new Vector3(getX(), getY(), getZ());
	}

	public static Vector4 add(Vector4 one, Vector4 two)
	{
		return new Vector4(one.getX() + two.getX(), one.getY() + two.getY(), one.getZ() + two.getZ(), one.getW() + two.getW());
	}

	/**
	 * Adds to x, y and z only: (1, 2, 3, 1) plus (1, 1, 1) gives (2, 3, 4, 1).
	 */
	public static Vector4 add(Vector4 one, Vector3 two) {
		return new Vector4(one.getX() + two.getX(), one.getY() + two.getY(), one.getZ() + two.getZ(), one.getW());
	}

	public static Vector4 subtract(Vector4 one, Vector4 two)
	{
		return new Vector4(one.getX() - two.getX(), one.getY() - two.getY(), one.getZ() - two.getZ(), one.getW() - two.getW());
	}

	public static Vector4 multiply(Vector4 one, float two)
	{
		return new Vector4(one.getX() * two, one.getY() * two, one.getZ() * two, one.getW() * two);
	}

	/**
	 * Scales each of x, y and z by the matching Vector3 component and keeps w: (2, 2, 2, 1) times
	 * (1, 2, 3) gives (2, 4, 6, 1).
	 */
	public static Vector4 multiply(Vector4 one, Vector3 two) {
		return new Vector4(one.getX() * two.getX(), one.getY() * two.getY(), one.getZ() * two.getZ(), one.getW());
	}

	/**
	 * Divides w as well; a zero divisor follows float rules and yields infinities or NaN instead
	 * of throwing.
	 */
	public static Vector4 divide(Vector4 one, float other)
	{
		return new Vector4(one.getX() / other, one.getY() / other, one.getZ() / other, one.getW() / other);
	}

	/**
	 * Overwrites all four fields of an existing target, which must be non-null.
	 */
	public void copyTo(Vector4 instance)
	{
		instance.w = w;
		instance.x = x;
		instance.y = y;
		instance.z = z;
	}

	public Vector4 copy()
	{
		Vector4 instance = new Vector4();

		copyTo(instance);
		return instance;

	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean canEqual(Vector4 instance)
	{
		// Exact float comparison: -0f matches 0f, but any NaN component makes the vectors unequal.
		return x == instance.x && y == instance.y && z == instance.z && w == instance.w;
	}


	@Override
	public int hashCode()
	{
		return com.aspose.slides.internal.hashing.HashCodes.combine(x, y, z, w);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof Vector4))
		{
			return false;
		}
		return canEqual((Vector4) obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object arg0)
	{
		copyTo((Vector4) arg0);
	}
}
