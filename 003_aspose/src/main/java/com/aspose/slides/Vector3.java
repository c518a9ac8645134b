/*
 * Mutable value type of three float components with copy semantics. copy, clone and Clone each
 * return a new instance, and CloneTo fills an existing one, all by assigning each component.
 * equals compares the components with float ==.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.internal.conversion.ValueType;
import com.aspose.slides.ms.convert.TypeUtil;

class Vector3 extends ValueType
{
	public float x;
	public float y;
	public float z;

	public Vector3()
	{
	}

	public void copyTo(Vector3 dst)
	{
		dst.x = this.x;
		dst.y = this.y;
		dst.z = this.z;
	}

	public Vector3 copy()
	{
		Vector3 dst = new Vector3();
		copyTo(dst);
		return dst;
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

	/**
	 Clones the object to target object.
	 @param target The target object as a <see cref="Vector3"/>.
	*/
	@Override
	public void CloneTo(Object target)
	{
		// Throws ClassCastException when target is not a Vector3.
		copyTo((Vector3)target);
	}

	private boolean sameValues(Vector3 other)
	{
		return other.x == this.x && other.y == this.y && other.z == this.z;
	}

	@Override
	public int hashCode()
	{
		return HashCodes.combine(x, y, z);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (TypeUtil.referenceEquals(null, obj))
		{
			return false;
		}
		if (TypeUtil.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof Vector3 other))
		{
			return false;
		}

		// Because float == is used, a NaN component makes two distinct instances unequal, while
		// 0.0 and -0.0 compare equal.
		return sameValues(other);
	}
}
