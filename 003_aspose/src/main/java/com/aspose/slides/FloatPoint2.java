/*
 * Holds a pair of float offsets as a mutable value. Copies are made field by field and clones are
 * fresh copies. Equality compares both floats with ==, so two distinct instances with the same
 * offsets are equal, and hashing combines the same two fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.System.ObjectEquality;

class FloatPoint2 extends StructBase
{
	public float horizontalOffset;
	public float verticalOffset;

	public FloatPoint2()
	{
	}

	/**
	 * Overwrites both fields of dst, which must not be null.
	 */
	public void copyTo(FloatPoint2 dst)
	{
		dst.horizontalOffset = horizontalOffset;
		dst.verticalOffset = verticalOffset;
	}

	public FloatPoint2 duplicate()
	{
		final FloatPoint2 instance = new FloatPoint2();
		copyTo(instance);
		return instance;
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

	private boolean equalsValues(FloatPoint2 other)
	{
		return other.horizontalOffset == horizontalOffset && other.verticalOffset == verticalOffset;
	}

	@Override
	public int hashCode()
	{
		return com.aspose.slides.internal.hashing.HashCombiner.combine(horizontalOffset, verticalOffset);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null compares unequal before the type test runs.
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof FloatPoint2))
		{
			return false;
		}

		return equalsValues((FloatPoint2)obj);
	}

	@Override
	public Object Clone()
	{
		return duplicate();
	}

	@Override
	public void CloneTo(Object target)
	{
		// The target is cast, so an argument that is not a FloatPoint2 throws ClassCastException.
		copyTo((FloatPoint2)target);
	}
}
