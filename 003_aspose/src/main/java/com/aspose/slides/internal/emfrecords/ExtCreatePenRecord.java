package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_POLYBEZIERTO16 record: bounds, point count and 16-bit points.
 */
public class ExtCreatePenRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The number of points. */
    private long count;
    /** The points as x, y pairs of 16-bit coordinates. */
    private int[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public ExtCreatePenRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setMode(ModeValue value) {
        bounds = value;
    }

    /**
     * Sets the number of points.
     */
    public final void setPenIndex(long value) {
        count = value;
    }

    /**
     * Sets the points as x, y pairs of 16-bit coordinates.
     */
    public final void setPenData(int[] value) {
        points = value;
    }

    /**
     * Gets the number of points.
     */
    public final long getPenDataSize() {
        return count;
    }

    public final int[] getPoints() {
        return points;
    }
}
