package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_POLYBEZIERTO record (type 5) of enhanced metafiles: cubic Bezier curves from the current
 * position, with 32-bit points.
 */
public class EmrPolyBezierTo extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The number of points. */
    private long count;
    /** The control and end points. */
    private PointL[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrPolyBezierTo(EmfRecord source) {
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
     * Sets the control and end points.
     */
    public final void setPoints(PointL[] value) {
        points = value;
    }

    public final PointL[] getPoints() {
        return points;
    }
}
