package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.SizeL;

/**
 * The EMR_SETVIEWPORTEXTEX record (type 11) of enhanced metafiles: the viewport extent in device
 * units.
 */
public class EmrSetViewportExtEx extends EmfRecord {
    /** The viewport extent. */
    private SizeL extent;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetViewportExtEx(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the viewport extent.
     */
    public final void setExtent(SizeL value) {
        extent = value;
    }

    public final SizeL getExtent() {
        return extent;
    }
}
