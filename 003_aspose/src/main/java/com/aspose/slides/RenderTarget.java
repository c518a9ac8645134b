package com.aspose.slides;

import com.aspose.slides.internal.geometry.Dimensions;

/**
 * One surface triangle of a 3-D surface chart with the paint (a colour ramp over its depth) that
 * colours it when the bar renderer draws it.
 */
class RenderTarget {
    private final Triangle triangle;
    private final Dimensions paint;

    public RenderTarget(Triangle triangle, Dimensions paint) {
        this.triangle = triangle;
        this.paint = paint;
    }

    public final Triangle getTriangle() {
        return triangle;
    }

    public final Dimensions getPaint() {
        return paint;
    }
}
