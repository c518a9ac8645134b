package com.aspose.slides.drawing.graphics;

import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A quadratic Bezier piece that continues from the current point: its control point and its end
 * point (the anchor).
 */
public class QuadraticSegment {
    private final Point2 control;
    private final Point2 anchor;

    public QuadraticSegment(Point2 control, Point2 anchor) {
        this.control = control;
        this.anchor = anchor;
    }

    public Point2 getControl() {
        return this.control;
    }

    public Point2 getAnchor() {
        return this.anchor;
    }
}
