package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYLINETO record of enhanced metafiles: line segments continuing from the current
 * position to each point in turn.
 */
public class SegmentRecord extends EmfRecord {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] points;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public SegmentRecord(MetafileRecord source, long count, PointValue[] points) {
        super(source);
        this.count = count;
        this.points = points;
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
}
