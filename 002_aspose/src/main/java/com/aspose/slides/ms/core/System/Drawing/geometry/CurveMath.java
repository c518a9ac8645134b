package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Point arithmetic used when warping paths: distances, edge directions, collinearity, and the
 * completion and reordering of destination quadrilaterals.
 */
public final class CurveMath {
    private CurveMath() {
    }

    public static double distance(Point2 a, Point2 b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Dot product of the unit direction from a to b with the x axis, that is the cosine of the
     * edge's angle. A zero-length edge gives 1.
     */
    public static double dotProduct(Point2 a, Point2 b) {
        double len = distance(a, b);
        if (len == 0)
            return 1;
        return (b.getX() - a.getX()) / len;
    }

    /**
     * True when b lies within tolerance of the straight line from a to c (or of a itself when a
     * and c coincide).
     */
    public static boolean isNearLinear(Point2 a, Point2 b, Point2 c, float tolerance) {
        double dx = c.getX() - a.getX();
        double dy = c.getY() - a.getY();
        double len = Math.sqrt(dx * dx + dy * dy);
        if (len == 0)
            return distance(a, b) <= tolerance;
        double cross = dx * (b.getY() - a.getY()) - dy * (b.getX() - a.getX());
        return Math.abs(cross) / len <= tolerance;
    }

    /**
     * Completes a parallelogram given by upper-left, upper-right and lower-left corners: returns
     * those three and the lower-right corner ur + ll - ul.
     */
    public static Point2[] normalizeTriple(Point2 upperLeft, Point2 upperRight, Point2 lowerLeft) {
        Point2 lowerRight = new Point2(upperRight.getX() + lowerLeft.getX() - upperLeft.getX(),
                upperRight.getY() + lowerLeft.getY() - upperLeft.getY());
        return new Point2[] { upperLeft.copy(), upperRight.copy(), lowerLeft.copy(), lowerRight };
    }

    /**
     * Reorders corners given as upper-left, upper-right, lower-left, lower-right into the order
     * around the outline: upper-left, upper-right, lower-right, lower-left.
     */
    public static Point2[] normalizeQuad(Point2 upperLeft, Point2 upperRight, Point2 lowerLeft, Point2 lowerRight) {
        return new Point2[] { upperLeft.copy(), upperRight.copy(), lowerRight.copy(), lowerLeft.copy() };
    }
}
