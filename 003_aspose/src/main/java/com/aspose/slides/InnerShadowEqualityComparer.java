/*
 * Supplies the equality test and hash that ComparerBase works with for inner shadows, through one
 * shared INSTANCE.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Compares inner shadows by blur radius, direction, distance and shadow colour.
 */
class InnerShadowEqualityComparer extends ComparerBase<IInnerShadow, InnerShadowEqualityComparer> {
	/**
	 * A single shared comparer, so callers use this instance rather than creating a new one per
	 * comparison.
	 */
	public final static InnerShadowEqualityComparer INSTANCE = new InnerShadowEqualityComparer();

	@Override
	protected int hashValue(IInnerShadow shadow) {
		// Hashes the same members that areValuesEqual compares, so equal shadows hash alike.
		return (((-324743029 + FloatUtil.getHashCode(shadow.getBlurRadius())) * 486187739
			+ FloatExtensions.getHashCode(shadow.getDirection())) * 486187739
			+ FloatUtil.getHashCode(shadow.getDistance())) * 486187739
			+ ColorFormatComparer.INSTANCE.hashOfObject(shadow.getShadowColor());
	}

	@Override
	protected boolean areValuesEqual(IInnerShadow first, IInnerShadow second) {
		// Numbers compare through ValueHelper, and colours through ColorFormatComparer, the same
		// comparer hashValue uses. The chain of && stops at the first member that differs.
		return ValueHelper.doublesEqual(first.getBlurRadius(), second.getBlurRadius())
			&& ValueHelper.floatsEqual(first.getDirection(), second.getDirection())
			&& ValueHelper.doublesEqual(first.getDistance(), second.getDistance())
			&& ColorFormatComparer.INSTANCE.equals(first.getShadowColor(), second.getShadowColor());
	}
}
