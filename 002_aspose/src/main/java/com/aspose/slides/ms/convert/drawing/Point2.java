package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

import java.awt.geom.Point2D;

/**
 * Ordered pair of float x and y coordinates (the runtime's PointF), a mutable value type: callers
 * copy it with copy or copyTo where they need value semantics.
 */
public class Point2 extends Struct {
    /**
     * Shared instance at (0,0); callers copy it before changing it.
     */
    public static final Point2 EMPTY = new Point2();

    private float x;
    private float y;

    public Point2() {
    }

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    /**
     * Only (0,0) is empty.
     */
    public boolean isEmpty() {
        return x == 0f && y == 0f;
    }

    /**
     * Plain float ==, so a NaN coordinate never compares equal.
     */
    public static boolean equalTo(Point2 a, Point2 b) {
        return a.x == b.x && a.y == b.y;
    }

    public Point2D.Float toPoint2D() {
        return new Point2D.Float(x, y);
    }

    public void copyTo(Point2 target) {
        target.x = x;
        target.y = y;
    }

    public Point2 copy() {
        Point2 result = new Point2();
        copyTo(result);
        return result;
    }

    @Override
    public Point2 clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((Point2) target);
    }

    /**
     * Like the runtime's struct Equals: NaN equals NaN and 0 equals -0.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 other = (Point2) obj;
        return DrawingNumbers.same(x, other.x) && DrawingNumbers.same(y, other.y);
    }

    @Override
    public int hashCode() {
        return DrawingNumbers.hash(x) ^ DrawingNumbers.hash(y);
    }

    @Override
    public String toString() {
        return "{X=" + DrawingNumbers.format(x) + ", Y=" + DrawingNumbers.format(y) + "}";
    }
}
