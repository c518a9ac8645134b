package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_PIE record: the box of the ellipse and the two radial end points of the pie.
 */
public class BrushRecord extends EmfRecord {
    /** The rectangle that bounds the ellipse. */
    private ModeValue box;
    /** The end point of the first radial. */
    private GdiObject start;
    /** The end point of the second radial. */
    private GdiObject end;

    /**
     * Makes the record from the header record read before it.
     */
    public BrushRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the rectangle that bounds the ellipse.
     */
    public final void setMode(ModeValue value) {
        box = value;
    }

    /**
     * Sets the end point of the first radial.
     */
    public final void setBrush(GdiObject value) {
        start = value;
    }

    /**
     * Sets the end point of the second radial.
     */
    public final void setPattern(GdiObject value) {
        end = value;
    }

    public final ModeValue getBox() {
        return box;
    }

    public final GdiObject getStart() {
        return start;
    }

    public final GdiObject getEnd() {
        return end;
    }
}
