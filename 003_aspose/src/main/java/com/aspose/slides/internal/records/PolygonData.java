package com.aspose.slides.internal.records;

/**
 * The data of a 16-bit poly-polygon record: several polygons, the point count of each followed by
 * all the points in order.
 */
public class PolygonData extends RenderData {
    /** The number of polygons. */
    private final long count;
    /** The number of points of each polygon. */
    private final long[] counts;
    /** The points of all polygons, in logical units. */
    private final PointFValue[] items;

    public PolygonData(long count, long[] counts, PointFValue[] items) {
        this.count = count;
        this.counts = counts;
        this.items = items;
    }

    /**
     * The number of polygons.
     */
    public final long getCount() {
        return count;
    }

    /**
     * The number of points of each polygon.
     */
    public final long[] getCounts() {
        return counts;
    }

    /**
     * The points of all polygons, in logical units.
     */
    public final PointFValue[] getItems() {
        return items;
    }
}
