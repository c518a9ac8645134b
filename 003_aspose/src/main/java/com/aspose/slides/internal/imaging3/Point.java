package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.conversion.ValueType;

/**
 * Ordered pair of integer x and y coordinates, a mutable value type: callers copy it with copy or
 * copyTo where they need value semantics.
 */
public class Point extends ValueType {
    /**
     * Shared instance at (0,0); callers copy it before changing it.
     */
    public static final Point EMPTY = new Point();

    private int x;
    private int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public boolean isEmpty() {
        return x == 0 && y == 0;
    }

    /**
     * The widening conversion to a float point.
     */
    public PointF toPointF() {
        return new PointF(x, y);
    }

    /**
     * The explicit conversion to a size: x becomes the width and y the height.
     */
    public IntSize toIntSize() {
        return new IntSize(x, y);
    }

    public static boolean equal(Point a, Point b) {
        return a.x == b.x && a.y == b.y;
    }

    public void copyTo(Point target) {
        target.x = x;
        target.y = y;
    }

    public Point copy() {
        Point result = new Point();
        copyTo(result);
        return result;
    }

    @Override
    public Point clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((Point) target);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Point && equal(this, (Point) obj);
    }

    @Override
    public int hashCode() {
        return x ^ y;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
