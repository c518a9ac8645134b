package com.aspose.slides.internal.geometry;

/**
 * One point of a flattened path together with its kind (0 figure start, 1 line end, 2 a point
 * sampled from a curve) and a link to the next point, so that a subdivided curve can be kept as a
 * chain while it is built.
 */
public final class PathSegment {
    private final Vector2 point;
    private final int type;
    private PathSegment next;

    public PathSegment(Vector2 point, int type) {
        this.point = point;
        this.type = type;
    }

    public Vector2 getPoint() {
        return point;
    }

    public float getX() {
        return point.getX();
    }

    public float getY() {
        return point.getY();
    }

    public int getType() {
        return type;
    }

    public PathSegment getNext() {
        return next;
    }

    /**
     * Links value in right after this point, ahead of the point that followed so far, so that
     * points inserted between two others keep the chain in order.
     */
    public void setNext(PathSegment value) {
        if (value != null) {
            value.next = next;
        }
        next = value;
    }
}
