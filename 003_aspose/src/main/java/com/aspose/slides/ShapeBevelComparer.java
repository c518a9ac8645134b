/*
 * Compares shape bevels by bevel type, width and height, and hashes them from the same three
 * fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Compares shape bevels by value: bevel type, width and height.
 */
class ShapeBevelComparer extends ComparerBase<IShapeBevel, ShapeBevelComparer> {
	public static final ShapeBevelComparer INSTANCE = new ShapeBevelComparer();

	@Override
	protected boolean areValuesEqual(IShapeBevel x, IShapeBevel y) {
		return x.getBevelType() == y.getBevelType()
				&& ValueHelper.doublesEqual(x.getWidth(), y.getWidth())
				&& ValueHelper.doublesEqual(x.getHeight(), y.getHeight());
	}

	@Override
	protected int hashValue(IShapeBevel obj) {
		// Seeds the hash with the bevel type, then folds in width and then height, multiplying the
		// running value before each add so the order of the fields counts.
		int h = -324743029 + obj.getBevelType();
		h = h * 486187739 + FloatUtil.getHashCode(obj.getWidth());
		return h * 486187739 + FloatUtil.getHashCode(obj.getHeight());
	}
}
