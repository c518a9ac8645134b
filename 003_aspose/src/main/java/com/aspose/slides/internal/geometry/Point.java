package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * A vertex of a polygon being triangulated: its coordinates and its number among all points of
 * the polygon set it came from.
 */
public final class Point {
    private final double x;
    private final double y;
    private final int index;
    private final List<Triangle> triangles = new List<Triangle>();

    public Point(double x, double y, int index) {
        this.x = x;
        this.y = y;
        this.index = index;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** The triangles that have this point as a vertex; each triangle adds itself when made. */
    public List<Triangle> getTriangles() {
        return triangles;
    }

    /** The number of this point among all points of its polygon set. */
    public int getIndex() {
        return index;
    }
}
