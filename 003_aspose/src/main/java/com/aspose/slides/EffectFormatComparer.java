/*
 * Compares effect formats by value. Two formats match when their no-effects flags agree and each
 * of the eight effect slots matches under that effect's own comparer. The hash is built from the
 * same nine parts, so equal formats hash alike. One shared instance is exposed in comparer.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.BooleanHash;

class EffectFormatComparer extends ComparerBase<IEffectFormat, EffectFormatComparer>
{
	public static final EffectFormatComparer comparer = new EffectFormatComparer();

	@Override
	protected boolean areValuesEqual(IEffectFormat x, IEffectFormat y)
    {
		// Checks stop at the first mismatch. Through ComparerBase's null rules, an effect absent
		// in both formats counts as equal, and an effect absent in only one counts as unequal.
		return x.isNoEffects() == y.isNoEffects()
                && BlurEqualityComparer.INSTANCE.equals(x.getBlurEffect(), y.getBlurEffect())
                && FillOverlayComparer.instance.equals(x.getFillOverlayEffect(), y.getFillOverlayEffect())
                && GlowComparer.INSTANCE.equals(x.getGlowEffect(), y.getGlowEffect())
                && InnerShadowEqualityComparer.INSTANCE.equals(x.getInnerShadowEffect(), y.getInnerShadowEffect())
                && OuterShadowComparer.INSTANCE.equals(x.getOuterShadowEffect(), y.getOuterShadowEffect())
                && PresetShadowEqualityComparer.INSTANCE.equals(x.getPresetShadowEffect(), y.getPresetShadowEffect())
                && ReflectionEqualityComparer.INSTANCE.equals(x.getReflectionEffect(), y.getReflectionEffect())
                && SoftEdgeEqualityComparer.INSTANCE.equals(x.getSoftEdgeEffect(), y.getSoftEdgeEffect());
    }

	@Override
	protected int hashValue(IEffectFormat obj)
    {
		// Each step multiplies by the same odd constant and adds the next part, letting int
		// overflow wrap, so the position of each part affects the result. A null effect adds 0.
		// Any slot added to areValuesEqual must be added here too, or equal formats could hash
		// differently.
		int hashValue = -324743029 + BooleanHash.hashBoolean(obj.isNoEffects());
		hashValue = hashValue * 486187739 + BlurEqualityComparer.INSTANCE.hashOfObject(obj.getBlurEffect());
		hashValue = hashValue * 486187739 + FillOverlayComparer.instance.hashOfObject(obj.getFillOverlayEffect());
		hashValue = hashValue * 486187739 + GlowComparer.INSTANCE.hashOfObject(obj.getGlowEffect());
		hashValue = hashValue * 486187739 + InnerShadowEqualityComparer.INSTANCE.hashOfObject(obj.getInnerShadowEffect());
		hashValue = hashValue * 486187739 + OuterShadowComparer.INSTANCE.hashOfObject(obj.getOuterShadowEffect());
		hashValue = hashValue * 486187739 + PresetShadowEqualityComparer.INSTANCE.hashOfObject(obj.getPresetShadowEffect());
		hashValue = hashValue * 486187739 + ReflectionEqualityComparer.INSTANCE.hashOfObject(obj.getReflectionEffect());
		hashValue = hashValue * 486187739 + SoftEdgeEqualityComparer.INSTANCE.hashOfObject(obj.getSoftEdgeEffect());
		return hashValue;
    }
}
