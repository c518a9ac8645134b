package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_FILLPATH record (type 62) of enhanced metafiles: the current path is closed and filled.
 */
public class EmrFillPath extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrFillPath(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }
}
