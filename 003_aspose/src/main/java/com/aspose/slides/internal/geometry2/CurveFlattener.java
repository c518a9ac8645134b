/*
 * Turns one cubic Bezier curve into a polyline and then shortens the polyline at both ends.
 * flatten seeds a list with the start point. subdivide then appends interior points in curve order
 * by halving the curve recursively, and flatten appends the end point. While enabled is true,
 * flatten next calls trimPoints once for the start and once for the end, and trimPoints uses
 * pickIntersection to place the new point next to each end. The tolerance fields are only read
 * inside the class; only enabled changes, through setEnabled. The result is added to the caller's
 * list after whatever it already holds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.Utils;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

class CurveFlattener {

    private double angleTolerance = 0.08726646259971647;

    private double angleLimit = 2.8797932657906435;

    private double collinearEpsilon = 0.1d;

    /**
     * Cross products at or below this count as zero, which picks one of the four branches in
     * subdivide: both control points off the chord, only one of them off, or none.
     */
    private double areaEpsilon = 1e-30d;

    private boolean enabled = true;

    /**
     * A subdivide call whose level is above 32 returns at once and adds no point, which bounds the
     * recursion depth.
     */
    private long maxDepth = 32;

    /**
     * The square of 4762.5; subdivide compares squared distances against it, so it never needs a
     * square root.
     */
    private double squaredTolerance = IndexMath.pow(4762.5, 2.0);

    /**
     * points[0] must already be a list. With enabled false the appended sequence is the start, the
     * subdivide points and the end, in that order.
     */
    public void flatten(PointF start, PointF startControl, PointF endControl, PointF end, List<PointF>[] points) {
        List<PointF> _points = new List<>();

        _points.addItem(new PointF(start.getX(), start.getY()));
        // A one-element array, the form subdivide and trimPoints take; trimPoints edits this list
        // in place through it.
        List<PointF>[] flattened = new List[] {_points};
        subdivide(start.getX(), start.getY(), startControl.getX(), startControl.getY(), endControl.getX(),
                endControl.getY(), end.getX(), end.getY(), 0, flattened);
        // The end is added only after the recursion, so the list runs from start to end.
        flattened[0].addItem(new PointF(end.getX(), end.getY()));

        if (enabled) {
            // Lengths of the two control arms, start to startControl and end to endControl.
            double lineLength1 = IndexMath.sqrt(IndexMath.pow(start.getX() - startControl.getX(), 2.0)
                    + IndexMath.pow(start.getY() - startControl.getY(), 2.0));
            double lineLength2 = IndexMath.sqrt(IndexMath.pow(end.getX() - endControl.getX(), 2.0)
                    + IndexMath.pow(end.getY() - endControl.getY(), 2.0));

            // A zero-length control arm makes both ratios 0, and trimPoints skips any radius that
            // is not above zero.
            double ratio1 = lineLength2 > 0 ? lineLength1 / lineLength2 : 0;
            double ratio2 = lineLength1 > 0 ? lineLength2 / lineLength1 : 0;

            // Example: arm lengths 3 and 6 give ratio1 0.5 and ratio2 2, so the start is trimmed
            // with radius 27200 and the end with radius 108800.
            double StandardControlPolyLen = 54400.0;

            trimPoints(flattened, Utils.toFloat(ratio1 * StandardControlPolyLen, 14), false);
            // The forward pass works on the start end, the reverse pass on the finish end; the
            // second pass runs on the list the first one has already shortened.
            trimPoints(flattened, Utils.toFloat(ratio2 * StandardControlPolyLen, 14), true);
        }

        points[0].addRange(flattened[0]);
    }

    /**
     * Takes effect on later flatten calls only; it switches the trimming on or off.
     */
    public void setEnabled(boolean value) {
        enabled = value;
    }

    // Removes the points lying within optimizeEps of one end of the polyline and inserts
    // the point where the circle of that radius crosses it.
    private void trimPoints(List<PointF>[] points, float optimizeEps, boolean reverseProcessing) {
        int ThroughPoints = 1;

        // Fewer than two points leaves the list as it is, because the first and last points are
        // always kept.
        if (points[0].size() < ThroughPoints + 1)
            return;

        if (optimizeEps <= 0f)
            return;

        // Squared lengths are compared against this, so no square roots are taken.
        double optimizeEpsSquere = optimizeEps * optimizeEps;

        PointF intersect = new PointF();
        PointF curPoint = new PointF();
        PointF prevPoint = new PointF();

        // prevPoint is set only once here, so every distance is measured from the last point, not
        // from the neighbouring point.
        if (reverseProcessing) {
            int idx = points[0].size() - 1;
            points[0].get_Item(idx).copyTo(prevPoint);
            while (idx > 0) {
                --idx;
                points[0].get_Item(idx).copyTo(curPoint);
                double sqLength = IndexMath.pow(curPoint.getX() - prevPoint.getX(), 2.0)
                        + IndexMath.pow(curPoint.getY() - prevPoint.getY(), 2.0);
                // This is the first point, walking inward, that lies outside the circle, so the
                // segment from it to its outer neighbour crosses the circle. Example: with 6
                // points and idx 2, removeRange drops indices 3 and 4 (count 6-2-2), and the
                // insert gives p0, p1, p2, X, end.
                if (sqLength > optimizeEpsSquere) {
                    pickIntersection(curPoint.copy(), points[0].get_Item(idx + 1).copy(),
                            prevPoint.copy(), optimizeEps).copyTo(intersect);
                    if (idx + 2 < points[0].size())
                        points[0].removeRange(idx + 1, points[0].size() - 2 - idx);
                    points[0].insertItem(points[0].size() - 1, intersect.copy());
                    return;
                }

                // A point lying on the circle, within 1e-10 of the squared radius, serves as the
                // cut itself: the points between it and the end are dropped and nothing is
                // inserted.
                if (IndexMath.abs(IndexMath.abs(sqLength) - IndexMath.abs(optimizeEpsSquere)) < 1e-10d) {
                    if (idx + 2 < points[0].size())
                        points[0].removeRange(idx + 1, points[0].size() - 2 - idx);
                    return;
                }
            }
        } else {
            int idx = 0;
            // The forward pass mirrors the reverse pass, measuring every distance from the first
            // point.
            points[0].get_Item(idx).copyTo(prevPoint);
            while (idx < points[0].size() - 1) {
                ++idx;
                points[0].get_Item(idx).copyTo(curPoint);
                double sqLength = IndexMath.pow(curPoint.getX() - prevPoint.getX(), 2.0)
                        + IndexMath.pow(curPoint.getY() - prevPoint.getY(), 2.0);
                if (sqLength > optimizeEpsSquere) {
                    PointF nearest = pickIntersection(curPoint.copy(),
                            points[0].get_Item(idx - 1).copy(), prevPoint.copy(), optimizeEps);
                    nearest.copyTo(intersect);
                    // Example: idx 3 removes indices 1 and 2, and the insert at 1 gives start, X,
                    // p3 and the rest.
                    if (idx > 1)
                        points[0].removeRange(1, idx - 1);
                    points[0].insertItem(1, intersect.copy());
                    return;
                }
                if (IndexMath.abs(IndexMath.abs(sqLength) - IndexMath.abs(optimizeEpsSquere)) < 1e-10d) {
                    if (idx > 1)
                        points[0].removeRange(1, idx - 1);
                    return;
                }
            }
        }


        // No point lies outside the circle, so every interior point is removed and only the first
        // and last points remain.
        points[0].removeRange(1, points[0].size() - 2);
    }

    // Intersects the line through pt1 and pt2 with the circle of radius eps around pt3 and
    // returns the intersection closer to both line points.
    private PointF pickIntersection(PointF pt1, PointF pt2, PointF pt3, float eps) {
        PointF[] intersections = (PointF[]) ArrayBase.unwrap(
                ArrayBase.createArray(Utils.getTypeInfo(PointF.class), 2));

        // A near-vertical line is handled as x = pt1.x. If the circle's centre is more than eps
        // away from it horizontally they do not meet, and pt3 itself is returned.
        if (IndexMath.abs(pt1.getX() - pt2.getX()) < 1e-10d) {
            if (IndexMath.abs(pt1.getX() - pt3.getX()) > eps)
                return pt3;
            // Vertical offset from the centre, by Pythagoras: eps squared minus the horizontal
            // offset squared.
            double y = IndexMath.sqrt(
                            (eps * eps - (pt1.getX() - pt3.getX()) * (pt1.getX() - pt3.getX())));
            intersections[0] = new PointF(pt1.getX(),
                    Utils.toFloat(Double.valueOf(pt3.getY() - y), 14));
            intersections[1] = new PointF(pt1.getX(),
                    Utils.toFloat(Double.valueOf(pt3.getY() + y), 14));
        } else {
            // The line is taken as y = a*x + b. Putting it into the circle gives (1+a²)x² + (2ab -
            // 2cx - 2a*cy)x + cx² + (b - cy)² - eps² = 0, with (cx, cy) = pt3, and delta is that
            // quadratic's discriminant.
            double a = (pt1.getY() - pt2.getY()) / (pt1.getX() - pt2.getX());
            double b = pt1.getY() - a * pt1.getX();
            double delta = IndexMath.pow(2.0 * a * b - 2.0f * pt3.getX() - 2.0f * pt3.getY() * a, 2.0)
                    - (4.0 + 4.0 * a * a) * (b * b - eps * eps + pt3.getX() * pt3.getX()
                    + pt3.getY() * pt3.getY() - 2.0f * pt3.getY() * b);
            // A negative discriminant means the line misses the circle, and the centre pt3 is
            // returned instead.
            if (delta < 0d)
                return pt3;

            delta = IndexMath.sqrt(delta);

            double x = (-(2.0 * a * b - 2.0f * pt3.getX() - 2.0f * pt3.getY() * a) + delta)
                    / (2.0 + 2.0 * a * a);
            double y = a * x + b;

            // A zero discriminant is a tangent, so its single root is returned without comparing.
            if (IndexMath.abs(delta) < 1e-10d) {
                return new PointF(Utils.toFloat(Double.valueOf(x), 14),
                        Utils.toFloat(Double.valueOf(y), 14));
            } else {
                intersections[0] = new PointF(Utils.toFloat(Double.valueOf(x), 14),
                        Utils.toFloat(Double.valueOf(y), 14));
            }

            x = (-(2.0 * a * b - 2.0f * pt3.getX() - 2.0f * pt3.getY() * a) - delta)
                    / (2.0 + 2.0 * a * a);
            y = a * x + b;

            intersections[1] = new PointF(Utils.toFloat(Double.valueOf(x), 14),
                    Utils.toFloat(Double.valueOf(y), 14));
        }

        // Each candidate is scored by its squared distance to pt1 plus its squared distance to
        // pt2, and the lower score wins; on a tie the second candidate is returned.
        double d1 = IndexMath.pow(intersections[0].getX() - pt1.getX(), 2.0)
                + IndexMath.pow(intersections[0].getY() - pt1.getY(), 2.0);
        d1 = d1 + IndexMath.pow(intersections[0].getX() - pt2.getX(), 2.0)
                + IndexMath.pow(intersections[0].getY() - pt2.getY(), 2.0);

        double d2 = IndexMath.pow(intersections[1].getX() - pt1.getX(), 2.0)
                + IndexMath.pow(intersections[1].getY() - pt1.getY(), 2.0);
        d2 = d2 + IndexMath.pow(intersections[1].getX() - pt2.getX(), 2.0)
                + IndexMath.pow(intersections[1].getY() - pt2.getY(), 2.0);

        return (d1 < d2) ? intersections[0] : intersections[1];
    }

    // Recursively splits a cubic Bezier curve in halves and adds points once a part is flat enough.
    private void subdivide(double x1, double y1, double x2, double y2, double x3, double y3,
                           double x4, double y4, long level, List<PointF>[] subdivisions) {
        // A piece deeper than maxDepth adds nothing, even for the part of the curve it covers.
        if (level > maxDepth)
            return;

        // De Casteljau split at t = 0.5. Example: (0,0), (0,2), (2,2), (2,0) give x12,y12 = 0,1,
        // x23,y23 = 1,2, x34,y34 = 2,1, x123,y123 = 0.5,1.5, x234,y234 = 1.5,1.5, and the curve
        // point x1234,y1234 = 1,1.5.
        double x12 = (x1 + x2) / 2;
        double y12 = (y1 + y2) / 2;
        double x23 = (x2 + x3) / 2;
        double y23 = (y2 + y3) / 2;
        double x34 = (x3 + x4) / 2;
        double y34 = (y3 + y4) / 2;
        double x123 = (x12 + x23) / 2;
        double y123 = (y12 + y23) / 2;
        double x234 = (x23 + x34) / 2;
        double y234 = (y23 + y34) / 2;
        double x1234 = (x123 + x234) / 2;
        double y1234 = (y123 + y234) / 2;

        // Level 0 never tests flatness, so the curve is always split once. A straight input then
        // yields exactly two interior points, at t = 0.25 and t = 0.75.
        if (level > 0) {
            double dx = x4 - x1;
            double dy = y4 - y1;

            // The absolute cross product with the chord equals the chord length times the control
            // point's distance from the chord line.
            double d2 = IndexMath.abs(((x2 - x4) * dy - (y2 - y4) * dx));
            double d3 = IndexMath.abs(((x3 - x4) * dy - (y3 - y4) * dx));

            if (d2 > areaEpsilon && d3 > areaEpsilon) {
                // Regular case: check whether the curve is flat enough
                if ((d2 + d3) * (d2 + d3) <= squaredTolerance * (dx * dx + dy * dy)) {
                    if (angleTolerance < collinearEpsilon) {
                        subdivisions[0].addItem(
                                new PointF(Utils.toFloat(Double.valueOf(x1234), 14),
                                        Utils.toFloat(Double.valueOf(y1234), 14)));
                        return;
                    }

                    // Turning angles at both control points
                    double a1 = IndexMath.atan2(y3 - y2, x3 - x2);
                    double a2 = IndexMath.abs(a1 - IndexMath.atan2(y2 - y1, x2 - x1));
                    double a3 = IndexMath.abs(IndexMath.atan2(y4 - y3, x4 - x3) - a1);

                    if (a2 >= Math.PI)
                        a2 = Math.PI * 2.0 - a2;

                    if (a3 >= Math.PI)
                        a3 = Math.PI * 2.0 - a3;

                    // The curve bends little enough; subdivide no further.
                    if ((a2 + a3) < angleTolerance) {
                        subdivisions[0].addItem(
                                new PointF(Utils.toFloat(Double.valueOf(x1234), 14),
                                        Utils.toFloat(Double.valueOf(y1234), 14)));
                        return;
                    }

                    // Cusp handling by angleLimit
                    if (IndexMath.abs(angleLimit) > 1e-10d) {
                        // Sharp turn at the first control point
                        if (a2 > angleLimit) {
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x2), 14),
                                            Utils.toFloat(Double.valueOf(y2), 14)));
                            return;
                        }

                        // Sharp turn at the second control point
                        if (a3 > angleLimit) {
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x3), 14),
                                            Utils.toFloat(Double.valueOf(y3), 14)));
                            return;
                        }
                    }
                }
            } else {
                if (d2 > areaEpsilon) {
                    // p1, p3 and p4 collinear, p2 off the line
                    if (d2 * d2 <= squaredTolerance * (dx * dx + dy * dy)) {
                        if (angleTolerance < collinearEpsilon) {
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x1234), 14),
                                            Utils.toFloat(Double.valueOf(y1234), 14)));
                            return;
                        }

                        // Turning angle at the first control point
                        double a1 = IndexMath.abs(IndexMath.atan2(y3 - y2, x3 - x2)
                                - IndexMath.atan2(y2 - y1, x2 - x1));

                        if (a1 >= Math.PI)
                            a1 = Math.PI * 2.0 - a1;

                        if (a1 < angleTolerance) {
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x2), 14),
                                            Utils.toFloat(Double.valueOf(y2), 14)));
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x3), 14),
                                            Utils.toFloat(Double.valueOf(y3), 14)));
                            return;
                        }

                        // Cusp handling by angleLimit
                        if (IndexMath.abs(angleLimit) > 1e-10d) {
                            if (a1 > angleLimit) {
                                subdivisions[0].addItem(
                                        new PointF(Utils.toFloat(Double.valueOf(x2), 14),
                                                Utils.toFloat(Double.valueOf(y2), 14)));
                                return;
                            }
                        }
                    }
                } else if (d3 > areaEpsilon) {
                    // p1, p2 and p4 collinear, p3 off the line
                    if (d3 * d3 <= squaredTolerance * (dx * dx + dy * dy)) {
                        if (angleTolerance < collinearEpsilon) {
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x1234), 14),
                                            Utils.toFloat(Double.valueOf(y1234), 14)));
                            return;
                        }

                        // Turning angle at the second control point
                        double a1 = IndexMath.abs(IndexMath.atan2(y4 - y3, x4 - x3)
                                - IndexMath.atan2(y3 - y2, x3 - x2));

                        if (a1 >= Math.PI)
                            a1 = Math.PI * 2.0 - a1;

                        if (a1 < angleTolerance) {
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x2), 14),
                                            Utils.toFloat(Double.valueOf(y2), 14)));
                            subdivisions[0].addItem(
                                    new PointF(Utils.toFloat(Double.valueOf(x3), 14),
                                            Utils.toFloat(Double.valueOf(y3), 14)));
                            return;
                        }

                        // Cusp handling by angleLimit
                        if (IndexMath.abs(angleLimit) > 1e-10d) {
                            if (a1 > angleLimit) {
                                subdivisions[0].addItem(
                                        new PointF(Utils.toFloat(Double.valueOf(x3), 14),
                                                Utils.toFloat(Double.valueOf(y3), 14)));
                                return;
                            }
                        }
                    }
                } else {
                    // All collinear OR p1==p4
                    double dx1234 = x1234 - ((x1 + x4) / 2);
                    double dy1234 = y1234 - ((y1 + y4) / 2);
                    if (dx1234 * dx1234 + dy1234 * dy1234 <= squaredTolerance) {
                        subdivisions[0].addItem(
                                new PointF(Utils.toFloat(Double.valueOf(x1234), 14),
                                        Utils.toFloat(Double.valueOf(y1234), 14)));
                        return;
                    }
                }
            }
        }

        // The left half recurses before the right half, so points are appended in curve order;
        // both halves share the point x1234,y1234.
        subdivide(x1, y1, x12, y12, x123, y123, x1234, y1234, level + 1, subdivisions);
        subdivide(x1234, y1234, x234, y234, x34, y34, x4, y4, level + 1, subdivisions);
    }
}
