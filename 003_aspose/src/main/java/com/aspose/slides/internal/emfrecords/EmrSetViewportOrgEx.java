package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_SETVIEWPORTORGEX record (type 12) of enhanced metafiles: the viewport origin in device
 * units.
 */
public class EmrSetViewportOrgEx extends EmfRecord {
    /** The viewport origin. */
    private PointL origin;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetViewportOrgEx(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the viewport origin.
     */
    public final void setOrigin(PointL value) {
        origin = value;
    }

    public final PointL getOrigin() {
        return origin;
    }
}
