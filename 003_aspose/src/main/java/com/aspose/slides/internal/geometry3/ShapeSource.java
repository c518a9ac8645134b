package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * The renderers' 3x2 affine transform: the runtime's drawing Matrix under the name the rendering
 * code uses, with element getters (m11, m12, m21, m22, dx, dy for row vectors), a typed copy and
 * point/rectangle mapping. Order arguments are 0 for prepend and 1 for append, as in Matrix.
 */
public class ShapeSource extends Matrix
{
    /**
     * The identity transform.
     */
    public ShapeSource()
    {
        super();
    }

    public ShapeSource(float m11, float m12, float m21, float m22, float dx, float dy)
    {
        super(m11, m12, m21, m22, dx, dy);
    }

    /**
     * An independent transform with the same elements.
     */
    public ShapeSource copy()
    {
        float[] e = getElements();
        return new ShapeSource(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    @Override
    public ShapeSource clone()
    {
        return copy();
    }

    public float getM11()
    {
        return getElements()[0];
    }

    public float getM12()
    {
        return getElements()[1];
    }

    public float getM21()
    {
        return getElements()[2];
    }

    public float getM22()
    {
        return getElements()[3];
    }

    /**
     * The horizontal translation (the same as getOffsetX).
     */
    public float getDx()
    {
        return getOffsetX();
    }

    /**
     * The vertical translation (the same as getOffsetY).
     */
    public float getDy()
    {
        return getOffsetY();
    }

    /**
     * The horizontal scale (m11); negative when the transform mirrors the x axis.
     */
    public float getScaleX()
    {
        return getM11();
    }

    /**
     * The vertical scale (m22); negative when the transform mirrors the y axis.
     */
    public float getScaleY()
    {
        return getM22();
    }

    /**
     * The horizontal translation: where the origin is mapped to, along x.
     */
    public float getX()
    {
        return getDx();
    }

    /**
     * The vertical translation: where the origin is mapped to, along y.
     */
    public float getY()
    {
        return getDy();
    }

    /**
     * The point mapped by this transform; the argument is left unchanged.
     */
    public PointF transform(PointF point)
    {
        PointF[] pts = new PointF[] { new PointF(point.getX(), point.getY()) };
        transformPoints(pts);
        return pts[0];
    }

    /**
     * The axis-aligned bounds of the rectangle's four corners after mapping.
     */
    public RectangleF transform(RectangleF rect)
    {
        PointF[] pts = new PointF[] {
                new PointF(rect.getX(), rect.getY()),
                new PointF(rect.getX() + rect.getWidth(), rect.getY()),
                new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()),
                new PointF(rect.getX(), rect.getY() + rect.getHeight()) };
        transformPoints(pts);
        float minX = pts[0].getX();
        float minY = pts[0].getY();
        float maxX = minX;
        float maxY = minY;
        for (int i = 1; i < pts.length; i++)
        {
            minX = Math.min(minX, pts[i].getX());
            minY = Math.min(minY, pts[i].getY());
            maxX = Math.max(maxX, pts[i].getX());
            maxY = Math.max(maxY, pts[i].getY());
        }
        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }
}
