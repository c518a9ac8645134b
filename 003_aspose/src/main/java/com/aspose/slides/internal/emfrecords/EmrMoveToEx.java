package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_MOVETOEX record (type 27) of enhanced metafiles: the new current position.
 */
public class EmrMoveToEx extends EmfRecord {
    /** The new current position in logical units. */
    private PointL offset;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrMoveToEx(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the new current position in logical units.
     */
    public final void setOffset(PointL value) {
        offset = value;
    }

    public final PointL getPosition() {
        return offset;
    }
}
