/*
 * Mutable value holder for a box's extent, baseline and ascent, with struct-style copying and
 * field-wise equality so it can be passed and compared by value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.System.ObjectEquality;

class BoxMetrics extends Struct
{
	public float extent;
	public float baseline;
	public float ascent;

	public BoxMetrics()
	{
	}

	/**
	 * Overwrites all three fields of target, so target must be non-null.
	 */
	public void copyTo(BoxMetrics target)
	{
		target.extent = extent;
		target.baseline = baseline;
		target.ascent = ascent;
	}

	public BoxMetrics copy()
	{
		BoxMetrics cloned = new BoxMetrics();
		copyTo(cloned);
		return cloned;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean sameAs(BoxMetrics obj)
	{
		// Uses float ==, so a NaN field makes two separate instances unequal, while 0.0 and -0.0
		// compare equal.
		return obj.extent == extent && obj.baseline == baseline && obj.ascent == ascent;
	}

	@Override
	public int hashCode()
	{
		return HashCodes.combine(extent, baseline, ascent);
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

		if (!(obj instanceof BoxMetrics))
		{
			return false;
		}

		return sameAs(((BoxMetrics) (obj)));
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object arg)
	{
		// arg must be a BoxMetrics, or the cast throws ClassCastException.
		copyTo((BoxMetrics) arg);
	}
}
