package com.aspose.slides.internal.geometry;

/**
 * A point of a bevel contour: the point on the shape's edge, its kind (2 for a point sampled from
 * a curve, as in {@link PathSegment}) and the inset vertex the bevel runs to from it.
 */
public final class PathPoint {
    private final Vector2 point;
    private final int kind;
    private final ContourVertex vertex;

    public PathPoint(Vector2 point, int kind, ContourVertex vertex) {
        this.point = point.copy();
        this.kind = kind;
        this.vertex = vertex;
    }

    public Vector2 getPoint() {
        return point;
    }

    public int getKind() {
        return kind;
    }

    public ContourVertex getVertex() {
        return vertex;
    }

    /**
     * The point a fraction t of the way from the edge point (t = 0) to the inset vertex (t = 1).
     */
    public Vector2 getPointAt(float t) {
        Vector2 inner = vertex.getCoords();
        return new Vector2(MathUtil.lerp(point.getX(), inner.getX(), t), MathUtil.lerp(point.getY(), inner.getY(), t));
    }
}
