package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.PointI;

/**
 * One float point of a path, the common form that integer and float point arrays are turned
 * into before they are added to a path.
 */
public final class PathPoint {
    private final float x;
    private final float y;

    public PathPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * True when both coordinates are equal (plain float ==).
     */
    public boolean equalsPoint(PathPoint other) {
        return other != null && x == other.x && y == other.y;
    }

    /**
     * Converts the points; a null array gives null.
     */
    public static PathPoint[] fromPoints(Point2[] points) {
        if (points == null)
            return null;
        PathPoint[] result = new PathPoint[points.length];
        for (int i = 0; i < points.length; i++)
            result[i] = new PathPoint(points[i].getX(), points[i].getY());
        return result;
    }

    /**
     * Converts the points; a null array gives null.
     */
    public static PathPoint[] fromPoints(PointI[] points) {
        if (points == null)
            return null;
        PathPoint[] result = new PathPoint[points.length];
        for (int i = 0; i < points.length; i++)
            result[i] = new PathPoint(points[i].getX(), points[i].getY());
        return result;
    }
}
