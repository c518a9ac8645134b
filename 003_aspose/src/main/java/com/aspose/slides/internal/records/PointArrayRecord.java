package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * A point-list record of enhanced metafiles (polyline or polygon): the points drawn, without the
 * current position.
 */
public class PointArrayRecord extends EmfRecord {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] points;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public PointArrayRecord(MetafileRecord source, long count, PointValue[] points) {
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
