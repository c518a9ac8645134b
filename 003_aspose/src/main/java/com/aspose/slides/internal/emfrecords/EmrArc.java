package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_ARC record (type 45) of enhanced metafiles: an elliptical arc.
 */
public class EmrArc extends EmfRecord {
    /** The box of the ellipse. */
    private RectL box;
    /** The start point of the arc. */
    private PointL start;
    /** The end point of the arc. */
    private PointL end;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrArc(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the box of the ellipse.
     */
    public final void setBox(RectL value) {
        box = value;
    }

    /**
     * Sets the start point of the arc.
     */
    public final void setStart(PointL value) {
        start = value;
    }

    /**
     * Sets the end point of the arc.
     */
    public final void setEnd(PointL value) {
        end = value;
    }

    public final RectL getBox() {
        return box;
    }

    public final PointL getStart() {
        return start;
    }

    public final PointL getEnd() {
        return end;
    }
}
