package com.aspose.slides.drawing.graphics;

import com.aspose.slides.drawing.nodes.CubicCurve;

/**
 * A figure segment that is one cubic Bezier curve.
 */
public class BezierSegment extends Segment {
    private final CubicCurve bezier;

    public BezierSegment(CubicCurve bezier) {
        this.bezier = bezier;
    }

    public CubicCurve getBezier() {
        return this.bezier;
    }

    @Override
    public void accept(Handler handler) {
        handler.visitShape(this);
    }
}
