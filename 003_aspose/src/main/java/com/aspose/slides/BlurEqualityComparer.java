/*
 * Compares blur effects by value; equal blurs must also give equal hashes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.BooleanExtensions;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Value comparer for blur effects: equal when radius and grow flag match.
 */
class BlurEqualityComparer extends ComparerBase<IBlur, BlurEqualityComparer> {
	/**
	 * The comparer keeps no state, so one shared instance is used.
	 */
	public static final BlurEqualityComparer INSTANCE = new BlurEqualityComparer();

	@Override
	protected boolean areValuesEqual(IBlur x, IBlur y) {
		return ValueHelper.doublesEqual(x.getRadius(), y.getRadius()) && x.getGrow() == y.getGrow();
	}

	@Override
	protected int hashValue(IBlur obj) {
		// Mixes the radius hash and the grow flag with fixed multipliers, so the same values
		// always give the same hash.
		return (-324743029 + FloatUtil.getHashCode(obj.getRadius())) * 486187739
			+ BooleanExtensions.hashCodeOf(obj.getGrow());
	}
}
