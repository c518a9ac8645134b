/*
 * One shared comparer for light rigs; equality and hashing read the same three fields, so rigs
 * that compare equal also hash alike.
 */
package com.aspose.slides;

import java.util.Arrays;

/**
 * Compares light rigs by value: direction, light type and rotation.
 */
class LightRigComparer extends ComparerBase<ILightRig, LightRigComparer> {
	public static final LightRigComparer INSTANCE = new LightRigComparer();

	@Override
	protected boolean areValuesEqual(ILightRig x, ILightRig y) {
		return x.getDirection() == y.getDirection()
				&& x.getLightType() == y.getLightType()
				&& Arrays.equals(x.getRotation(), y.getRotation());
	}

	@Override
	protected int hashValue(ILightRig obj) {
		// Arrays.hashCode of a null rotation is 0, and the int products wrap on overflow.
		int h = -324743029 + obj.getDirection();
		h = h * 486187739 + obj.getLightType();
		return h * 486187739 + Arrays.hashCode(obj.getRotation());
	}
}
