package com.aspose.slides.internal.records;

/**
 * The data of a 16-bit poly-polyline record: several polylines, the point count of each followed
 * by all the points in order.
 */
public class BatchData extends RenderData {
    /** The number of polylines. */
    private final long count;
    /** The number of points of each polyline. */
    private final long[] counts;
    /** The points of all polylines, in logical units. */
    private final PointFValue[] items;

    public BatchData(long count, long[] counts, PointFValue[] items) {
        this.count = count;
        this.counts = counts;
        this.items = items;
    }

    /**
     * The number of polylines.
     */
    public final long getCount() {
        return count;
    }

    /**
     * The number of points of each polyline.
     */
    public final long[] getCounts() {
        return counts;
    }

    /**
     * The points of all polylines, in logical units.
     */
    public final PointFValue[] getItems() {
        return items;
    }
}
