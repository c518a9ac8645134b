package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYLINETO16 record of enhanced metafiles: line segments continuing from the current
 * position to each point in turn, the points stored as 16-bit values.
 */
public class PathRecord extends EmfRecord {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] points;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public PathRecord(MetafileRecord source, long count, PointValue[] points) {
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
