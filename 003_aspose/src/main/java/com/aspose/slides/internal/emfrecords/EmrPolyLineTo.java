package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_POLYLINETO record (type 6) of enhanced metafiles: straight lines from the current
 * position, with 32-bit points.
 */
public class EmrPolyLineTo extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The number of points. */
    private long count;
    /** The points. */
    private PointL[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrPolyLineTo(EmfRecord source) {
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
    public final void setCount(long value) {
        count = value;
    }

    /**
     * Sets the points.
     */
    public final void setPoints(PointL[] value) {
        points = value;
    }

    public final PointL[] getPoints() {
        return points;
    }
}
