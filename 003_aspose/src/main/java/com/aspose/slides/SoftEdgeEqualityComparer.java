/*
 * Compares soft edge effects by value, judging them equal when their radii match, and hashes them
 * from the radius alone.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Value comparer for soft edge effects: equal when the radii match.
 */
class SoftEdgeEqualityComparer extends ComparerBase<ISoftEdge, SoftEdgeEqualityComparer> {
	/**
	 * One shared comparer; it keeps no state of its own.
	 */
	public static final SoftEdgeEqualityComparer INSTANCE = new SoftEdgeEqualityComparer();

	@Override
	protected boolean areValuesEqual(ISoftEdge x, ISoftEdge y) {
		return ValueHelper.doublesEqual(x.getRadius(), y.getRadius());
	}

	@Override
	protected int hashValue(ISoftEdge obj) {
		return -324743029 + FloatUtil.getHashCode(obj.getRadius());
	}
}
