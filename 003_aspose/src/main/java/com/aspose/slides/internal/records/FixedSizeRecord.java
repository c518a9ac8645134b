package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYLINETO16 record: bounds, point count and 16-bit points of lines drawn from the
 * current position.
 */
public class FixedSizeRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The number of points. */
    private int count;
    /** The points. */
    private PointL[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public FixedSizeRecord(MetafileRecord source) {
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
    public final void setCount(int value) {
        count = value;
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
    public final int getCount() {
        return count;
    }

    public final PointL[] getPoints() {
        return points;
    }
}
