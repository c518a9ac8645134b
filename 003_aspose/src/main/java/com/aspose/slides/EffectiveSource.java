package com.aspose.slides;

/**
 * Effective effect data that can describe itself and be brought up to date when the slide it is
 * shown on (with its theme) changes.
 */
interface EffectiveSource
{
    /**
     * A short text naming the effect and its values, for diagnostics.
     */
    String describe();

    /**
     * Resolves whatever the data takes from the slide against the given slide.
     */
    void onSlideChanged(IBaseSlide slide, SlideContext slideContext);

    /**
     * The given colour as this effect changes it.
     */
    ColorValue applyTo(ColorValue color);
}
