/*
 * Builds a rectangle outline from the origin to (width, height) and, when a target point lies
 * outside it, splices a triangular pointer toward that point into the edge facing it. getOctant
 * splits the plane around the rectangle's center into eight sectors. It uses the diagonal's angle
 * from getAngle to decide between the side edges and the top or bottom edges, and the center's
 * midlines to decide which half of that edge. createCornerCutPath then walks the rectangle corner
 * by corner and inserts the pointer's base, a quarter of the edge length wide, one sixth of the
 * edge length from the nearer corner.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * Builds a rectangular path with a pointer to a point lying outside the rectangle.
 */
class CornerCutPathBuilder {

    /**
     * Builds a rectangular path and, if the point lies outside the rectangle, a pointer to it.
     *
     * @param width  Width.
     * @param height Height.
     * @param point  Pointer target.
     * @return Result path.
     */
    static GeometryPath createCornerCutPath(float width, float height, PointF point) {
        // Check if the point is in the default rectangle.
        boolean inclusive = point.getX() >= 0 && point.getX() <= width
                && point.getY() >= 0 && point.getY() <= height;

        // Calculate the point octant.
        int octant = getOctant(point.copy(), width, height);

        // Iterate the path.
        GeometryPath result = new GeometryPath();
        // Every outline runs from (0,0) to (width,0), (width,height), (0,height) and back, so each
        // pointer lists its two base ends in that travel order and the outline does not cross
        // itself.
        result.moveTo(0, 0);
        // Octants 0 and 7 put the pointer on the x=width edge, 1 and 2 on the y=height edge, 3 and
        // 4 on the x=0 edge, and 5 and 6 on the y=0 edge; getOctant returns only 0 to 7, so one
        // case always runs, even for an inside point whose pointer is skipped.
        switch (octant) {
            case 0:
                result.lineTo(width, 0);

                if (!inclusive) {
                    // For width 120, height 60 and point (200, 50), the base starts at (120, 35),
                    // goes to the tip (200, 50), returns to (120, 50) and then continues to (120,
                    // 60).
                    result.lineTo(width, height - height / 6 - height / 4);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(width, height - height / 6);
                }

                result.lineTo(width, height);
                result.lineTo(0, height);
                result.lineTo(0, 0);
                break;
            case 1:
                result.lineTo(width, 0);
                result.lineTo(width, height);

                if (!inclusive) {
                    result.lineTo(width - width / 6, height);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(width - width / 6 - width / 4, height);
                }

                result.lineTo(0, height);
                result.lineTo(0, 0);
                break;
            case 2:
                result.lineTo(width, 0);
                result.lineTo(width, height);

                if (!inclusive) {
                    result.lineTo(width / 6 + width / 4, height);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(width / 6, height);
                }

                result.lineTo(0, height);
                result.lineTo(0, 0);
                break;
            case 3:
                result.lineTo(width, 0);
                result.lineTo(width, height);
                result.lineTo(0, height);

                if (!inclusive) {
                    result.lineTo(0, height - height / 6);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(0, height - height / 6 - height / 4);
                }

                result.lineTo(0, 0);
                break;
            case 4:
                result.lineTo(width, 0);
                result.lineTo(width, height);
                result.lineTo(0, height);

                if (!inclusive) {
                    result.lineTo(0, height / 6 + height / 4);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(0, height / 6);
                }

                result.lineTo(0, 0);
                break;
            case 5:
                if (!inclusive) {
                    result.lineTo(width / 6, 0);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(width / 6 + width / 4, 0);
                }

                result.lineTo(width, 0);
                result.lineTo(width, height);
                result.lineTo(0, height);
                result.lineTo(0, 0);
                break;
            case 6:
                if (!inclusive) {
                    result.lineTo(width - width / 6 - width / 4, 0);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(width - width / 6, 0);
                }

                result.lineTo(width, 0);
                result.lineTo(width, height);
                result.lineTo(0, height);
                result.lineTo(0, 0);
                break;
            case 7:
                result.lineTo(width, 0);

                if (!inclusive) {
                    result.lineTo(width, height / 6);
                    result.lineTo(point.getX(), point.getY());
                    result.lineTo(width, height / 6 + height / 4);
                }

                result.lineTo(width, height);
                result.lineTo(0, height);
                result.lineTo(0, 0);
                break;
        }

        return result;
    }

    /**
     * Calculates the octant of the plane, where the point is located.
     */
    private static int getOctant(PointF p, float width, float height) {
        PointF center = new PointF(width / 2, height / 2);
        float centerX = center.getX();
        float centerY = center.getY();

        // The angle of the center-to-corner diagonal above horizontal; for 120 by 60 it is 90 -
        // atan(2), about 26.57 degrees. Points whose direction from the center is no steeper than
        // this face a vertical edge.
        final double adjustAngle = getAngle(width, height);

        // A point on the vertical midline counts as the right half, and one with y equal to
        // centerY falls in the y<=centerY branch, giving 7, 6, 4 or 5 rather than 0, 1, 3 or 2.
        if (p.getX() >= centerX) {
            if (p.getY() > centerY) {
                // Both offsets are non-negative here, so the angle lies between 0 and 90; for
                // point (200, 50) with center (60, 30) it is 90 - atan(140/20), about 8.13, which
                // is not above 26.57, so the result is octant 0.
                double angle = getAngle(p.getX() - centerX, p.getY() - centerY);
                if (angle <= adjustAngle)
                    return 0; //first octant
                else
                    return 1; //second octant
            } else {
                double angle = getAngle(p.getX() - centerX, centerY - p.getY());
                if (angle <= adjustAngle)
                    return 7; //eighth octant
                else
                    return 6; //the seventh octant
            }
        } else {
            if (p.getY() > centerY) {
                double angle = getAngle(centerX - p.getX(), p.getY() - centerY);
                if (angle <= adjustAngle)
                    return 3; //fourth octant
                else
                    return 2; //the third octant
            } else {
                double angle = getAngle(centerX - p.getX(), centerY - p.getY());
                if (angle <= adjustAngle)
                    return 4; //fifth octant
                else
                    return 5; //the sixth octant
            }
        }
    }

    /**
     * Calculates 90 degrees minus the angle, in degrees, whose tangent is x / y.
     */
    private static double getAngle(float x, float y) {
        // Float division means a zero y, as for a point level with the center or a zero height,
        // gives infinity or NaN rather than an exception.
        return 90 - com.aspose.slides.ms.System.IndexMath.atan(x / y) * 57.29577951308232d /* 180/Math.PI */;
    }
}
