package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfobjects.SizeL;

/**
 * The EMR_ROUNDRECT record (type 44) of enhanced metafiles: a rectangle with rounded corners.
 */
public class EmrRoundRect extends EmfRecord {
    /** The rectangle in logical units. */
    private RectL box;
    /** The width and height of the corner ellipse. */
    private SizeL corner;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrRoundRect(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the rectangle in logical units.
     */
    public final void setBox(RectL value) {
        box = value;
    }

    /**
     * Sets the width and height of the corner ellipse.
     */
    public final void setCorner(SizeL value) {
        corner = value;
    }

    public final RectL getBox() {
        return box;
    }

    public final SizeL getCorner() {
        return corner;
    }
}
