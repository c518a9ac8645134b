package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Plane geometry for building shape paths: distances, offsets across a segment, and points in
 * points turned into the English metric units of a geometry path laid over a bounding box.
 */
public final class GeometryMath
{
    /** English metric units per point. */
    private static final double EMU_PER_POINT = 12700.0;

    private GeometryMath()
    {
    }

    /**
     * The straight-line distance between two points.
     */
    public static float distance(PointF a, PointF b)
    {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The offset of the given length at right angles to the segment from start to finish (to
     * its left in a y-down plane for a positive length); an empty offset when the two points are
     * the same.
     */
    public static ShapeContext createOffsetExtent(PointF start, PointF finish, float length)
    {
        float d = distance(start, finish);
        if (d == 0f)
        {
            return new ShapeContext(0f, 0f);
        }
        float nx = (finish.getY() - start.getY()) / d;
        float ny = -(finish.getX() - start.getX()) / d;
        return new ShapeContext(nx * length, ny * length);
    }

    /**
     * The points, first moved by the matrix, as coordinates of a geometry path over the bounds:
     * x and y of each point in turn, measured from the bounds' top left corner in English metric
     * units (12700 a point) and rounded.
     */
    public static List<Long> createPoints(PointF[] points, RectangleF bounds, Matrix matrix)
    {
        PointF[] moved = new PointF[points.length];
        for (int i = 0; i < points.length; i++)
        {
            moved[i] = new PointF(points[i].getX(), points[i].getY());
        }
        matrix.transformPoints(moved);
        List<Long> result = new List<Long>(moved.length * 2);
        for (PointF point : moved)
        {
            result.addItem(Math.round((point.getX() - bounds.getX()) * EMU_PER_POINT));
            result.addItem(Math.round((point.getY() - bounds.getY()) * EMU_PER_POINT));
        }
        return result;
    }
}
