/*
 * Holds one horizontal metric pair, an unsigned advance width and a signed left side bearing, read
 * and written as 4 big-endian bytes. copy, clone and Clone each return a new instance with both
 * fields copied, and equality compares both fields by value.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.drawing.BigEndianReader;
import com.aspose.opentype.ByteWriter;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Struct;

/** horizontal metrics
 */
public class HorizontalMetric extends Struct
{
	public int advanceWidth;
	public short leftSideBearing;

	public HorizontalMetric()
	{
	}

	public HorizontalMetric(int advanceWidth, short leftSideBearing)
	{
		this.advanceWidth = advanceWidth;
		this.leftSideBearing = leftSideBearing;
	}

	public HorizontalMetric(BigEndianReader reader)
	{
		advanceWidth = reader.readUInt16();
		leftSideBearing = reader.readInt16();
	}

	public void writeTo(ByteWriter writer)
	{
		// The mask writes only the low 16 bits of advanceWidth.
		writer.writeUInt16(advanceWidth & 0xffff);
		writer.writeUInt16(leftSideBearing);
	}

	public void copyTo(HorizontalMetric dest)
	{
		dest.advanceWidth = advanceWidth;
		dest.leftSideBearing = leftSideBearing;
	}

	public HorizontalMetric copy()
	{
		HorizontalMetric dest = new HorizontalMetric();
		copyTo(dest);
		return dest;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean isEqualTo(HorizontalMetric other)
	{
		return
			other.advanceWidth == this.advanceWidth &&
				other.leftSideBearing == this.leftSideBearing;
	}

	@Override
	public boolean equals(Object obj)
	{
		// With assertions enabled, a null argument fails here; otherwise the next check returns
		// false for it.
		assert (obj) != null;

		if (TypeUtil.referenceEquals(null, obj))
		{
			return false;
		}

		if (TypeUtil.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof HorizontalMetric))
		{
			return false;
		}

		return isEqualTo((HorizontalMetric)((obj instanceof HorizontalMetric) ? obj : null));
	}

	public static boolean areEqual(HorizontalMetric left, HorizontalMetric right)
	{
		// left must be non-null, since its equals method is called.
		return left.equals(right);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// target must be a HorizontalMetric, or the cast throws ClassCastException.
		copyTo((HorizontalMetric)target);
	}
}
