package com.aspose.slides.internal.geometry;

/**
 * The inner end of a bevel at one contour point: where the point lands once the bevel is fully
 * inset. It is shared by reference, so moving it moves it for every point that uses it.
 */
public final class ContourVertex {
    private Vector3 position;

    public ContourVertex(Vector3 position) {
        this.position = position.copy();
    }

    /** A copy of the position. */
    public Vector3 copy() {
        return position.copy();
    }

    public void setPosition(Vector3 value) {
        position = value.copy();
    }

    /** The position in the plane (x and y). */
    public Vector2 getCoords() {
        return new Vector2(position.getX(), position.getY());
    }
}
