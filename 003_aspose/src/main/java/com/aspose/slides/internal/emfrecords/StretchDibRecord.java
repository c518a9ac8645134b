package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_POLYDRAW record: bounds, point count and 32-bit points.
 */
public class StretchDibRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The number of points. */
    private long count;
    /** The points as x, y pairs of 32-bit coordinates. */
    private int[] points;
    /** The point types (PT_MOVETO, PT_LINETO, PT_BEZIERTO, PT_CLOSEFIGURE), one a point. */
    private byte[] types;

    /**
     * Makes the record from the header record read before it.
     */
    public StretchDibRecord(EmfRecord source) {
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
    public final void setRasterOp(long value) {
        count = value;
    }

    /**
     * Sets the points as x, y pairs of 32-bit coordinates.
     */
    public final void setValues(int[] value) {
        points = value;
    }

    /**
     * Sets the point types (PT_MOVETO, PT_LINETO, PT_BEZIERTO, PT_CLOSEFIGURE), one a point.
     */
    public final void setBytes(byte[] value) {
        types = value;
    }

    /**
     * The number of points.
     */
    public final long getCount() {
        return count;
    }

    /**
     * The bounds of the drawing in device units.
     */
    public final ModeValue getBounds() {
        return bounds;
    }

    /**
     * The coordinates of the points, x and y in turn.
     */
    public final int[] getPoints() {
        return points;
    }

    /**
     * The type of each point (PT_MOVETO 6, PT_LINETO 2, PT_BEZIERTO 4, with PT_CLOSEFIGURE 1).
     */
    public final byte[] getTypes() {
        return types;
    }
}
