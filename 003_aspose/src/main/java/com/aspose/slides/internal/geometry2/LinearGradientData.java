package com.aspose.slides.internal.geometry2;

import com.aspose.slides.presetgeometry.BaseElement;

/**
 * A linear gradient fill: its angle in 60000ths of a degree and whether the angle scales with the
 * shape's aspect ratio.
 */
public final class LinearGradientData extends GradientData {
    private final float angle;
    private final boolean scaled;

    public LinearGradientData(float angle, boolean scaled) {
        this.angle = angle;
        this.scaled = scaled;
    }

    @Override
    public BaseElement copy() {
        LinearGradientData copy = new LinearGradientData(angle, scaled);
        copyTo(copy);
        return copy;
    }
}
