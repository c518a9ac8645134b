package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_POLYGON16 record: bounds, point count and 16-bit points of a polygon (kept widened).
 */
public class EmfSetWindowExt extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The number of points. */
    private long pointCount;
    /** The points. */
    private PointL[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfSetWindowExt(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the number of points.
     */
    public final void setPointCount(long value) {
        pointCount = value;
    }

    /**
     * Sets the points.
     */
    public final void setPoints(PointL[] value) {
        points = value;
    }

    /**
     * Gets the number of points.
     */
    public final long getPointCount() {
        return pointCount;
    }

    public final PointL[] getPoints() {
        return points;
    }
}
