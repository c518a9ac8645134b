package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Value comparer for preset shadow effects: preset, direction, distance and shadow color.
 */
class PresetShadowEqualityComparer extends ComparerBase<IPresetShadow, PresetShadowEqualityComparer> {
	public static final PresetShadowEqualityComparer INSTANCE = new PresetShadowEqualityComparer();

	@Override
	protected boolean areValuesEqual(IPresetShadow x, IPresetShadow y) {
		// The color comparer runs last, only when the plain values match.
		return x.getPreset() == y.getPreset()
			&& ValueHelper.floatsEqual(x.getDirection(), y.getDirection())
			&& ValueHelper.doublesEqual(x.getDistance(), y.getDistance())
			&& ColorFormatComparer.INSTANCE.equals(x.getShadowColor(), y.getShadowColor());
	}

	@Override
	protected int hashValue(IPresetShadow obj) {
		return (((-324743029 + obj.getPreset()) * 486187739
			+ FloatChecker.getHashCode(obj.getDirection())) * 486187739
			+ FloatUtil.getHashCode(obj.getDistance())) * 486187739
			+ ColorFormatComparer.INSTANCE.hashOfObject(obj.getShadowColor());
	}
}
