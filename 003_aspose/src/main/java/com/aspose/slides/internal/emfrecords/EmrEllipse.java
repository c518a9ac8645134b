package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_ELLIPSE record (type 42) of enhanced metafiles: an ellipse in a box.
 */
public class EmrEllipse extends EmfRecord {
    /** The box in logical units. */
    private RectL box;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrEllipse(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the box in logical units.
     */
    public final void setBox(RectL value) {
        box = value;
    }

    public final RectL getBox() {
        return box;
    }
}
