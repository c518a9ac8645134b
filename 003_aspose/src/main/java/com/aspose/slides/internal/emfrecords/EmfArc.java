package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_SETWINDOWORGEX record: the origin of the window in logical units.
 */
public class EmfArc extends EmfRecord {
    /** The window origin. */
    private PointL point;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfArc(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the window origin.
     */
    public final void setPoint(PointL value) {
        point = value;
    }

    public final PointL getPoint() {
        return point;
    }
}
