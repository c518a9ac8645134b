package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_INTERSECTCLIPRECT record (type 30) of enhanced metafiles: a rectangle the clipping region
 * is intersected with.
 */
public class EmrIntersectClipRect extends EmfRecord {
    /** The rectangle in logical units. */
    private RectL clip;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrIntersectClipRect(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the rectangle in logical units.
     */
    public final void setClip(RectL value) {
        clip = value;
    }

    public final RectL getClip() {
        return clip;
    }
}
