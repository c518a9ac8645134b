/*
 * An effective gradient stop: a position plus a ColorData holder. The holder is built from a
 * ColorFormat or from another stop's holder. render resolves the color against a slide and its
 * context. The getters then read the holder as an AWT color, as a color value or as its resolved
 * output.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

class GradientStopEffectiveData implements IGradientStopEffectiveData, EffectiveFontsSource {
    private float position;
    private ColorData colorHolder;

    GradientStopEffectiveData(float position, ColorFormat color) {
        this.position = position;
        colorHolder = new ColorData(color);
    }

    /**
     * The copy gets its own ColorData built from the other stop's holder instead of sharing that
     * field.
     */
    GradientStopEffectiveData(GradientStopEffectiveData stop) {
        position = stop.position;
        colorHolder = new ColorData(stop.colorHolder);
    }

    /**
     * This must run before the resolved-output getters below are read.
     */
    void render(IBaseSlide slide, SlideContext context) {
        colorHolder.resolve(slide, context);
    }

    @Override
    public float getPosition() {
        return position;
    }

    @Override
    public Color getColor() {
        return getColorHolder().toAwtColor();
    }

    public ColorValue getColorHolder() {
        return colorHolder.getColor();
    }

    /**
     * The resolved color of the stop; throws InvalidOperationException before it is resolved.
     */
    com.aspose.slides.internal.imaging3.CaseOption getInternalColor() {
        return colorHolder.getResolvedOutput();
    }

    /**
     * The resolved color of the stop, as the fills and writers read it.
     */
    com.aspose.slides.internal.imaging3.CaseOption getColorValue() {
        return colorHolder.getResolvedOutput();
    }
}
