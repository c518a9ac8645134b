package com.aspose.slides.internal.geometry2;

import com.aspose.slides.presetgeometry.BaseElement;

/**
 * A path gradient fill, which spreads from the centre outwards along a path shape (the gradient
 * shape code: circle, rectangle or the shape's own outline).
 */
public final class PathGradientData extends GradientData {
    private int shape;

    public void setShape(int value) {
        this.shape = value;
    }

    @Override
    public BaseElement copy() {
        PathGradientData copy = new PathGradientData();
        copy.shape = shape;
        copyTo(copy);
        return copy;
    }
}
