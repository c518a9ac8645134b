package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_ELLIPSE record: the rectangle that bounds the ellipse, in logical units.
 */
public class EmfEllipse extends EmfRecord {
    /** The bounding rectangle. */
    private RectL bounds;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfEllipse(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }
}
