package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.SizeL;

/**
 * The EMR_SETWINDOWEXTEX record (type 9) of enhanced metafiles: the window extent in logical units.
 */
public class EmrSetWindowExtEx extends EmfRecord {
    /** The window extent. */
    private SizeL extent;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetWindowExtEx(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the window extent.
     */
    public final void setExtent(SizeL value) {
        extent = value;
    }

    public final SizeL getExtent() {
        return extent;
    }
}
