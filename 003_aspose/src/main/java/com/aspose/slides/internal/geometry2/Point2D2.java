package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.hashing.HashCodeUtils;

/**
 * A point in the plane with double coordinates, held as a value: copies are made with copy or
 * setFrom. The difference of two points is a Vector2D.
 */
public class Point2D2 extends com.aspose.slides.ms.lang.Struct<Point2D2> {
    private double x;
    private double y;

    public Point2D2() {
    }

    public Point2D2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    /** Takes the coordinates of source into this point. */
    public final void setFrom(Point2D2 source) {
        this.x = source.x;
        this.y = source.y;
    }

    public static Vector2D subtract(Point2D2 pt1, Point2D2 pt2) {
        return new Vector2D(pt1.x - pt2.x, pt1.y - pt2.y);
    }

    public Point2D2 copy() {
        return new Point2D2(x, y);
    }

    @Override
    public void CloneTo(Point2D2 target) {
        target.setFrom(this);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.combine(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point2D2)) {
            return false;
        }
        Point2D2 other = (Point2D2) obj;
        return other.x == x && other.y == y;
    }
}
