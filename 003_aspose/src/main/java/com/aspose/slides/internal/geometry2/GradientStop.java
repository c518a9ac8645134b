package com.aspose.slides.internal.geometry2;

import com.aspose.slides.presetgeometry.FloatRectangle;

/**
 * One colour stop of a gradient fill: a colour with float channels and its position along the
 * gradient in thousandths of a percent (0 to 100000).
 */
public final class GradientStop {
    private final FloatRectangle color;
    private final float position;

    /**
     * The colour is stored as a copy.
     */
    public GradientStop(FloatRectangle color, float position) {
        this.color = color.copy();
        this.position = position;
    }
}
