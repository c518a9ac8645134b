package com.aspose.slides;

/**
 * Base of the effective views of the colour-changing image effects (tint, HSL, luminance,
 * bi-level, alpha replace): it keeps the effect whose raw values the view reports, and each
 * subclass applies the effect to a colour.
 *
 * @param <T> the effect type
 */
abstract class EffectiveBase<T> implements EffectiveSource
{
    /**
     * The effect this view reads.
     */
    protected final T source;

    EffectiveBase(T source)
    {
        this.source = source;
    }

    /**
     * The colour after the effect.
     */
    public abstract ColorValue applyTo(ColorValue color);

    /**
     * These effects hold plain numbers and no theme colours, so a slide change leaves them as
     * they are.
     */
    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext slideContext)
    {
    }
}
