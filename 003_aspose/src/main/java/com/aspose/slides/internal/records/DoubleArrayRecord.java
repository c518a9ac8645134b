package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * A point-list record of enhanced metafiles whose points are kept as floating-point values.
 */
public class DoubleArrayRecord extends EmfRecord {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointFValue[] points;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public DoubleArrayRecord(MetafileRecord source, long count, PointFValue[] points) {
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
    public final PointFValue[] getPoints() {
        return points;
    }
}
