package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_RECTANGLE record (type 43) of enhanced metafiles: a rectangle.
 */
public class EmrRectangle extends EmfRecord {
    /** The rectangle in logical units. */
    private RectL box;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrRectangle(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the rectangle in logical units.
     */
    public final void setBox(RectL value) {
        box = value;
    }

    public final RectL getBox() {
        return box;
    }
}
