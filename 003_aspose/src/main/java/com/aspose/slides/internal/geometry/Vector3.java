/*
 * A mutable three-component float vector with value semantics. Its static arithmetic helpers,
 * normalized and getUp each return a new instance. copyTo, copy and both clone forms duplicate the
 * components into another object. Equality and hashing depend on the three components, not on
 * identity.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

public class Vector3 extends com.aspose.slides.internal.conversion.StructBase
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

	public Vector3()
	{
	}

	public Vector3(float value)
	{
		setX(value);
		setY(value);
		setZ(value);
	}

	public Vector3(float x, float y, float z)
	{
		setX(x);
		setY(y);
		setZ(z);
	}

	public final float length()
	{
		// Euclidean length: (3, 0, 4) gives sqrt(9 + 0 + 16) = 5.
		return IndexMath.sqrt(getX() * getX() + getY() * getY() + getZ() * getZ());
	}

	/// <summary>Axis Y</summary>
	public static Vector3 getUp()
	{
		return new Vector3(0f, 1f, 0f);
	}


	/**
	 * Divides each component by the length, so (3, 0, 4) becomes (0.6, 0, 0.8). When the length is
	 * zero or NaN, the test fails and the result is (0, 0, 0) with no division.
	 */
	public final Vector3 normalized()
	{
		float lenght = IndexMath.sqrt(getX() * getX() + getY() * getY() + getZ() * getZ());
		if (lenght > 0)
		{
			return new Vector3(getX() / lenght, getY() / lenght, getZ() / lenght);
		}
		else
		{
			return new Vector3(0f);
		}
	}

	public static Vector3 negate(Vector3 one)
	{
		return new Vector3(-one.getX(), -one.getY(), -one.getZ());
	}

	public static Vector3 add(Vector3 one, Vector3 two)
	{
		return new Vector3(one.getX() + two.getX(), one.getY() + two.getY(), one.getZ() + two.getZ());
	}

	public static Vector3 subtract(Vector3 one, Vector3 two)
	{
		return new Vector3(one.getX() - two.getX(), one.getY() - two.getY(), one.getZ() - two.getZ());
	}

	public static Vector3 multiply(Vector3 one, float two)
	{
		return new Vector3(one.getX() * two, one.getY() * two, one.getZ() * two);
	}

	public static Vector3 multiply(float one, Vector3 two)
	{
		return new Vector3(two.getX() * one, two.getY() * one, two.getZ() * one);
	}

	public static float dot(Vector3 left, Vector3 right)
	{
		return left.getX() * right.getX() + left.getY() * right.getY() + left.getZ() * right.getZ();
	}

	public static Vector3 cross(Vector3 left, Vector3 right)
	{
		// Worked case: cross((1,0,0), (0,1,0)) = (0*0 - 0*1, 0*0 - 1*0, 1*1 - 0*0) = (0, 0, 1).
		return new Vector3(left.getY() * right.getZ() - left.getZ() * right.getY(), left.getZ() * right.getX() - left.getX() * right.getZ(), left.getX() * right.getY() - left.getY() * right.getX());
	}

	/**
	 * Writes the fields straight into an existing, non-null target without allocating, which is
	 * how Mesh fills the corners of its reused triangle.
	 */
	public void copyTo(Vector3 instance)
	{
		instance.x = x;
		instance.y = y;
		instance.z = z;
	}

	public Vector3 copy()
	{
		Vector3 instance = new Vector3();
		copyTo(instance);
		return instance;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean canEqual(Vector3 instance)
	{
		// Uses exact float ==, so -0f matches 0f, while a NaN component matches nothing; only the
		// reference check in equals makes such a vector equal to itself.
		return x == instance.x && y == instance.y && z == instance.z;
	}


	@Override
	public int hashCode()
	{
		return com.aspose.slides.internal.hashing.HashCodes.combine(x, y, z);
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
		if (!(obj instanceof Vector3))
		{
			return false;
		}
		return canEqual((Vector3) obj);
	}

	/**
	 * Clone and CloneTo route to copy and copyTo, so every cloning path yields the same
	 * component-wise duplicate.
	 */
	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object arg0)
	{
		copyTo((Vector3) arg0);
	}
}
