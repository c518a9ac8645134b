package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_STROKEPATH record (type 64) of enhanced metafiles: the current path is drawn with the
 * current pen.
 */
public class EmrStrokePath extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrStrokePath(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }
}
