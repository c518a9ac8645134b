/*
 * Compares outer shadow effects by value and hashes them, through the shared INSTANCE. Both
 * methods cover the same ten properties: blur radius, direction, distance, shadow color, rectangle
 * alignment, both skews, the rotate-with-shape flag and both scales.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.BooleanExtensions;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.FloatExtensions;

class OuterShadowComparer extends ComparerBase<IOuterShadow, OuterShadowComparer> {
	public final static OuterShadowComparer INSTANCE = new OuterShadowComparer();

	@Override
	protected int hashValue(IOuterShadow of) {
		// Folds the ten property hashes into one int. It starts from a fixed seed and multiplies
		// the running value by 486187739 before adding each next property's hash; int overflow
		// simply wraps around.
		return (((((((((-324743029 + FloatUtil.getHashCode(of.getBlurRadius())) * 486187739
			+ FloatExtensions.getHashCode(of.getDirection())) * 486187739
			+ FloatUtil.getHashCode(of.getDistance())) * 486187739
			+ ColorFormatComparer.INSTANCE.hashOfObject(of.getShadowColor())) * 486187739
			+ ByteExtensions.getHashCode(of.getRectangleAlign())) * 486187739
			+ FloatUtil.getHashCode(of.getSkewHorizontal())) * 486187739
			+ FloatUtil.getHashCode(of.getSkewVertical())) * 486187739
			+ BooleanExtensions.getHashCode(of.getRotateShadowWithShape())) * 486187739
			+ FloatUtil.getHashCode(of.getScaleHorizontal())) * 486187739
			+ FloatUtil.getHashCode(of.getScaleVertical());
	}

	@Override
	protected boolean areValuesEqual(IOuterShadow part1, IOuterShadow part2) {
		// Numeric properties are compared through ValueHelper helpers rather than with ==, while
		// alignment and the rotate flag must match exactly. Because && short-circuits, the
		// ColorFormatComparer check runs only when every other property already matches.
		return ValueHelper.doublesEqual(part1.getBlurRadius(), part2.getBlurRadius())
			&& ValueHelper.floatsEqual(part1.getDirection(), part2.getDirection())
			&& ValueHelper.doublesEqual(part1.getDistance(), part2.getDistance())
			&& part1.getRectangleAlign() == part2.getRectangleAlign()
			&& ValueHelper.doublesEqual(part1.getSkewHorizontal(), part2.getSkewHorizontal())
			&& ValueHelper.doublesEqual(part1.getSkewVertical(), part2.getSkewVertical())
			&& part1.getRotateShadowWithShape() == part2.getRotateShadowWithShape()
			&& ValueHelper.doublesEqual(part1.getScaleHorizontal(), part2.getScaleHorizontal())
			&& ValueHelper.doublesEqual(part1.getScaleVertical(), part2.getScaleVertical())
			&& ColorFormatComparer.INSTANCE.equals(part1.getShadowColor(), part2.getShadowColor());
	}
}
