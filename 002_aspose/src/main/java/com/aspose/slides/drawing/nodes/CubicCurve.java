/*
 * Holds a cubic Bezier curve as four points, stored as passed with no copy and returned unchanged
 * by the getters, and evaluates points along the curve for a parameter t.
 */
package com.aspose.slides.drawing.nodes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.graphics.QuadraticSegment;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A cubic Bezier curve: start point, two control points and end point.
 */
public class CubicCurve {
    /**
     * Number of quadratic pieces toQuadratics uses.
     */
    private static final int QUADRATIC_PIECES = 4;

    private final Point2 start;
    private final Point2 control1;
    private final Point2 control2;
    private final Point2 end;

    public CubicCurve(Point2 start, Point2 control1, Point2 control2, Point2 end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    public Point2 getStart() {
        return this.start;
    }

    public Point2 getControl1() {
        return this.control1;
    }

    public Point2 getControl2() {
        return this.control2;
    }

    public Point2 getEnd() {
        return this.end;
    }

    /**
     * Evaluates the curve at t with the Bernstein weights u³, 3u²t, 3ut² and t³ (u = 1 - t), which
     * sum to 1. At t = 0 this gives start, at t = 1 it gives end, and at t = 0.5 it weights the
     * four points 1/8, 3/8, 3/8 and 1/8. Returns x, then y.
     */
    private double[] pointAt(double t) {
        double u = 1 - t;
        double a = u * u * u;
        double b = 3 * u * u * t;
        double c = 3 * u * t * t;
        double d = t * t * t;
        return new double[] {
                a * this.start.getX() + b * this.control1.getX() + c * this.control2.getX() + d * this.end.getX(),
                a * this.start.getY() + b * this.control1.getY() + c * this.control2.getY() + d * this.end.getY() };
    }

}
