package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_EXTFLOODFILL record (type 53) of enhanced metafiles: an area is filled with the current
 * brush.
 */
public class EmrExtFloodFill extends EmfRecord {
    /** The start point in logical units. */
    private PointL start;
    /** The color that bounds or defines the area. */
    private ColorRef color;
    /** The fill mode (0 border, 1 surface). */
    private long floodFillMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrExtFloodFill(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the start point in logical units.
     */
    public final void setStart(PointL value) {
        start = value;
    }

    /**
     * Sets the color that bounds or defines the area.
     */
    public final void setColor(ColorRef value) {
        color = value;
    }

    /**
     * Sets the fill mode (0 border, 1 surface).
     */
    public final void setFloodFillMode(long value) {
        floodFillMode = value;
    }
}
