package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.conversion.ValueType;

import java.awt.geom.Point2D;

/**
 * Ordered pair of float x and y coordinates, a mutable value type: callers copy it with copy or
 * copyTo where they need value semantics.
 */
public class PointF extends ValueType {
    /**
     * Shared instance at (0,0); callers copy it before changing it.
     */
    public static final PointF EMPTY = new PointF();

    private float x;
    private float y;

    public PointF() {
    }

    public PointF(float x, float y) {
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
     * Copies an AWT float point into a new PointF; a null source gives (0,0).
     */
    public static PointF fromPoint(Point2D.Float point) {
        if (point == null) {
            return new PointF();
        }
        return new PointF(point.x, point.y);
    }

    /**
     * Copies a PointF into a new AWT float point; a null source gives null.
     */
    public static Point2D.Float toPoint(PointF point) {
        if (point == null) {
            return null;
        }
        return new Point2D.Float(point.getX(), point.getY());
    }

    public static PointF add(PointF pt, ShapeContext sz) {
        return new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    public static PointF subtract(PointF pt, ShapeContext sz) {
        return new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    /**
     * The vector from b to a: (a.x - b.x, a.y - b.y).
     */
    public static PointF difference(PointF a, PointF b) {
        return new PointF(a.getX() - b.getX(), a.getY() - b.getY());
    }

    /**
     * Plain float ==, so a NaN coordinate never compares equal.
     */
    /**
     * The same point as a drawing Point2.
     */
    public com.aspose.slides.ms.convert.drawing.Point2 toPoint2D() {
        return new com.aspose.slides.ms.convert.drawing.Point2(getX(), getY());
    }

    public static boolean isEqual(PointF a, PointF b) {
        return a.getX() == b.getX() && a.getY() == b.getY();
    }

    public static boolean isNotEqual(PointF a, PointF b) {
        return !isEqual(a, b);
    }

    public void copyTo(PointF target) {
        target.x = x;
        target.y = y;
    }

    public PointF copy() {
        PointF result = new PointF();
        copyTo(result);
        return result;
    }

    @Override
    public PointF clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((PointF) target);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointF)) {
            return false;
        }
        PointF other = (PointF) obj;
        // Like the runtime's struct Equals: float.Equals, so NaN equals NaN and 0 equals -0.
        return DrawingText.same(x, other.x) && DrawingText.same(y, other.y);
    }

    @Override
    public int hashCode() {
        return DrawingText.hash(x) ^ DrawingText.hash(y);
    }

    @Override
    public String toString() {
        return "{X=" + DrawingText.formatFloat(x) + ", Y=" + DrawingText.formatFloat(y) + "}";
    }
}
