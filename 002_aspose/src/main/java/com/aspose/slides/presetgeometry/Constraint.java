package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * One figure of a path reduced to a polygon: its points in order, whether it is closed, and the
 * fill mode and stroke flag of the path it came from.
 */
public class Constraint {
    private final List<PathPoint2> points = new List<PathPoint2>();
    private final int mode;
    private final boolean kind;
    private boolean closed;

    /**
     * An open figure with no points, taking the fill mode and the stroke flag of its path.
     */
    public Constraint(int mode, boolean kind) {
        this.mode = mode;
        this.kind = kind;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean getKind() {
        return this.kind;
    }

    /**
     * Adds a copy of the point at the end.
     */
    public void addPoint(PathPoint2 point) {
        this.points.addItem(point.copy());
    }

    /**
     * Returns the held point, not a copy, so changing it changes the figure.
     */
    public PathPoint2 getPoint(int index) {
        return this.points.get_Item(index);
    }

    /**
     * Replaces point index by a copy of the given point.
     */
    public void setPoint(int index, PathPoint2 point) {
        this.points.set_Item(index, point.copy());
    }

    public int pointCount() {
        return this.points.size();
    }

    /**
     * Marks the figure closed: its last point joins back to its first.
     */
    public void close() {
        this.closed = true;
    }

    public boolean isClosed() {
        return this.closed;
    }
}
