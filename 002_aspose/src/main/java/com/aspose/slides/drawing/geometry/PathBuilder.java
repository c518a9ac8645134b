package com.aspose.slides.drawing.geometry;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

/**
 * A 2D affine transform of page elements, held as the six values m11, m12, m21, m22, dx and dy:
 * a point (x, y) maps to (x * m11 + y * m21 + dx, x * m12 + y * m22 + dy). A new transform is the
 * identity.
 */
public class PathBuilder {
    /**
     * Order value that applies the other transform after this one.
     */
    public static final int APPEND = 1;

    private float m11;
    private float m12;
    private float m21;
    private float m22;
    private float dx;
    private float dy;

    public PathBuilder() {
        this(1, 0, 0, 1, 0, 0);
    }

    public PathBuilder(float m11, float m12, float m21, float m22, float dx, float dy) {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * m11, the x scale part.
     */
    public float getA() {
        return this.m11;
    }

    /**
     * m12.
     */
    public float getB() {
        return this.m12;
    }

    /**
     * m21.
     */
    public float getC() {
        return this.m21;
    }

    /**
     * m22, the y scale part.
     */
    public float getD() {
        return this.m22;
    }

    public float getDx() {
        return this.dx;
    }

    public float getDy() {
        return this.dy;
    }

    /**
     * Combines a translation by (x, y) with this transform, in the given order.
     */
    public void translate(float x, float y, int order) {
        multiply(new PathBuilder(1, 0, 0, 1, x, y), order);
    }

    /**
     * Applies, before this transform, a rotation by angle degrees (clockwise on screen) about the
     * given point.
     */
    public void rotateAt(float angle, Point2 center) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        PathBuilder rotation = new PathBuilder(cos, sin, -sin, cos,
                center.getX() - center.getX() * cos + center.getY() * sin,
                center.getY() - center.getX() * sin - center.getY() * cos);
        multiply(rotation, 0);
    }

    /**
     * Combines the other transform with this one: with order APPEND (1) the other one is applied
     * after this one, with any other order before it.
     */
    public void multiply(PathBuilder other, int order) {
        PathBuilder first = order == APPEND ? this : other;
        PathBuilder second = order == APPEND ? other : this;
        float n11 = first.m11 * second.m11 + first.m12 * second.m21;
        float n12 = first.m11 * second.m12 + first.m12 * second.m22;
        float n21 = first.m21 * second.m11 + first.m22 * second.m21;
        float n22 = first.m21 * second.m12 + first.m22 * second.m22;
        float ndx = first.dx * second.m11 + first.dy * second.m21 + second.dx;
        float ndy = first.dx * second.m12 + first.dy * second.m22 + second.dy;
        this.m11 = n11;
        this.m12 = n12;
        this.m21 = n21;
        this.m22 = n22;
        this.dx = ndx;
        this.dy = ndy;
    }

    /**
     * The rectangle mapped through this transform: a closed path through its four mapped corners
     * (top-left, top-right, bottom-right, bottom-left).
     */
    public GraphicsPath transform(Bounds rect) {
        GraphicsPath path = new GraphicsPath();
        path.addPolygon(new Point2[] {
                map(rect.getLeft(), rect.getTop()),
                map(rect.getRight(), rect.getTop()),
                map(rect.getRight(), rect.getBottom()),
                map(rect.getLeft(), rect.getBottom())
        });
        return path;
    }

    private Point2 map(float x, float y) {
        return new Point2(x * this.m11 + y * this.m21 + this.dx, x * this.m12 + y * this.m22 + this.dy);
    }
}
