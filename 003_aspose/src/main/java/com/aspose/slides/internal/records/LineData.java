package com.aspose.slides.internal.records;

/**
 * The data of a 16-bit polyline record: the points drawn as connected line segments.
 */
public class LineData extends RenderData {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] items;

    public LineData(long count, PointValue[] items) {
        this.count = count;
        this.items = items;
    }

    /**
     * The number of points.
     */
    public final long getCount() {
        return count;
    }

    /**
     * The points, in logical units.
     */
    public final PointValue[] getItems() {
        return items;
    }
}
