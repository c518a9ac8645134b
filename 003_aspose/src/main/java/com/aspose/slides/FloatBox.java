package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Value-type vertical extent of a math layout box, measured from its baseline: offset is the
 * height above the baseline and length the depth below it; originalOffset and originalLength are
 * the same for the ink of the glyphs. Equality and the hash go by the four fields.
 */
class FloatBox extends StructBase<FloatBox>
{
	public float offset;
	public float length;
	public float originalOffset;
	public float originalLength;

	public FloatBox()
	{
	}

	/**
	 * A box whose ink fills it exactly.
	 */
	public FloatBox(float offset, float length)
	{
		this.offset = offset;
		this.length = length;
		this.originalOffset = offset;
		this.originalLength = length;
	}

	/**
	 * The full height, top to bottom.
	 */
	public float getEnd()
	{
		return offset + length;
	}

	/**
	 * The box holding both boxes, their baselines aligned.
	 */
	public static FloatBox union(FloatBox first, FloatBox second)
	{
		FloatBox result = new FloatBox();
		result.offset = IndexMath.max(first.offset, second.offset);
		result.length = IndexMath.max(first.length, second.length);
		result.originalOffset = IndexMath.max(first.originalOffset, second.originalOffset);
		result.originalLength = IndexMath.max(first.originalLength, second.originalLength);
		return result;
	}

	/**
	 * Grows the box (top at 0) to take in a part of the given height whose top is at y. When the
	 * part sticks out above the box, overlap receives how far, and the box's baseline moves down
	 * by as much; otherwise overlap receives 0.
	 */
	public static FloatBox adjust(FloatBox box, float height, float y, float[] overlap)
	{
		overlap[0] = y < 0 ? -y : 0;
		FloatBox result = box.copy();
		result.offset = box.offset + overlap[0];
		result.originalOffset = box.originalOffset + overlap[0];
		result.length = IndexMath.max(box.length, y + height - box.offset);
		result.originalLength = IndexMath.max(box.originalLength, y + height - box.offset);
		return result;
	}

	/**
	 * Copies this box into dest.
	 */
	public void copyTo(FloatBox dest)
	{
		dest.offset = offset;
		dest.length = length;
		dest.originalOffset = originalOffset;
		dest.originalLength = originalLength;
	}

	public FloatBox copy()
	{
		FloatBox dst = new FloatBox();
		copyTo(dst);
		return dst;
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(FloatBox dst)
	{
		copyTo(dst);
	}
}
