/*
 * Line-geometry helpers for joins between two edges. intersectSegments chooses a construction line
 * for a pair of edges. It calls arcThroughPoints when the edges share an endpoint or their lines
 * cross, and falls back to a line between midpoints otherwise. The remaining static methods
 * measure a point against a segment or against an infinite line. They are used independently and
 * share no state.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

class LineGeometryUtil {

    /**
     * Returns a line through the join of two edges. It returns null when no crossing is reported
     * and the two edge directions agree in sign on both axes.
     */
    static Line intersectSegments(EdgeLine line1, EdgeLine line2) {
        PathPoint2 a = line1.getStart().copy();
        PathPoint2 b = line1.getEnd().copy();
        PathPoint2 c = line2.getStart().copy();
        PathPoint2 d = line2.getEnd().copy();
        Line line = null;
        // Shared endpoints are tested first, with a tolerance of 1e-13. The shared point becomes
        // the vertex t, the two far ends become the arms, and flipping is enabled.
        if (GeometryUtils.arePointsClose(a.copy(), c.copy(), 1e-13)) {
            line = arcThroughPoints(b.copy(), a.copy(), d.copy(), true);
        } else if (GeometryUtils.arePointsClose(a.copy(), d.copy(), 1e-13)) {
            line = arcThroughPoints(b.copy(), a.copy(), c.copy(), true);
        } else if (GeometryUtils.arePointsClose(b.copy(), c.copy(), 1e-13)) {
            line = arcThroughPoints(a.copy(), b.copy(), d.copy(), true);
        } else if (GeometryUtils.arePointsClose(b.copy(), d.copy(), 1e-13)) {
            line = arcThroughPoints(a.copy(), b.copy(), c.copy(), true);
        } else {
            boolean found;
            PathPoint2 t = new PathPoint2();
            PathPoint2[] results = {t};
            // A nonzero result from intersectLines counts as a crossing. The crossing point is
            // written into results[0], which is t itself.
            found = GeometryUtils.intersectLines(a.copy(), b.copy(), c.copy(), d.copy(), results) != 0;
            results[0].copyTo(t);

            if (found) {
                // The arms are rebuilt around the crossing point: one step back along edge one's
                // direction and one step forward along edge two's. This lets arcThroughPoints
                // treat the edges as meeting at t.
                PathPoint2 aExtended = new PathPoint2(t.getX() - (b.getX() - a.getX()), t.getY() - (b.getY() - a.getY()));
                PathPoint2 dExtended = new PathPoint2(t.getX() + (d.getX() - c.getX()), t.getY() + (d.getY() - c.getY()));
                line = arcThroughPoints(aExtended.copy(), t.copy(), dExtended.copy(), false);
            } else if (!((b.getX() - a.getX()) * (d.getX() - c.getX()) >= 0 && (b.getY() - a.getY()) * (d.getY() - c.getY()) >= 0)) {
                PathPoint2 m = new PathPoint2((b.getX() + c.getX()) / 2, (b.getY() + c.getY()) / 2);
                PathPoint2 n = new PathPoint2((a.getX() + d.getX()) / 2, (a.getY() + d.getY()) / 2);
                line = new Line(m, n);
            }
        }
        return line;
    }

    /**
     * Returns a line from t along the bisector of the angle p1–t–p2. The shorter arm is stretched
     * to the longer arm's length (point c), and mate2 completes the rhombus t, mate1, mate2, c.
     * For example, t=(0,0), p1=(4,0), p2=(0,2) gives c=(0,4) and mate2=(4,4).
     */
    public static Line arcThroughPoints(PathPoint2 p1, PathPoint2 t, PathPoint2 p2, boolean shouldFlip) {
        Line arcLine = null;
        double lengthP1ToT = MathHelper.sqrt(((p1.getX() - t.getX()) * (p1.getX() - t.getX())) + ((p1.getY() - t.getY()) * (p1.getY() - t.getY())));
        double lengthP2ToT = MathHelper.sqrt(((p2.getX() - t.getX()) * (p2.getX() - t.getX())) + ((p2.getY() - t.getY()) * (p2.getY() - t.getY())));
        PathPoint2 mate1 = new PathPoint2();
        PathPoint2 mate2 = new PathPoint2();
        (lengthP1ToT > lengthP2ToT ? p1 : p2).copyTo(mate1);
        PathPoint2 c = new PathPoint2(lengthP1ToT > lengthP2ToT ? t.getX() + (p2.getX() - t.getX()) * lengthP1ToT / lengthP2ToT : t.getX() + (p1.getX() - t.getX()) * lengthP2ToT / lengthP1ToT, lengthP1ToT > lengthP2ToT ? t.getY() + (p2.getY() - t.getY()) * lengthP1ToT / lengthP2ToT : t.getY() + (p1.getY() - t.getY()) * lengthP2ToT / lengthP1ToT);
        mate2 = new PathPoint2(mate1.getX() + c.getX() - t.getX(), mate1.getY() + c.getY() - t.getY());
        // With shouldFlip set, a positive z cross product of (t−p1) and (p2−t) reflects mate2
        // through t, so the line points to the other side. In the example above the cross product
        // is −8, so nothing changes.
        if (shouldFlip) {
            double zcross = (t.getX() - p1.getX()) * (p2.getY() - t.getY()) - (t.getY() - p1.getY()) * (p2.getX() - t.getX());
            if (zcross > 0) {
                mate2 = new PathPoint2(t.getX() - (mate2.getX() - t.getX()), t.getY() - (mate2.getY() - t.getY()));
            }
        }
        arcLine = new Line(t.copy(), mate2.copy());
        return arcLine;
    }

    /**
     * Returns the signed distance from the edge start to the point's projection on the edge
     * direction, in coordinate units rather than as a 0–1 fraction. Start (0,0), end (10,0) and
     * point (3,5) give 3.
     */
    public static double projectParameter(EdgeLine line, PathPoint2 point) {
        PathPoint2 edgeDirection = new PathPoint2(line.getEnd().getX() - line.getStart().getX(), line.getEnd().getY() - line.getStart().getY());
        PathPoint2 pointVector = new PathPoint2(point.getX() - line.getStart().getX(), point.getY() - line.getStart().getY());
        double edgeLength = MathHelper.sqrt((edgeDirection.getX() * edgeDirection.getX()) + (edgeDirection.getY() * edgeDirection.getY()));
        double dotProduct = (edgeDirection.getX() * pointVector.getX()) + (edgeDirection.getY() * pointVector.getY());
        return dotProduct / edgeLength;
    }

    /**
     * Euclidean distance from (px, py) to the closed segment (a1, b1)–(a2, b2). The dot product
     * picks the case: at or before the start it uses the start point, at or beyond the squared
     * length it uses the end point, and otherwise it uses the perpendicular foot. For segment
     * (0,0)–(10,0), point (5,3) gives 3 and point (−2,0) gives 2.
     */
    public static double distanceToSegment(double px, double py, double a1, double b1, double a2, double b2) {
        double s = px - a1;
        double t = py - b1;
        double ds = a2 - a1;
        double dt = b2 - b1;
        double dis;
        if ((s * ds) + (t * dt) <= 0) {
            dis = MathHelper.sqrt(((px - a1) * (px - a1)) + ((py - b1) * (py - b1)));
        } else {
            double l2 = (ds * ds) + (dt * dt);
            if (l2 <= (s * ds) + (t * dt)) {
                dis = MathHelper.sqrt(((px - a2) * (px - a2)) + ((py - b2) * (py - b2)));
            } else {
                double a = a1 + (((s * ds) + (t * dt)) / l2) * ds;
                double b = b1 + (((s * ds) + (t * dt)) / l2) * dt;
                dis = MathHelper.sqrt(((px - a) * (px - a)) + ((py - b) * (py - b)));
            }
        }
        return dis;
    }

    public static double distanceFromLine(PathPoint2 n, PathPoint2 n1, PathPoint2 n2) {
        double sign;
        double dx1 = n.getX() - n1.getX();
        double dy1 = n.getY() - n1.getY();
        double dx2 = n2.getX() - n1.getX();
        double dy2 = n2.getY() - n1.getY();
        // The cross product divided by |n2 − n1| is the signed perpendicular distance of n from
        // the line n1→n2. The method returns the arcsine of that value, not the distance itself.
        sign = ((dx1 * dy2) - (dy1 * dx2)) / MathHelper.sqrt((dx2 * dx2) + (dy2 * dy2));
        return MathHelper.asin(sign);
    }

    /**
     * Works like distanceFromLine, with b as the line origin and p setting its direction, and
     * returns the arcsine of the signed perpendicular distance of a.
     */
    public static double signedDistance(double ax, double ay, double bx, double by, double px, double py) {
        double dx1 = ax - bx;
        double dy1 = ay - by;
        double dx2 = px - bx;
        double dy2 = py - by;
        return MathHelper.asin(((dx1 * dy2) - (dy1 * dx2)) / MathHelper.sqrt((dx2 * dx2) + (dy2 * dy2)));
    }

    /**
     * Computes the same signed perpendicular distance as signedDistance, but negated and without
     * the arcsine. For example, a=(0,1), b=(0,0), p=(2,0) gives 1.
     */
    public static double signedOffset(double ax, double ay, double bx, double by, double px, double py) {
        double dx1 = ax - bx;
        double dy1 = ay - by;
        double dx2 = px - bx;
        double dy2 = py - by;
        return -((dx1 * dy2) - (dy1 * dx2)) / MathHelper.sqrt((dx2 * dx2) + (dy2 * dy2));
    }

}
