package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.GdiObject;

/**
 * The EMR_OFFSETCLIPRGN record: the offset by which the clipping region moves.
 */
public class ClipPathRecord extends EmfRecord {
    /** The offset in logical units. */
    private GdiObject offset;

    /**
     * Makes the record from the header record read before it.
     */
    public ClipPathRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the offset in logical units.
     */
    public final void setGdiObject(GdiObject value) {
        offset = value;
    }
}
