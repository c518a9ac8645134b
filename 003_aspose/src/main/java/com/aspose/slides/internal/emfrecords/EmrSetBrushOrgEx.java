package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_SETBRUSHORGEX record (type 13) of enhanced metafiles: the origin of the current brush.
 */
public class EmrSetBrushOrgEx extends EmfRecord {
    /** The brush origin. */
    private PointL origin;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetBrushOrgEx(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the brush origin.
     */
    public final void setOrigin(PointL value) {
        origin = value;
    }
}
