/*
 * Combines the bounds of two parts with padding. createOffset turns the parts and the padding into
 * a horizontal and a vertical shift. computeBounds then applies those shifts to each of four bound
 * fields through MathUtil.clamp.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

class ScriptLayoutHelper
{
	public static FloatPoint2 createOffset(FloatBox numBounds, FloatBox denBounds, float spacing, FractionPadding padding)
	{
		FloatPoint2 offset = new FloatPoint2();
		// With the padding that FractionLayout passes (offsetY, spaceHeight, spaceDepth and
		// spacing all zero), this reduces to max(offsetX + numerator originalLength, 0).
		offset.horizontalOffset = IndexMath.max(
			padding.offsetX + spacing + padding.offsetY + numBounds.originalLength, padding.spaceHeight);
		offset.verticalOffset = IndexMath.max(
			spacing + padding.spaceWidth + denBounds.originalOffset - padding.offsetX, padding.spaceDepth);
		return offset;
	}

	public static FloatBox computeBounds(
		FloatBox numBounds,
		FloatBox denBounds,
		float spacing,
		FractionPadding padding,
		FloatPoint2 offset)
	{
		FloatBox bounds = new FloatBox();
		bounds.offset = offsetX(numBounds.offset, denBounds.offset, spacing, offset.duplicate(), padding.copy());
		bounds.originalOffset = offsetX(numBounds.originalOffset, denBounds.originalOffset, spacing, offset.duplicate(), padding.copy());
		bounds.length = offsetY(numBounds.length, denBounds.length, spacing, offset.duplicate(), padding.copy());
		bounds.originalLength = offsetY(numBounds.originalLength, denBounds.originalLength, spacing, offset.duplicate(), padding.copy());
		return bounds;
	}

	private static float offsetX(float start, float end, float spacing, FloatPoint2 offset, FractionPadding padding)
	{
		// The start gains the horizontal shift and the end loses the vertical one before both go
		// to MathUtil.clamp.
		return MathUtil.clamp(start + offset.horizontalOffset, end - offset.verticalOffset, padding.offsetX + spacing);
	}
	
	private static float offsetY(float start, float end, float spacing, FloatPoint2 offset, FractionPadding padding)
	{
		// Mirrors offsetX with the signs of both shifts swapped: the start loses the horizontal
		// shift and the end gains the vertical one.
		return MathUtil.clamp(start - offset.horizontalOffset, end + offset.verticalOffset, padding.offsetX + spacing);
	}
}
