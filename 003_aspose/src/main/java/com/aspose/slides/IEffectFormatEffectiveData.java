/*
 * Resolved, read-only counterpart of IEffectFormat: one effective-data getter for each of the same
 * eight effects, plus isNoEffects, with no setters or enable and disable methods.
 */
package com.aspose.slides;

/**
 * Read-only effective effect values, resolved through inheritance.
 */
public interface IEffectFormatEffectiveData {
    IBlurEffectiveData getBlurEffect();

    IFillOverlayEffectiveData getFillOverlayEffect();

    IGlowEffectiveData getGlowEffect();

    IInnerShadowEffectiveData getInnerShadowEffect();

    IOuterShadowEffectiveData getOuterShadowEffect();

    IPresetShadowEffectiveData getPresetShadowEffect();

    IReflectionEffectiveData getReflectionEffect();

    ISoftEdgeEffectiveData getSoftEdgeEffect();

    boolean isNoEffects();
}
