package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_POLYBEZIER16 record: bounds, point count and 16-bit points.
 */
public class SetPixelRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The number of points. */
    private long count;
    /** The points as x, y pairs of 16-bit coordinates. */
    private int[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public SetPixelRecord(EmfRecord source) {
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
    public final void setColor(long value) {
        count = value;
    }

    /**
     * Sets the points as x, y pairs of 16-bit coordinates.
     */
    public final void setPixelValues(int[] value) {
        points = value;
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
}
