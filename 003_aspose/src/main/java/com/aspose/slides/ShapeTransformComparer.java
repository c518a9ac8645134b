/*
 * Compares FrameTransform values field by field (offset, extent, rotation and both flips) through
 * one shared static comparer instance.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.EnumHelper;

/**
 * <p>
 * Specifies methods for comparing <see cref="FrameTransform"/> objects.
 * </p>
 * 
 */

class ShapeTransformComparer extends ComparerBase<FrameTransform, ShapeTransformComparer> {
	/**
	 * Static instance of <see cref="ShapeTransformComparer"/>.
	 */
	public static final ShapeTransformComparer comparer = new ShapeTransformComparer();

	@Override
	protected boolean areValuesEqual(FrameTransform a, FrameTransform b) {
		// Coordinates are compared through ValueHelper.doublesEqual and rotation through
		// floatsEqual rather than ==, while the flips compare as bytes.
		return ValueHelper.doublesEqual(a.getOffset().x, b.getOffset().x)
				&& ValueHelper.doublesEqual(a.getOffset().y, b.getOffset().y)
				&& ValueHelper.doublesEqual(a.getExtent().x, b.getExtent().x)
				&& ValueHelper.doublesEqual(a.getExtent().y, b.getExtent().y)
				&& ValueHelper.floatsEqual(a.getRotation(), b.getRotation())
				&& a.getFlipH() == b.getFlipH() && a.getFlipV() == b.getFlipV();
	}

	@Override
	protected int hashValue(FrameTransform a) {
		// Starts from -324743029 and mixes in each field by multiplying by 486187739 and adding.
		// Integer overflow wraps around without error.
		int hash = -324743029 + a.getOffset().hashCode();

		hash = hash * 486187739 + a.getExtent().hashCode();
		hash = hash * 486187739 + FloatChecker.getHashCode(a.getRotation());

		hash = hash * 486187739 + EnumHelper.getHashCode(a.getFlipH());
		hash = hash * 486187739 + EnumHelper.getHashCode(a.getFlipV());

		return hash;
	}
}
