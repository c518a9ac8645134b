package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.conversion.TypeOperations;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IndexMath;

// Static geometry math helpers.
class GeometryHelper
{
    // Offsets a point by (dx, dy). Returns the original reference when both offsets are zero,
    // otherwise returns a new offset point.
    public static PointF offsetPoint(PointF pt, float dx, float dy)
    {
        // Returning the same reference means callers must not assume a fresh instance; mutating
        // the result when both offsets are zero mutates the input.
        if (dx == 0f && dy == 0f)
            return pt;
        return new PointF(pt.getX() + dx, pt.getY() + dy);
    }

    // Outputs the X/Y differences between the edges of movingRect and fixedRect
    // (left/right for X, top/bottom for Y; a later edge overrides an earlier one).
    // Returns true when either delta is non-zero.
    public static boolean calcOverlapDelta(RectangleF movingRect, RectangleF fixedRect,
                                           float[] outDx, float[] outDy)
    {
        // Both outputs are reset first, so a caller sees 0 for any axis whose edges need no
        // correction, and stale values never leak through.
        outDy[0] = 0f;
        outDx[0] = 0f;
        float fl = movingRect.getLeft() - fixedRect.getLeft();
        if (fl > 0f)
            outDx[0] = fl;
        // The right-edge test runs after the left-edge test, so when both fire the negative right
        // delta wins; e.g. fl = 5 and fr = -3 leaves outDx at -3.
        float fr = movingRect.getRight() - fixedRect.getRight();
        if (fr < 0f)
            outDx[0] = fr;
        float ft = movingRect.getTop() - fixedRect.getTop();
        if (ft > 0f)
            outDy[0] = ft;
        // Same precedence on Y: a negative bottom delta overrides a positive top delta.
        float fb = movingRect.getBottom() - fixedRect.getBottom();
        if (fb < 0f)
            outDy[0] = fb;
        return (outDx[0] != 0f || outDy[0] != 0f);
    }

    // Converts a polar (angle in degrees, radius) coordinate to an absolute PointF,
    // relative to a reference point. The angle in radians is reduced modulo 2π.
    public static PointF polarPoint(double angleDeg, double radius, PointF basePt)
    {
        double radianStep = 0.017453292519943295;
        // Degrees become radians by multiplying by π/180; the remainder keeps the sign of the
        // angle, so -90 degrees stays about -1.5708 rather than wrapping to a positive value.
        double rad = angleDeg * radianStep % 6.283185307179586;
        double x = radius * IndexMath.cos(rad) + basePt.getX();
        double y = radius * IndexMath.sin(rad) + basePt.getY();
        return new PointF((float)x, (float)y);
    }

    // Expands the bounds (minX, minY) .. (maxX, maxY) so that they contain the point.
    public static void expandBounds(PointF pt, float[] minX, float[] minY, float[] maxX, float[] maxY)
    {
        minX[0] = IndexMath.min(minX[0], pt.getX());
        maxX[0] = IndexMath.max(maxX[0], pt.getX());
        minY[0] = IndexMath.min(minY[0], pt.getY());
        maxY[0] = IndexMath.max(maxY[0], pt.getY());
    }

    // Returns true when the line segment (p1..p2) intersects a circle (radius r, center cp) .
    public static boolean segmentIntersectsCircle(PointF p1, PointF p2, PointF cp, double r)
    {
        DoubleVector d = new DoubleVector(p2.getX() - p1.getX(), p2.getY() - p1.getY());
        DoubleVector f = new DoubleVector(p1.getX() - cp.getX(), p1.getY() - cp.getY());
        // a is the squared segment length; for a zero-length segment (p1 == p2) it is 0 and t1, t2
        // below divide by zero, giving infinities or NaN that fail both range checks.
        double a = d.dot(d.copy());
        double b = 2 * f.dot(d.copy());
        double c = f.dot(f.copy()) - r * r;
        // A negative discriminant means the infinite line misses the circle entirely.
        double disc = b * b - 4 * a * c;
        if( disc < 0)
            return false;
        disc = IndexMath.sqrt(disc);
        double t1 = (-b - disc) / (2 * a);
        double t2 = (-b + disc) / (2 * a);
        // A root t in [0, 1] is a crossing on the segment itself. A segment lying wholly inside
        // the circle has both roots outside [0, 1] and yields false.
        if( t1 >= 0 && t1 <= 1)
            return true;
        if( t2 >= 0 && t2 <= 1)
            return true;
        return false;
    }

    // Returns the union of a set of bounding boxes.
    // Returns the single element itself if the list has one element, or Empty for an empty list.
    public static RectangleF unionBounds(RectangleF[] bounds)
    {
        if (bounds.length == 0)
            return RectangleF.EMPTY;
        // The single element is returned by reference, not as a copy, unlike the multi-element
        // path.
        if (bounds.length == 1)
            return bounds[0];

        RectangleF first = bounds[0].copy();
        float minL = first.getLeft();
        float minT = first.getTop();
        float maxR = first.getRight();
        float maxB = first.getBottom();

        for (int i = 1; i < bounds.length; i++)
        {
            RectangleF b = bounds[i].copy();
            minL = IndexMath.min(b.getLeft(), minL);
            maxR = IndexMath.max(b.getRight(), maxR);
            minT = IndexMath.min(b.getTop(), minT);
            maxB = IndexMath.max(b.getBottom(), maxB);
        }

        // Width and height come from the extreme edges; e.g. boxes (0,0,2,2) and (5,1,1,4) give
        // (0, 0, 6, 5).
        return new RectangleF(minL, minT, maxR - minL, maxB - minT);
    }

    // Resolves a point-based collision: builds the moving rectangle from point + size
    // and returns the adjusted point.
    public static PointF resolveCollision(PointF movingPt, float movingW, float movingH, RectangleF fixedBounds)
    {
        return resolveRectCollision(
            new RectangleF(movingPt.getX(), movingPt.getY(), movingW, movingH),
            fixedBounds.copy());
    }

    // Offsets the position of movingRect by the edge deltas (dx, dy) computed against fixedRect
    // when the resolution conditions hold; otherwise returns the position of movingRect as-is.
    public static PointF resolveRectCollision(RectangleF movingRect, RectangleF fixedRect)
    {
        PointF movingPos = new PointF(movingRect.getX(), movingRect.getY());

        float fdx = 0f, fdy = 0f;
        float[] odx = new float[]{ fdx };
        float[] ody = new float[]{ fdy };

        // The arguments are passed swapped relative to the parameter names, so the deltas measure
        // fixedRect's edges against movingRect's.
        boolean overlap = calcOverlapDelta(fixedRect.copy(), movingRect.copy(), odx, ody);

        // Each axis check only applies when just that axis's delta is non-zero and the rectangles
        // are apart on the respective axis.
        boolean disqualifyX = (odx[0] != 0f) && (ody[0] == 0f)
            && (fixedRect.getLeft() > movingRect.getRight()
             || fixedRect.getRight() < movingRect.getLeft());
        // This condition mirrors disqualifyX (Y non-zero, X zero) and checks vertical
        // separation.
        boolean disqualifyY = (odx[0] == 0f) && (ody[0] != 0f)
            && (fixedRect.getTop() > movingRect.getBottom()
             || fixedRect.getBottom() < movingRect.getTop());
        boolean canResolve = overlap && !disqualifyX && !disqualifyY;

        float fx = odx[0], fy = ody[0];

        if (!canResolve)
            return movingPos;
        // The delta is added only when an overlap was found and neither disqualifying case
        // applies.
        return offsetPoint(movingPos.copy(), fx, fy);
    }

    // Samples 11 points of a cubic Bézier curve from sPt to ePt, whose control points are
    // derived from the neighbouring points startPt and endPt.
    public static PointF[] sampleConnectorCurve(PointF startPt, PointF sPt, PointF ePt, PointF endPt)
    {
        double distSE = distanceBetween(sPt.copy(), ePt.copy());
        double distSortE = distanceBetween(startPt.copy(), ePt.copy());
        double distEortE = distanceBetween(sPt.copy(), endPt.copy());
        PointF p0 = sPt.copy();

        PointF ctrl1 = new PointF();
        PointF ctrl2 = new PointF();
        PointF p3 = new PointF();

        // Each branch compares a sixth of a neighbour distance with half the sPt-ePt distance to
        // pick how far each control point is pushed along its tangent.
        if( distSortE / 6.0 < distSE / 2.0 && distEortE / 6.0 < distSE / 2.0)
        {
            float innerFactor;
            // A tangent aligned with the neighbour uses a shorter pull (1/6) than an unaligned one
            // (2/6).
            if( PointF.isEqual(startPt, sPt))
                innerFactor = 1.0f / 6.0f;
            else
                innerFactor = 2.0f / 6.0f;
            // The first control point follows the direction from startPt toward ePt, which keeps
            // the curve tangent-continuous with the previous segment.
            PointF v1 = subtractPoints(ePt.copy(), startPt.copy());
            addPoints(sPt.copy(), scalePoint(v1.copy(), innerFactor).copy()).copyTo(ctrl1);

            float outerFactor;
            if( PointF.isEqual(ePt, endPt))
                outerFactor = 1.0f / 6.0f;
            else
                outerFactor = 2.0f / 6.0f;
            // The second control point follows the direction from endPt toward sPt, mirroring the
            // first.
            PointF v2 = subtractPoints(sPt.copy(), endPt.copy());
            addPoints(ePt.copy(), scalePoint(v2.copy(), outerFactor).copy()).copyTo(ctrl2);
        }
        else if( distSortE / 6.0 >= distSE / 2.0 && distEortE / 6.0 >= distSE / 2.0)
        {
            PointF v1 = subtractPoints(ePt.copy(), startPt.copy());
            // The factor scales the tangent so the control point sits half of distSE away from
            // sPt; the zero guard avoids division by zero when startPt coincides with ePt.
            float innerF = (distSortE != 0.0) ? (float)(distSE / 2.0 / distSortE) : 0f;
            addPoints(sPt.copy(), scalePoint(v1.copy(), innerF).copy()).copyTo(ctrl1);

            PointF v2 = subtractPoints(sPt.copy(), endPt.copy());
            float outerF = (distEortE != 0.0) ? (float)(distSE / 2.0 / distEortE) : 0f;
            addPoints(ePt.copy(), scalePoint(v2.copy(), outerF).copy()).copyTo(ctrl2);
        }
        else if( distSortE / 6.0 >= distSE / 2.0)
        {
            PointF v1 = subtractPoints(ePt.copy(), startPt.copy());
            float innerF = (distSortE != 0.0) ? (float)(distSE / 2.0 / distSortE) : 0f;
            addPoints(sPt.copy(), scalePoint(v1.copy(), innerF).copy()).copyTo(ctrl1);

            PointF v2 = subtractPoints(sPt.copy(), endPt.copy());
            // The factor reduces to distSE / 2 / distSortE, so both control points use the same
            // scale taken from the start-side distance.
            float outerF = (distEortE != 0.0 && distSortE != 0.0)
                ? (float)(distSE / 2.0 / distEortE * (distEortE / distSortE))
                : 0f;
            addPoints(ePt.copy(), scalePoint(v2.copy(), outerF).copy()).copyTo(ctrl2);
        }
        else
        {
            PointF v1 = subtractPoints(ePt.copy(), startPt.copy());
            // This is the mirror case: the factor reduces to distSE / 2 / distEortE, the end-side
            // scale.
            float innerF = (distSortE != 0.0 && distEortE != 0.0)
                ? (float)(distSE / 2.0 / distSortE * (distSortE / distEortE))
                : 0f;
            addPoints(sPt.copy(), scalePoint(v1.copy(), innerF).copy()).copyTo(ctrl1);

            PointF v2 = subtractPoints(sPt.copy(), endPt.copy());
            float outerF = (distEortE != 0.0) ? (float)(distSE / 2.0 / distEortE) : 0f;
            addPoints(ePt.copy(), scalePoint(v2.copy(), outerF).copy()).copyTo(ctrl2);
        }

        ePt.copyTo(p3);

        // The created array is pre-filled with default point instances.
        PointF[] points = (PointF[]) ArrayHelper.toJavaArray(
            ArrayHelper.createInstance(TypeOperations.typeOf(PointF.class), 11));
        // Eleven samples at t = 0, 0.1, ..., 1.0; points[0] is exactly sPt and points[10] is
        // exactly ePt.
        for (int i = 0; i <= 10; i++)
            cubicBezierPoint(p0.copy(), ctrl1.copy(), ctrl2.copy(), p3.copy(), (float)i / 10f).copyTo(points[i]);
        return points;
    }

    // Evaluates the cubic Bézier curve defined by four control points at parameter t in [0, 1].
    private static PointF cubicBezierPoint(PointF p0, PointF p1, PointF p2, PointF p3, float t)
    {
        float mt = 1f - t;
        // These are the Bernstein weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3, which always sum
        // to 1.
        float mt3 = (float) IndexMath.pow(mt, 3.0);
        float t3 = (float) IndexMath.pow(t, 3.0);
        return new PointF(
            mt3 * p0.getX() + 3f * t * mt * mt * p1.getX() + 3f * t * t * mt * p2.getX() + t3 * p3.getX(),
            mt3 * p0.getY() + 3f * t * mt * mt * p1.getY() + 3f * t * t * mt * p2.getY() + t3 * p3.getY());
    }

    // Vector add / subtract / scale helpers for PointF.

    private static PointF addPoints(PointF a, PointF b)
    {
        return new PointF(a.getX() + b.getX(), a.getY() + b.getY());
    }

    private static PointF subtractPoints(PointF a, PointF b)
    {
        return new PointF(a.getX() - b.getX(), a.getY() - b.getY());
    }

    private static PointF scalePoint(PointF p, float scale)
    {
        return new PointF(p.getX() * scale, p.getY() * scale);
    }

    // Returns the Euclidean distance between two PointF values.
    private static double distanceBetween(PointF a, PointF b)
    {
        return IndexMath.sqrt(
            IndexMath.pow(a.getX() - b.getX(), 2.0) +
            IndexMath.pow(a.getY() - b.getY(), 2.0));
    }

}
