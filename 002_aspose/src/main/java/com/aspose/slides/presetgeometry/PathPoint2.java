package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A point (x, y) in double precision, used for path and layout geometry. It behaves as a value:
 * copy gives a separate point and copyTo overwrites another point with this one.
 */
public class PathPoint2 {
    private double x;
    private double y;

    /**
     * The point (0, 0).
     */
    public PathPoint2() {
    }

    public PathPoint2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public PathPoint2 copy() {
        return new PathPoint2(this.x, this.y);
    }

    /**
     * Overwrites both coordinates of target, which must not be null, with this point's.
     */
    public void copyTo(PathPoint2 target) {
        target.x = this.x;
        target.y = this.y;
    }

    /**
     * The position of this point, as a separate copy.
     */
    public PathPoint2 getLocation() {
        return new PathPoint2(this.x, this.y);
    }

    /**
     * The displacement from the origin to this point.
     */
    public Vector2D toVector() {
        return new Vector2D(this.x, this.y);
    }

    /**
     * This point in single precision.
     */
    public Point2 toPoint2() {
        return new Point2((float) this.x, (float) this.y);
    }

    /**
     * The vector a - b, which leads from b to a.
     */
    public static Vector2D vectorBetween(PathPoint2 a, PathPoint2 b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PathPoint2)) {
            return false;
        }
        PathPoint2 other = (PathPoint2) obj;
        return Double.compare(this.x, other.x) == 0 && Double.compare(this.y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
    }
}
