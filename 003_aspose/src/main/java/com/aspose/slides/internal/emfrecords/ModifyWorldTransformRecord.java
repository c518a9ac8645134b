package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_POLYBEZIER record: bounds, point count and 32-bit points.
 */
public class ModifyWorldTransformRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The number of points. */
    private long count;
    /** The points as x, y pairs of 32-bit coordinates. */
    private int[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public ModifyWorldTransformRecord(EmfRecord source) {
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
    public final void setModifyMode(long value) {
        count = value;
    }

    /**
     * Sets the points as x, y pairs of 32-bit coordinates.
     */
    public final void setTransform(int[] value) {
        points = value;
    }

    /**
     * Gets the number of points.
     */
    public final long getTransformSize() {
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
