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
     * The curve approximated by quadratic pieces that continue one from the other, starting at
     * the curve start: the curve is cut into equal parameter ranges, and each range becomes the
     * quadratic whose control point is (3 * (c1 + c2) - (p0 + p3)) / 4 of that range.
     */
    public List<QuadraticSegment> toQuadratics() {
        List<QuadraticSegment> result = new List<QuadraticSegment>();
        for (int i = 0; i < QUADRATIC_PIECES; i++) {
            double t0 = (double) i / QUADRATIC_PIECES;
            double t1 = (double) (i + 1) / QUADRATIC_PIECES;
            double[] p0 = pointAt(t0);
            double[] p3 = pointAt(t1);
            double[] d0 = derivativeAt(t0);
            double[] d1 = derivativeAt(t1);
            double h = (t1 - t0) / 3.0;
            double c1x = p0[0] + d0[0] * h;
            double c1y = p0[1] + d0[1] * h;
            double c2x = p3[0] - d1[0] * h;
            double c2y = p3[1] - d1[1] * h;
            double qx = (3 * (c1x + c2x) - (p0[0] + p3[0])) / 4;
            double qy = (3 * (c1y + c2y) - (p0[1] + p3[1])) / 4;
            result.addItem(new QuadraticSegment(new Point2((float) qx, (float) qy),
                    new Point2((float) p3[0], (float) p3[1])));
        }
        return result;
    }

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

    private double[] derivativeAt(double t) {
        double u = 1 - t;
        double a = 3 * u * u;
        double b = 6 * u * t;
        double c = 3 * t * t;
        return new double[] {
                a * (this.control1.getX() - this.start.getX()) + b * (this.control2.getX() - this.control1.getX())
                        + c * (this.end.getX() - this.control2.getX()),
                a * (this.control1.getY() - this.start.getY()) + b * (this.control2.getY() - this.control1.getY())
                        + c * (this.end.getY() - this.control2.getY()) };
    }
}
