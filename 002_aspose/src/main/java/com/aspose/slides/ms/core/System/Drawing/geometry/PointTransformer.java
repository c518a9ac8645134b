package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Maps points of a source rectangle onto a parallelogram given by its origin corner, the
 * lengths of its two edges and the cosines of their angles to the x axis.
 */
public final class PointTransformer {
    private PointTransformer() {
    }

    /**
     * The point's relative position in bounds (0..1 on each axis) is laid along the u edge and
     * the v edge from origin. The edges' sines are taken as non-negative, so the u edge points
     * right and down and the v edge down, as in an upright or clockwise-turned target.
     */
    public static Point2 transformPoint(Bounds bounds, Point2 origin, double lengthU, double lengthV,
                                        double cosU, double cosV, Point2 p) {
        double u = bounds.getWidth() == 0 ? 0 : (p.getX() - bounds.getX()) / bounds.getWidth();
        double v = bounds.getHeight() == 0 ? 0 : (p.getY() - bounds.getY()) / bounds.getHeight();
        double sinU = Math.sqrt(Math.max(0, 1 - cosU * cosU));
        double sinV = Math.sqrt(Math.max(0, 1 - cosV * cosV));
        double x = origin.getX() + u * lengthU * cosU + v * lengthV * cosV;
        double y = origin.getY() + u * lengthU * sinU + v * lengthV * sinV;
        return new Point2((float) x, (float) y);
    }
}
