/*
 * Finds the point equally distant from a triangle's three vertices using the closed-form
 * circumcentre equations, then stores the squared distance from that point to the first vertex.
 */
package com.aspose.slides.presetgeometry;

/**
 * The circle through the three vertices of a mesh triangle: its centre and squared radius. For
 * collinear vertices the centre is at infinity and every point lies inside.
 */
public final class Circumcircle {
    private final double centerX;
    private final double centerY;
    private final double radiusSquared;

    public Circumcircle(MeshTriangle triangle) {
        ShapeVertex a = triangle.getVertices()[0];
        ShapeVertex b = triangle.getVertices()[1];
        ShapeVertex c = triangle.getVertices()[2];
        // d is twice the cross product of the triangle's sides, so it is zero exactly when the
        // three vertices lie on one line.
        double d = 2 * (a.getX() * (b.getY() - c.getY()) + b.getX() * (c.getY() - a.getY())
                + c.getX() * (a.getY() - b.getY()));
        // The centre fields get placeholder zeros here, while the infinite radius carries the
        // collinear case.
        if (d == 0) {
            this.centerX = 0;
            this.centerY = 0;
            this.radiusSquared = Double.POSITIVE_INFINITY;
            return;
        }
        double a2 = a.getX() * a.getX() + a.getY() * a.getY();
        double b2 = b.getX() * b.getX() + b.getY() * b.getY();
        double c2 = c.getX() * c.getX() + c.getY() * c.getY();
        // For example, vertices (0,0), (2,0) and (0,2) give d = 8 and centre (1, 1).
        this.centerX = (a2 * (b.getY() - c.getY()) + b2 * (c.getY() - a.getY()) + c2 * (a.getY() - b.getY())) / d;
        this.centerY = (a2 * (c.getX() - b.getX()) + b2 * (a.getX() - c.getX()) + c2 * (b.getX() - a.getX())) / d;
        double dx = a.getX() - this.centerX;
        double dy = a.getY() - this.centerY;
        // No square root is taken; the example above gives 2.
        this.radiusSquared = dx * dx + dy * dy;
    }

    public double getCenterX() {
        return this.centerX;
    }

    public double getCenterY() {
        return this.centerY;
    }

    public double getRadiusSquared() {
        return this.radiusSquared;
    }
}
