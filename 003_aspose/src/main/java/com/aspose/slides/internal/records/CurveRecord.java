package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYBEZIERTO record of enhanced metafiles: Bezier segments continuing from the current
 * position, three points (two control points and an end point) each.
 */
public class CurveRecord extends EmfRecord {
    /** The number of points. */
    private final long count;
    /** The points, in logical units. */
    private final PointValue[] points;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public CurveRecord(MetafileRecord source, long count, PointValue[] points) {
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
