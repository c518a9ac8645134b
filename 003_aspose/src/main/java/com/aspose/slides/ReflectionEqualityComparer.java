/*
 * Compares two reflection effects by value on fourteen settings and hashes the same fourteen
 * settings in the same order. A single shared instance is exposed, and the class keeps no instance
 * fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.BooleanExtensions;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Value comparer for reflection effects: every geometry, fade and opacity setting of the
 * reflection.
 */
class ReflectionEqualityComparer extends ComparerBase<IReflection, ReflectionEqualityComparer> {
	public static final ReflectionEqualityComparer INSTANCE = new ReflectionEqualityComparer();

	@Override
	protected boolean areValuesEqual(IReflection x, IReflection y) {
		// The settings are checked in order, and the first mismatch ends the check. Floating-point
		// values go through ValueHelper, while the alignment code and the rotate flag are compared
		// exactly.
		return ValueHelper.doublesEqual(x.getBlurRadius(), y.getBlurRadius())
			&& ValueHelper.floatsEqual(x.getDirection(), y.getDirection())
			&& ValueHelper.doublesEqual(x.getDistance(), y.getDistance())
			&& ValueHelper.floatsEqual(x.getStartPosAlpha(), y.getStartPosAlpha())
			&& ValueHelper.floatsEqual(x.getEndPosAlpha(), y.getEndPosAlpha())
			&& ValueHelper.floatsEqual(x.getStartReflectionOpacity(), y.getStartReflectionOpacity())
			&& ValueHelper.floatsEqual(x.getEndReflectionOpacity(), y.getEndReflectionOpacity())
			&& ValueHelper.floatsEqual(x.getFadeDirection(), y.getFadeDirection())
			&& x.getRectangleAlign() == y.getRectangleAlign()
			&& x.getRotateShadowWithShape() == y.getRotateShadowWithShape()
			&& ValueHelper.doublesEqual(x.getScaleHorizontal(), y.getScaleHorizontal())
			&& ValueHelper.doublesEqual(x.getScaleVertical(), y.getScaleVertical())
			&& ValueHelper.doublesEqual(x.getSkewHorizontal(), y.getSkewHorizontal())
			&& ValueHelper.doublesEqual(x.getSkewVertical(), y.getSkewVertical());
	}

	@Override
	protected int hashValue(IReflection obj) {
		// Each step multiplies the running hash by the same constant and adds the next setting's
		// hash. Int overflow wraps silently, so the result stays deterministic. Any setting hashed
		// here must also be compared in areValuesEqual, or two reflections that compare equal
		// could get different hashes.
		int hash = -324743029 + FloatUtil.getHashCode(obj.getBlurRadius());
		hash = hash * 486187739 + FloatChecker.getHashCode(obj.getDirection());
		hash = hash * 486187739 + FloatUtil.getHashCode(obj.getDistance());
		hash = hash * 486187739 + FloatChecker.getHashCode(obj.getStartPosAlpha());
		hash = hash * 486187739 + FloatChecker.getHashCode(obj.getEndPosAlpha());
		hash = hash * 486187739 + FloatChecker.getHashCode(obj.getStartReflectionOpacity());
		hash = hash * 486187739 + FloatChecker.getHashCode(obj.getEndReflectionOpacity());
		hash = hash * 486187739 + FloatChecker.getHashCode(obj.getFadeDirection());
		// The byte and boolean settings use their own hash helpers. Doubles go through FloatUtil
		// and floats through FloatChecker, matching each getter's return type.
		hash = hash * 486187739 + ByteExtensions.getHashCode(obj.getRectangleAlign());
		hash = hash * 486187739 + BooleanExtensions.hashCodeOf(obj.getRotateShadowWithShape());
		hash = hash * 486187739 + FloatUtil.getHashCode(obj.getScaleHorizontal());
		hash = hash * 486187739 + FloatUtil.getHashCode(obj.getScaleVertical());
		hash = hash * 486187739 + FloatUtil.getHashCode(obj.getSkewHorizontal());
		hash = hash * 486187739 + FloatUtil.getHashCode(obj.getSkewVertical());
		return hash;
	}
}
