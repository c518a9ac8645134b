/*
 * Approximates a cubic Bezier curve by the polyline that CurveFlattener produces, keeping the
 * points, each segment's length and the total length. Position and normal queries take a fraction
 * of the total length, which locateSegment turns into one segment and a position inside it. offset
 * builds a new polyline moved sideways by a distance and recomputes its lengths. copy shares the
 * arrays with the original.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Piecewise-linear approximation of a flattened cubic Bezier curve.
 */
class PolyCurve extends WarpSegment {
    /**
     * segmentLengths[i] holds the distance from points[i-1] to points[i]. Index 0 stays 0, and the
     * array has one entry per point.
     */
    private double length;
    private Point2[] points;
    private double[] segmentLengths;

    @Override
    public double getLength() {
        return length;
    }

    /**
     * bezierLength fills points and segmentLengths as a side effect, and every other member
     * depends on those arrays being set here.
     */
    public PolyCurve(PathPoint2 startPoint, PathPoint2 controlPoint1, PathPoint2 controlPoint2, PathPoint2 endPoint) {
        length = bezierLength(startPoint.copy(), controlPoint1.copy(), controlPoint2.copy(), endPoint.copy());
    }

    private PolyCurve(double length, Point2[] points, double[] segmentLengths) {
        this.length = length;
        this.points = points;
        this.segmentLengths = segmentLengths;
    }

    @Override
    public WarpSegment copy() {
        // Passes the same array references, so the copy and the original share points and
        // segmentLengths.
        return new PolyCurve(length, points, segmentLengths);
    }

    @Override
    public WarpSegment offset(double distance) {
        Point2[] newPoints = (Point2[]) ArrayBase.unwrap(ArrayBase.createArray(
                TypeConverter.typeOf(Point2.class), points.length));
        double[] newLengths = new double[points.length];
        // Needs at least two points, because the first iteration reads points[1].
        Point2 previous = points[0].copy();

        for (int i = 0; i < points.length; i++) {
            Point2 current = points[i].copy();
            // Point 0 uses the direction of the first segment. Every later point uses the segment
            // arriving at it, since previous trails one point behind.
            Point2 lookAhead = i == 0 ? points[i + 1] : current.copy();
            // direction points backward along the segment, and the point moves by distance times
            // (-dy, dx). For a segment (0,0) to (10,0), direction is (-1,0), so each point moves
            // to y - distance.
            Vector2D direction = new Vector2D(previous.getX() - lookAhead.getX(),
                    previous.getY() - lookAhead.getY());
            direction.normalize().copyTo(direction);
            newPoints[i] = new Point2(TypeConverter.toFloat(Double.valueOf(
                    current.getX() - direction.getY() * distance), 14), TypeConverter.toFloat(Double.valueOf(
                    current.getY() + direction.getX() * distance), 14));
            // At i == 0, previous stays points[0], so point 1 also uses the first segment's
            // direction.
            if (i == 0) {
                previous.copyTo(previous);
            } else {
                lookAhead.copyTo(previous);
            }
        }

        // Lengths are recomputed from the moved points because sideways moves along a bend change
        // segment lengths. newLengths[0] stays 0, as in the source arrays.
        double totalLength = 0.0;
        for (int i = 1; i < newPoints.length; i++) {
            newLengths[i] = distance(newPoints[i - 1].copy(), newPoints[i].copy());
            totalLength += newLengths[i];
        }
        return new PolyCurve(totalLength, newPoints, newLengths);
    }

    @Override
    public PathPoint2 pointAt(double offset) {
        double dist = 0.0;
        Point2 segStart = new Point2();
        Point2 segEnd = new Point2();
        Point2[] boxStart = new Point2[] { segStart };
        Point2[] boxEnd = new Point2[] { segEnd };
        double[] boxDist = new double[] { dist };
        locateSegment(offset, boxStart, boxEnd, boxDist);
        boxStart[0].copyTo(segStart);
        boxEnd[0].copyTo(segEnd);
        dist = boxDist[0];
        return new PathPoint2(segStart.getX() + (segEnd.getX()
                - segStart.getX()) * dist,
                segStart.getY() + (segEnd.getY()
                        - segStart.getY()) * dist);
    }

    @Override
    public Vector2D normalAt(double position, double thickness, boolean isMirrored) {
        double dist = 0.0;
        Point2 segStart = new Point2();
        Point2 segEnd = new Point2();
        Point2[] boxStart = new Point2[] { segStart };
        Point2[] boxEnd = new Point2[] { segEnd };
        double[] boxDist = new double[] { dist };
        locateSegment(position, boxStart, boxEnd, boxDist);
        boxStart[0].copyTo(segStart);
        boxEnd[0].copyTo(segEnd);
        dist = boxDist[0];
        Vector2D direction = PathPoint2.vectorBetween(
                new PathPoint2(segStart.getX(), segStart.getY()),
                new PathPoint2(segEnd.getX(), segEnd
                        .getY())).copy();
        direction.normalize().copyTo(direction);
        return isMirrored ? new Vector2D(-direction.getY() * thickness, direction.getX()
                * thickness) : new Vector2D(direction.getY() * thickness, -direction.getX()
                * thickness);
    }

    /**
     * Finds the segment that contains the given fraction of the total length
     * and the relative position inside that segment.
     */
    private void locateSegment(double offset, Point2[] segmentStart, Point2[] segmentEnd, double[] segmentDistance) {
        // fraction is the running distance walked so far, not a ratio. Example: segment lengths 3
        // and 5 with offset 0.5 give a target of 4; the first segment ends at 3 and the second at
        // 8, so the second is chosen at (5 - (8 - 4)) / 5 = 0.2.
        double fraction = 0.0;
        double targetDistance = offset * length;
        points[0].copyTo(segmentStart[0]);

        for (int i = 1; i < points.length; i++) {
            points[i].copyTo(segmentEnd[0]);
            double segLen = segmentLengths[i];
            fraction += segLen;
            if (targetDistance <= fraction) {
                // A zero-length segment reports 0 to avoid dividing by zero. A negative target
                // stops at the first segment with a negative result, which extrapolates before the
                // start.
                segmentDistance[0] = segLen != 0.0 ? (segLen - (fraction - targetDistance)) / segLen : 0.0;
                return;
            }
            segmentEnd[0].copyTo(segmentStart[0]);
        }

        // Reached only when the target lies beyond the accumulated length, for example an offset
        // above 1. The last segment is used, and the result exceeds 1, extrapolating past the end.
        int lastIndex = points.length - 1;
        double lastSegLen = segmentLengths[lastIndex];
        points[lastIndex - 1].copyTo(segmentStart[0]);
        points[lastIndex].copyTo(segmentEnd[0]);
        double distToStart = length - lastSegLen;
        segmentDistance[0] = lastSegLen != 0.0 ? (targetDistance - distToStart) / lastSegLen : 0.0;
    }

    /**
     * Flattens the curve into a list through a one-element box, stores it as points, then sums the
     * segment distances into segmentLengths and the returned total.
     */
    private double bezierLength(PathPoint2 startPoint, PathPoint2 controlPoint1, PathPoint2 controlPoint2, PathPoint2 endPoint) {
        List locPolyPoints = new List();
        CurveFlattener curveFlattener = new CurveFlattener();
        List[] polyBox = new List[] { locPolyPoints };
        curveFlattener.flatten(startPoint.toPoint2().copy(), controlPoint1.toPoint2().copy(),
                controlPoint2.toPoint2().copy(), endPoint.toPoint2().copy(), polyBox);
        locPolyPoints = polyBox[0];
        points = (Point2[]) locPolyPoints.toArray(new Point2[0]);
        double num = 0.0;
        segmentLengths = new double[locPolyPoints.size()];
        for (int i = 1; i < points.length; i++) {
            segmentLengths[i] = distance(points[i - 1].copy(), points[i].copy());
            num += segmentLengths[i];
        }
        return num;
    }

    /**
     * The differences are taken in float, the type of Point2's coordinates, before the square
     * root.
     */
    private double distance(Point2 firstPoint, Point2 secondPoint) {
        float a = firstPoint.getX() - secondPoint.getX();
        float b = firstPoint.getY() - secondPoint.getY();
        return MathHelper.sqrt(a * a + b * b);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
