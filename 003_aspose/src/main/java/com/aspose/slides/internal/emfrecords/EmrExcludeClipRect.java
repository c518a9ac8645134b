package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_EXCLUDECLIPRECT record (type 29) of enhanced metafiles: a rectangle cut out of the
 * clipping region.
 */
public class EmrExcludeClipRect extends EmfRecord {
    /** The rectangle in logical units. */
    private RectL clip;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrExcludeClipRect(EmfRecord source) {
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
