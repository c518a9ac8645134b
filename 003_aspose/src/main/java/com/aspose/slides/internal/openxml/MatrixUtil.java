package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * Helpers between the renderers' transform (ShapeSource) and the drawing Matrix: copies from one
 * to the other, inversion and point mapping.
 */
public final class MatrixUtil
{
    private MatrixUtil()
    {
    }

    /**
     * A new Matrix with the same six elements as the transform.
     */
    public static Matrix toMatrix(ShapeSource source)
    {
        float[] e = source.getElements();
        return new Matrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /**
     * A new ShapeSource with the same six elements as the matrix.
     */
    public static ShapeSource toShapeSource(Matrix matrix)
    {
        float[] e = matrix.getElements();
        return new ShapeSource(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /**
     * Inverts the transform in place and returns it; callers pass a copy to keep the original.
     */
    public static ShapeSource invert(ShapeSource source)
    {
        source.invert();
        return source;
    }

    /**
     * Maps the points through the transform in place.
     */
    public static void transformPoints(ShapeSource source, PointF[] points)
    {
        source.transformPoints(points);
    }
}
