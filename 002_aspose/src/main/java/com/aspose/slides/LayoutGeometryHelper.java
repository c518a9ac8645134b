package com.aspose.slides;

import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.markup.Point2D2;
import com.aspose.slides.markup.PointD;
import com.aspose.slides.Rectangle2;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

// Geometry utility methods.
class LayoutGeometryHelper {

    /**
     * Each code is a separate bit, so one code can hold a horizontal and a vertical bit together,
     * e.g. LEFT | TOP = 4097. The clipping loop relies on OR and AND of these values.
     */
    private static final class RegionCode extends EnumBase {
        // Point is inside the rectangle.
        public static final int INSIDE = 0;

        // Point is to the left of the rectangle.
        public static final int LEFT = 1;

        // Point is to the right of the rectangle.
        public static final int RIGHT = 16;

        // Point is below the rectangle.
        public static final int BOTTOM = 256;

        // Point is above the rectangle.
        public static final int TOP = 4096;

        // Registers the names of the region codes.
        static {
            // The names and values here must match the constants above.
            EnumBase.register(new EnumBase.FlagsEnumInfo(RegionCode.class, Integer.class) {
                {
                    addConstant("Inside", 0L);
                    addConstant("Left", 1L);
                    addConstant("Right", 16L);
                    addConstant("Bottom", 256L);
                    addConstant("Top", 4096L);
                }
            });
        }
    }

    // Constant for converting degrees to radians.
    public static final double DEGREES_TO_RADIANS = Math.PI / 180.0;

    // Constant for converting radians to degrees.
    public static final double RADIANS_TO_DEGREES = 180.0 / Math.PI;

    // Scaling factor.
    public static final double LARGE_SCALE = 100000.0;

    // Epsilon for comparing double numbers (1e-7)
    private static final double EPSILON = 1e-7;

    // Small epsilon for point comparison (1e-5)
    private static final double SMALL_EPSILON = 1e-5f;

    // Computes the fitted rectangle size for a rotated rectangle.
    public static SizeD fitRotatedBounds(SizeD size, double angle, Rectangle2[] bounds) {
        // bounds[0] must be a non-null rectangle. It receives the bounding box of the inscribed
        // size rotated by angle about its own center; the inscribed size itself is returned.
        SizeD innerSize = findInscribedSize(size.getWidth(), size.getHeight(), angle);
        SizeD constrainedSize = innerSize.copy();
        Rectangle2 ellipseBound = createRotatedEllipse(constrainedSize.copy(), angle);
        ellipseBound.copyTo(bounds[0]);
        return constrainedSize;
    }

    // Checks if two double values are approximately equal within a tolerance.
    private static boolean isApproximatelyEqual(double a, double b) {
        return a <= b + 0.001 && a >= b - 0.001;
    }

    // Finds the maximum inscribed rectangle size for a given rotation angle.
    private static SizeD findInscribedSize(double width, double height, double angle) {
        final int STEP_COUNT = 100;

        SizeD result = new SizeD();

        // Only one shift by 360 is applied, and % keeps the sign of its left operand: -30 becomes
        // 330, and 400 becomes 40.
        if (angle < 0)
            angle = 360 + angle;

        angle %= 360;

        // Within 0.001 of these angles, sin or cos is near 0 and the loop below divides by them.
        // So the size is returned as is, or swapped at 90 and 270.
        if (isApproximatelyEqual(angle, 0) || isApproximatelyEqual(angle, 180))
            result = new SizeD(width, height);
        else if (isApproximatelyEqual(angle, 90) || isApproximatelyEqual(angle, 270))
            result = new SizeD(height, width);
        else {
            // Folding into [0, 90] keeps sin and cos non-negative for the loop.
            double foldedAngle = foldAngleToQuadrant(angle);

            double angleInRad = foldedAngle * LayoutGeometryHelper.DEGREES_TO_RADIANS;

            double sin = MathHelper.sin(angleInRad);
            double cos = MathHelper.cos(angleInRad);

            double largerSide = MathHelper.max(width, height);
            double shorterSide = MathHelper.min(width, height);

            // Samples rectComponent from largerSide down to 0 in 100 equal steps (101 candidates)
            // and keeps the passing candidate with the largest area. If none passes, result keeps
            // the value from new SizeD().
            for (int i = 0; i <= STEP_COUNT; i++) {
                // rectComponent is one of the rectangle components(abstract)
                double rectComponent = largerSide * ((STEP_COUNT - i) / (double) STEP_COUNT);

                // opposedSide and adjacentSide are two sides adjacent to rectComponent
                double opposedSide = (largerSide - rectComponent) / cos;

                double adjacentSide = rectComponent / sin;

                // opposedSide*sin and adjacentSide*cos are lengths of two line paths(not sides) in right triangle, which first
                // side is shorterSide and second side is sum of these lengths
                double firstPath = opposedSide * sin;
                double secondPath = adjacentSide * cos;

                double secondSide = firstPath + secondPath;

                double diff = secondSide - shorterSide;

                // Checks that the candidate stays within the shorter side.
                double checkSide = shorterSide - secondPath + diff * cos * cos;

                if (diff >= 0 && checkSide <= shorterSide && checkSide >= 0) {
                    secondSide = diff * sin;
                    checkSide = diff * cos;

                    SizeD size = new SizeD();
                    // Chooses which computed side becomes the width depending on whether the input
                    // is portrait or landscape.
                    if (width < height)
                        size = new SizeD(adjacentSide - checkSide, opposedSide - secondSide);
                    else
                        size = new SizeD(opposedSide - secondSide, adjacentSide - checkSide);

                    if (size.getHeight() * size.getWidth() > result.getWidth() * result.getHeight())
                        size.copyTo(result);
                }
            }
        }

        return result;
    }

    // Calculates the distance between two points.
    public static double distance(PointD p1, PointD p2) {
        double dx = p2.getCoordX() - p1.getCoordX();
        double dy = p2.getCoordY() - p1.getCoordY();
        return MathHelper.sqrt(dx * dx + dy * dy);
    }

    // Computes the intersection point of two line segments.
    public static int intersectSegments(PointD p1, PointD p2, PointD p3, PointD p4, PointD[] intersectionPoint) {
        // t is the parameter along p1→p2 and u along p3→p4. Returns 0 for parallel or collinear
        // lines (|denominator| < 1e-7), -1 when the crossing is outside the accepted range, and 1
        // with the point otherwise. intersectionPoint[0] is always overwritten, so the array needs
        // at least one slot.
        double denominator = (p1.getCoordX() - p2.getCoordX()) * (p4.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p2.getCoordY()) * (p4.getCoordX() - p3.getCoordX());
        double t = (p1.getCoordX() - p3.getCoordX()) * (p4.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p3.getCoordY()) * (p4.getCoordX() - p3.getCoordX());
        double u = (p1.getCoordX() - p2.getCoordX()) * (p1.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p2.getCoordY()) * (p1.getCoordX() - p3.getCoordX());

        if (MathHelper.abs(denominator) < EPSILON) {
            intersectionPoint[0] = new PointD();
            return 0;
        }

        t /= denominator;
        u /= denominator;

        // t is accepted within a 1e-7 margin of [0, 1]; u has only a lower bound.
        if (!(-EPSILON <= t && t <= 1.0000001 && -EPSILON <= u)) {
            intersectionPoint[0] = new PointD();
            return -1;
        }

        intersectionPoint[0] = new PointD(p1.getCoordX() + t * (p2.getCoordX() - p1.getCoordX()), p1.getCoordY() + t * (p2.getCoordY() - p1.getCoordY()));
        return 1;
    }

    // Computes the intersection point of a line segment and a ray.
    public static int intersectSegmentWithRay(PointD p1, PointD p2, PointD p3, PointD p4, PointD[] intersectionPoint) {
        double denominator = (p1.getCoordX() - p2.getCoordX()) * (p4.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p2.getCoordY()) * (p4.getCoordX() - p3.getCoordX());
        double t = (p1.getCoordX() - p3.getCoordX()) * (p4.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p3.getCoordY()) * (p4.getCoordX() - p3.getCoordX());
        double u = (p1.getCoordX() - p2.getCoordX()) * (p1.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p2.getCoordY()) * (p1.getCoordX() - p3.getCoordX());

        if (MathHelper.abs(denominator) < EPSILON) {
            intersectionPoint[0] = new PointD();
            return 0;
        }

        t /= denominator;
        u /= denominator;

        // u has no epsilon margin here and t is not bounded, so the point is written even when t <
        // 0.
        if (!(0.0 <= u)) {
            intersectionPoint[0] = new PointD();
            return -1;
        }

        intersectionPoint[0] = new PointD(p1.getCoordX() + t * (p2.getCoordX() - p1.getCoordX()), p1.getCoordY() + t * (p2.getCoordY() - p1.getCoordY()));

        // 1 means the crossing lies beyond p1 toward p2, 2 means exactly at p1, and 3 means behind
        // p1.
        if (0.0 < t)
            return 1;
        if (0.0 == t)
            return 2;
        return 3;
    }

    // Finds the intersection point of a circle and a line segment.
    public static boolean intersectCircleWithSegment(PointD center, double radius, PointD p1, PointD p2, PointD[] intersection) {
        // en is the center shifted by the normal of p1→p2, so center–en is the perpendicular
        // through the center. Its foot on the line p1–p2 is p.
        Point2D2 normal1 = new Point2D2(p2.getCoordX() - p1.getCoordX(), p2.getCoordY() - p1.getCoordY());
        Point2D2 normal2 = normal1.getNormal();
        PointD en = new PointD(center.getCoordX() + normal2.getX(), center.getCoordY() + normal2.getY());

        PointD p = new PointD();
        PointD[] centerBarrier = new PointD[]{p};
        int cp = intersectInfiniteLines(center.copy(), en, p1.copy(), p2.copy(), centerBarrier);

        boolean intersect = cp > 0;
        centerBarrier[0].copyTo(p);
        if (intersect) {
            double h = distance(p.copy(), center.copy());
            double dist2 = radius * radius - h * h;
            double d = MathHelper.sqrt(dist2);

            Point2D2 np = normal1.normalize().copy();
            // Steps back from the foot by d along the unit direction p1→p2, giving the crossing on
            // the p1 side. Only that crossing is tested against the segment.
            intersection[0] = new PointD(p.getCoordX() - np.getX() * d, p.getCoordY() - np.getY() * d);
            if (isPointOnSegment(p1.copy(), p2.copy(), intersection[0].copy()))
                return true;
        }

        intersection[0] = new PointD();
        return false;
    }

    // Calculates the intersection of two infinite lines.
    public static int intersectInfiniteLines(PointD p1, PointD p2, PointD p3, PointD p4, PointD[] intersectionPoint) {
        // There is no range check on t: any non-parallel pair yields 1 and the crossing point.
        double denominator = (p1.getCoordX() - p2.getCoordX()) * (p4.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p2.getCoordY()) * (p4.getCoordX() - p3.getCoordX());
        double t = (p1.getCoordX() - p3.getCoordX()) * (p4.getCoordY() - p3.getCoordY()) - (p1.getCoordY() - p3.getCoordY()) * (p4.getCoordX() - p3.getCoordX());

        if (MathHelper.abs(denominator) < EPSILON) {
            intersectionPoint[0] = new PointD();
            return 0;
        }

        t /= denominator;
        intersectionPoint[0] = new PointD(p1.getCoordX() + t * (p2.getCoordX() - p1.getCoordX()), p1.getCoordY() + t * (p2.getCoordY() - p1.getCoordY()));
        return 1;
    }

    // Determines if a value is within a tolerance threshold.
    public static boolean isWithinTolerance(double value, double tolerance) {
        return MathHelper.abs(value) <= tolerance;
    }

    // Determines if two points are within a specified distance of each other.
    public static boolean arePointsClose(PointD p1, PointD p2, double tolerance) {
        return MathHelper.abs(p1.getCoordX() - p2.getCoordX()) <= tolerance &&
                (MathHelper.abs(p1.getCoordY() - p2.getCoordY()) <= tolerance);
    }

    // Determines if a point lies on a line segment.
    public static boolean isPointOnSegment(PointD v, PointD w, PointD p) {
        // A point within 1e-5 of either end on both axes counts as on the segment before any other
        // test.
        if (arePointsClose(v.copy(), p.copy(), SMALL_EPSILON))
            return true;
        if (arePointsClose(w.copy(), p.copy(), SMALL_EPSILON))
            return true;

        PointD l = new PointD(w.getCoordX() - v.getCoordX(), w.getCoordY() - v.getCoordY());
        PointD ap = new PointD(p.getCoordX() - v.getCoordX(), p.getCoordY() - v.getCoordY());
        PointD bp = new PointD(p.getCoordX() - w.getCoordX(), p.getCoordY() - w.getCoordY());
        // s is the unnormalized cross product, so the allowed distance from the line is 1e-7
        // divided by the segment length. dot0 and dot1 reject points beyond v and beyond w.
        double s = l.getCoordX() * ap.getCoordY() - ap.getCoordX() * l.getCoordY();
        double dot0 = l.getCoordX() * ap.getCoordX() + l.getCoordY() * ap.getCoordY();
        double dot1 = l.getCoordX() * bp.getCoordX() + l.getCoordY() * bp.getCoordY();

        return isWithinTolerance(s, EPSILON) && dot0 > -EPSILON && dot1 < EPSILON;
    }

    // Converts a value in angle units to degrees.
    public static double fromAngleUnits(double units) {
        // 127 units make a full turn: 31.75 units are 90 degrees, and 127 are 360.
        return units * 360.0 / 127.0;
    }

    // Converts degrees to angle units.
    public static double toAngleUnits(double degrees) {
        return degrees / 360.0 * 127.0;
    }

    // Normalizes an angle to the range [0-360).
    public static double normalizeAngle(double angle) {
        // % keeps the sign, so negatives are lifted by 360: -30 gives 330, and 370 gives 10.
        angle %= 360.0;
        if (angle < 0)
            angle += 360;
        return angle;
    }

    // Fits dimensions to maintain a specified aspect ratio.
    public static SizeD fitToAspectRatio(double aspectRatio, double width, double height) {
        // A zero side is returned unchanged, which also avoids dividing by zero below.
        if (width == 0 || height == 0)
            return new SizeD(width, height);

        double w = width;
        double h = height;
        // aspectRatio is width over height. The shape is built from one side, then scaled by the
        // smaller of the two fits, capped at 1 so it never grows. For example, ratio 0.5 in 30 ×
        // 100 gives w = 50, s1 = 0.6, and a result of 30 × 60.
        if (aspectRatio < 1)
            w = height * aspectRatio;
        else if (aspectRatio == 1) {
            if (width < height) {
                h = width;
            } else {
                w = height;
            }
        } else
            h = w / aspectRatio;

        double s1 = MathHelper.min(1, width / w);
        double s2 = MathHelper.min(1, height / h);

        s1 = MathHelper.min(s1, s2);

        h = h * s1;
        w = w * s1;

        return new SizeD(w, h);
    }

    // Determines if a character code represents a delimiter.
    public static boolean isDelimiterCode(int code) {
        return code == 0x3d || code == 0xf;
    }

    // Determines if a character code represents a marker symbol.
    public static boolean isMarkerCode(int code) {
        return code == 0x16 || code == 0x1b;
    }

    // Determines if a character code is in the symbol range.
    public static boolean isSymbolRangeCode(int code) {
        return code >= 0x23 && code <= 0x3c;
    }

    // Computes the bounds of a rectangle of the given size rotated by the angle around its center.
    private static Rectangle2 createRotatedEllipse(SizeD size, double angle) {
        PathBuilder path = new PathBuilder();
        path.rotateAt(TypeConverter.toFloat(angle, 14), new Point2(TypeConverter.toFloat(Double.valueOf(size.getWidth() / 2.0), 14), TypeConverter.toFloat(Double.valueOf(size.getHeight() / 2.0), 14)));
        Bounds pathBound = path.transform(new Bounds(0.0F, 0.0F, TypeConverter.toFloat(Double.valueOf(size.getWidth()), 14), TypeConverter.toFloat(Double.valueOf(size.getHeight()), 14))).getBounds();
        return new Rectangle2(pathBound.getX(), pathBound.getY(), pathBound.getRight(), pathBound.getBottom());
    }

    // Folds an angle into the first quadrant for easier calculations.
    private static double foldAngleToQuadrant(double angle) {
        // Maps to a first-quadrant angle: 300 gives 60, 120 gives 60, 200 gives 20.0001. Expects
        // angle ≥ -360, since the negative shift is applied once.
        if (angle < 0.0)
            angle = 360.0 + angle;
        if (angle > 270.0)
            angle = 360.0 - angle;
        else if (angle >= 180.0)
            angle = angle - 180.0 + 0.0001;
        else if (angle > 90.0)
            angle = 180.0 - angle;
        return angle;
    }

    // Clips the segment from the center of the rectangle to the point against the rectangle
    // and returns the clipped end of the segment.
    public static PointD clipPointToBounds(Rectangle2 ellipse, PointD pt) {
        // Clips the segment from the rectangle's center to pt against the rectangle, in the
        // Cohen–Sutherland manner. The start is the center, so code1 begins as INSIDE and only the
        // end moves. A pt already inside is returned unchanged.
        final int LEFT = RegionCode.LEFT;
        final int RIGHT = RegionCode.RIGHT;
        final int BOTTOM = RegionCode.BOTTOM;
        final int TOP = RegionCode.TOP;

        double xmin = ellipse.getLeft();
        double xmax = ellipse.getRight();
        double ymin = ellipse.getTop();
        double ymax = ellipse.getBottom();

        double cx = xmin + (xmax - xmin) / 2.0;
        double cy = ymin + (ymax - ymin) / 2.0;

        double x2 = pt.getCoordX();
        double y2 = pt.getCoordY();
        double x = cx;
        double y = cy;

        int code1 = computeOutcode(ellipse.copy(), x, y);
        int code2 = computeOutcode(ellipse.copy(), x2, y2);

        // Each pass moves the outside end onto one edge line and recomputes its code. A corner
        // point can take two passes: first TOP or BOTTOM, then LEFT or RIGHT.
        while ((code1 | code2) != 0 && (code1 & code2) == 0) {
            int codeOut = (code1 != 0) ? code1 : code2;

            double xOut, yOut;

            if ((codeOut & TOP) == TOP) {
                // The TOP bit means y2 < ymin while y is not, so y2 − y is not 0. The same holds
                // for the divisor in each branch below.
                xOut = x + (x2 - x) * (ymin - y) / (y2 - y);
                yOut = ymin;
            } else if ((codeOut & BOTTOM) == BOTTOM) {
                xOut = x + (x2 - x) * (ymax - y) / (y2 - y);
                yOut = ymax;
            } else if ((codeOut & RIGHT) == RIGHT) {
                yOut = y + (y2 - y) * (xmax - x) / (x2 - x);
                xOut = xmax;
            } else if ((codeOut & LEFT) == LEFT) {
                yOut = y + (y2 - y) * (xmin - x) / (x2 - x);
                xOut = xmin;
            } else {
                xOut = 0;
                yOut = 0;
            }

            if (codeOut == code1) {
                x = xOut;
                y = yOut;
                code1 = computeOutcode(ellipse.copy(), x, y);
            } else {
                x2 = xOut;
                y2 = yOut;
                code2 = computeOutcode(ellipse.copy(), x2, y2);
            }
        }

        return new PointD(x2, y2);
    }

    // Projects a point onto the circle around the center of the bounds whose radius is half the larger side.
    public static PointD projectOntoEllipse(Rectangle2 bounds, PointD point) {
        // A point within 1e-6 of the center has no direction and maps to the center itself. For
        // example, bounds (0, 0, 4, 2) and point (5, 1) give center (2, 1), r = 2, and the result
        // (4, 1).
        double r = MathHelper.max(bounds.getWidth(), bounds.getHeight()) / 2.0;
        PointD c = new PointD(bounds.getCenter().getX(), bounds.getCenter().getY());
        Point2D2 vec = PointD.subtract(point, c).copy();
        Point2D2 vec2 = isWithinTolerance(vec.getLength(), 0.000001) ? new Point2D2() : Point2D2.multiply(vec.normalize(), r).copy();
        return new PointD(c.getCoordX() + vec2.getX(), c.getCoordY() + vec2.getY());
    }

    // Checks if a point is inside an ellipse.
    public static boolean isPointInEllipse(Rectangle2 bounds, PointD point) {
        double dx = point.getCoordX() - bounds.getCenter().getX();
        double dy = point.getCoordY() - bounds.getCenter().getY();
        return dx * dx / (bounds.getWidth() * bounds.getWidth()) + dy * dy / (bounds.getHeight() * bounds.getHeight()) <= 1;
    }

    // Finds the point of the ellipse with the given axes that is closest to q
    // and returns the distance to it.
    public static double computeEllipseIntersection(SizeD size, PointD q, PointD[] res) {
        // size holds the semi-axes: a point on the ellipse satisfies (x/a)² + (y/b)² = 1. The axes
        // are swapped so that a ≥ b, and q is mirrored into the first quadrant, because the solver
        // handles only that case. Both steps are undone below. res[0] must be a non-null point,
        // since the result is copied into it.
        double a, b;
        double u, v;

        a = size.getWidth();
        b = size.getHeight();

        if (b > a) {
            a = size.getHeight();
            b = size.getWidth();

            q = new PointD(q.getCoordY(), q.getCoordX());
        }

        u = MathHelper.abs(q.getCoordX());
        v = MathHelper.abs(q.getCoordY());

        double fd, area, gd;

        double[] ptx = new double[]{0};
        double[] pty = new double[]{0};

        fd = solveIntersectionParams(a, b, u, v, ptx, pty);

        // Transform back to original quadrant
        area = ptx[0];
        gd = pty[0];
        double x0 = q.getCoordX() < 0 ? -area : area;
        double y0 = q.getCoordY() < 0 ? -gd : gd;

        // Same condition as the swap above, so the coordinates go back to the caller's axis order.
        q = size.getWidth() < size.getHeight() ? new PointD(y0, x0) : new PointD(x0, y0);

        q.copyTo(res[0]);

        return fd;
    }

    private static double solveIntersectionParams(double a, double b, double u, double v, double[] ptx, double[] pty) {
        final double ratioA = a;
        final double ratioB = b;
        final double inputX = u;
        final double intersectionY = v;
        final double[] resultX = ptx;
        final double[] resultY = pty;

        double distance;

        if (intersectionY > 0) {
            // Region Q1 - both coordinates positive
            if (inputX > 0) {
                final double scaleX = inputX / ratioA;
                final double scaleY = intersectionY / ratioB;
                final double ellipseEq = square(scaleX) + square(scaleY) - 1;

                // Only an exact zero counts as lying on the ellipse; any other value goes through
                // the bisection.
                if (ellipseEq != 0) {
                    final double a2_b2 = square(ratioA / ratioB);
                    final double lambda = bisectRoot(a2_b2, scaleX, scaleY, ellipseEq);

                    resultX[0] = a2_b2 * inputX / (lambda + a2_b2);
                    resultY[0] = intersectionY / (lambda + 1);

                    distance = MathHelper.sqrt(square(resultX[0] - inputX) + square(resultY[0] - intersectionY));
                } else {
                    // Point lies on the ellipse
                    resultX[0] = inputX;
                    resultY[0] = intersectionY;
                    distance = 0;
                }
            } else {
                // Point is directly above center
                resultX[0] = 0;
                resultY[0] = ratioB;
                distance = MathHelper.abs(intersectionY - ratioB);
            }
        } else {
            // v is 0 here, so the point is on the major axis. While a·u < a² − b², the nearest
            // point leaves the axis. For example, a = 2, b = 1, u = 1 gives scaleX = 2/3 and the
            // point (1.333, 0.745) at a distance of about 0.816. With a == b the difference is 0,
            // so the vertex (a, 0) is taken, also for u = 0.
            final double scaledX = ratioA * inputX;
            final double eccentricityDiff = square(ratioA) - square(ratioB);

            if (scaledX < eccentricityDiff) {
                final double scaleX = scaledX / eccentricityDiff;

                resultX[0] = ratioA * scaleX;
                resultY[0] = ratioB * MathHelper.sqrt(1 - scaleX * scaleX);

                distance = MathHelper.sqrt(square(resultX[0] - inputX) + square(resultY[0]));
            } else {
                // Closest point is on x-axis
                resultX[0] = ratioA;
                resultY[0] = 0;
                distance = MathHelper.abs(inputX - ratioA);
            }
        }

        return distance;
    }

    private static double square(double value) {
        return value * value;
    }

    // Finds the root of the ellipse distance equation by bisection.
    private static double bisectRoot(double a2_b2, double xOverA, double yOverB, double fAtInit) {
        // Bisection on the multiplier. The function falls as lambda grows, so a positive value
        // raises the lower bound and a negative one lowers the upper bound. Ten halvings shrink
        // the bracket to 1/1024 of its starting width; a start width of 2 leaves about 0.002. The
        // loop also stops early when the midpoint equals a bound or the function is exactly 0.
        final double xOverA_squared = a2_b2 * xOverA;
        double lambdaMin = yOverB - 1;
        double lambdaMax;

        // fAtInit < 0 means the point lies inside the ellipse, and then 0 becomes the upper bound.
        if (fAtInit < 0) {
            lambdaMax = 0;
        } else {
            final double diagonal = hypot(xOverA_squared, yOverB);
            lambdaMax = diagonal - 1;
        }

        double lambda = 0;

        for (int i = 0; i < 10; i++) {
            lambda = (lambdaMin + lambdaMax) / 2;

            if (lambda == lambdaMin || lambda == lambdaMax) {
                break;
            }

            final double a2_b2_lambda = a2_b2 + lambda;
            final double onePlusLambda = 1 + lambda;

            final double fAtLambda = square(xOverA_squared / a2_b2_lambda) + square(yOverB / onePlusLambda) - 1;

            if (fAtLambda > 0) {
                lambdaMin = lambda;
            } else if (fAtLambda < 0) {
                lambdaMax = lambda;
            } else {
                break;
            }
        }

        return lambda;
    }

    private static double hypot(double x, double y) {
        return MathHelper.sqrt(x * x + y * y);
    }

    // Computes region code for a point relative to a rectangle.
    private static int computeOutcode(Rectangle2 bounds, double x, double y) {

        // Comparisons are strict, so a point on an edge counts as inside. TOP marks y below
        // getTop(), and BOTTOM marks y above getBottom().
        int code = RegionCode.INSIDE;

        if (x < bounds.getLeft())
            code |= RegionCode.LEFT;
        else if (x > bounds.getRight())
            code |= RegionCode.RIGHT;

        if (y < bounds.getTop())
            code |= RegionCode.TOP;
        else if (y > bounds.getBottom())
            code |= RegionCode.BOTTOM;

        return code;
    }
}
