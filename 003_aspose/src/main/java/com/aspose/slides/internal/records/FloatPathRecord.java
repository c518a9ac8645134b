package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYDRAW record of enhanced metafiles: points with a type byte each - move-to (6),
 * line-to (2) or Bezier-to (4), with bit 1 closing the figure.
 */
public class FloatPathRecord extends EmfRecord {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] points;
    /** The type byte of each point. */
    private final byte[] types;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public FloatPathRecord(MetafileRecord source, long count, PointValue[] points, byte[] types) {
        super(source);
        this.count = count;
        this.points = points;
        this.types = types;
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
    public final PointValue[] getPoints() {
        return points;
    }

    /**
     * The type byte of each point.
     */
    public final byte[] getTypes() {
        return types;
    }
}
