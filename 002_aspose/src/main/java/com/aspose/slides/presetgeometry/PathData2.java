package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * The points of a path outline, in drawing order.
 */
final class PathData2 {
    private final List<PathPoint2> points;

    PathData2(int capacity) {
        this.points = new List<PathPoint2>(capacity);
    }

    /**
     * Adds a copy of the point.
     */
    public void add(PathPoint2 point) {
        this.points.addItem(point.copy());
    }

    public PathPoint2 getPoint(int index) {
        return this.points.get_Item(index);
    }

    public int getPointCount() {
        return this.points.size();
    }
}
