package com.aspose.slides.internal.records;

/**
 * The data of a 16-bit poly-draw record: points with a type byte each - move-to (6), line-to
 * (2) or Bezier-to (4), with bit 1 closing the figure.
 */
public class FlaggedData extends RenderData {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] items;
    /** The type byte of each point. */
    private final byte[] flags;

    public FlaggedData(long count, PointValue[] items, byte[] flags) {
        this.count = count;
        this.items = items;
        this.flags = flags;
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

    /**
     * The type byte of each point.
     */
    public final byte[] getFlags() {
        return flags;
    }
}
