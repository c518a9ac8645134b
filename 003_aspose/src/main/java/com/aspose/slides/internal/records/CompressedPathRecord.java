package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYPOLYGON16 record of enhanced metafiles: several polygons, the point count of each
 * followed by all the points in order, the points stored as 16-bit values.
 */
public class CompressedPathRecord extends EmfRecord {
    /** The number of polygons. */
    private final long polygonCount;
    /** The number of points of each polygon. */
    private final long[] pointCounts;
    /** The points of all polygons, in logical units. */
    private final PointFValue[] points;

    /**
     * Makes the record from the header record read before it and the values read after it.
     */
    public CompressedPathRecord(MetafileRecord source, long polygonCount, long[] pointCounts, PointFValue[] points) {
        super(source);
        this.polygonCount = polygonCount;
        this.pointCounts = pointCounts;
        this.points = points;
    }

    /**
     * The number of polygons.
     */
    public final long getPolygonCount() {
        return polygonCount;
    }

    /**
     * The number of points of each polygon.
     */
    public final long[] getPointCounts() {
        return pointCounts;
    }

    /**
     * The points of all polygons, in logical units.
     */
    public final PointFValue[] getPoints() {
        return points;
    }
}
