/*
 * Visual effects of a shape: blur, fill overlay, glow, inner, outer and preset shadow, reflection
 * and soft edge. Each effect has a getter, a setter that takes the effect object, and a disable
 * method. All except blur also have an enable method; blur is switched on through setBlurEffect
 * with a radius and a grow flag. getEffective returns the resolved read-only view.
 */
package com.aspose.slides;

/**
 * Visual effects (shadows, glow, blur, reflection, soft edges, fill overlay) applied to a shape or text.
 */
public interface IEffectFormat {
    void disableInnerShadowEffect();

    void disableOuterShadowEffect();

    void disablePresetShadowEffect();

    void disableReflectionEffect();

    void enableFillOverlayEffect();

    void enableGlowEffect();

    void enableInnerShadowEffect();

    void enableOuterShadowEffect();

    void enablePresetShadowEffect();

    void enableReflectionEffect();

    void enableSoftEdgeEffect();

    IBlur getBlurEffect();

    IEffectFormatEffectiveData getEffective();

    IFillOverlay getFillOverlayEffect();

    IGlow getGlowEffect();

    IInnerShadow getInnerShadowEffect();

    IOuterShadow getOuterShadowEffect();

    IPresetShadow getPresetShadowEffect();

    IReflection getReflectionEffect();

    ISoftEdge getSoftEdgeEffect();

    boolean isNoEffects();

    void setBlurEffect(IBlur value);

    /**
     * Sets blur from its parameters, a double radius and a grow flag, rather than from an IBlur
     * object.
     */
    void setBlurEffect(double radius, boolean grow);

    void setFillOverlayEffect(IFillOverlay value);

    void setGlowEffect(IGlow value);

    void setInnerShadowEffect(IInnerShadow value);

    void setOuterShadowEffect(IOuterShadow value);

    void setPresetShadowEffect(IPresetShadow value);

    void setReflectionEffect(IReflection value);

    void setSoftEdgeEffect(ISoftEdge value);

    void disableBlurEffect();

    void disableFillOverlayEffect();

    void disableGlowEffect();

    void disableSoftEdgeEffect();
}
