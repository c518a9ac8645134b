package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCombiner;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * Value-type box. Equality and the hash both use width and transform.
 */
class LayoutBox extends StructBase
{
	public float width;
	public FloatBox transform;
	public LayoutBox()
	{
		transform = new FloatBox();
	}

	/**
	 * Copies this box into dest. dest.transform must be non-null.
	 */
	public void copyFrom(LayoutBox dest)
	{
		dest.width = width;
		transform.copyTo(dest.transform);
	}

	public LayoutBox copy()
	{
		LayoutBox dst = new LayoutBox();
		copyFrom(dst);
		return dst;
	}
	@Override
	public Object clone()
	{
		return copy();
	}
	private boolean isEqualTo(LayoutBox other)
	{
		// width is compared with ==, so a NaN width equals only the same reference, which equals()
		// accepts before reaching this check.
		return other.width == width && ObjectEquality.areEqual(other.transform, transform);
	}

	@Override
	public int hashCode()
	{
		return HashCombiner.combine(width, transform);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj)) return false;
		if (ObjectEquality.referenceEquals(this, obj)) return true;
		if (!(obj instanceof LayoutBox)) return false;
		return isEqualTo((LayoutBox)obj);
	}
	@Override
	public Object Clone()
	{
		return copy();
	}
	@Override
	public void CloneTo(Object dst)
	{
		copyFrom((LayoutBox)dst);
	}
}
