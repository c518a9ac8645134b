package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_SETPIXELV record: a pixel position and the color to set it to.
 */
public class EmfPolygon extends EmfRecord {
    /** The pixel position in logical units. */
    private PointL point;
    /** The pixel color. */
    private ColorRef color;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfPolygon(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the pixel position in logical units.
     */
    public final void setPoint(PointL value) {
        point = value;
    }

    /**
     * Sets the pixel color.
     */
    public final void setColor(ColorRef value) {
        color = value;
    }
}
