package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETARCDIRECTION record (type 57) of enhanced metafiles: the drawing direction of arcs and
 * rectangles.
 */
public class EmrSetArcDirection extends EmfRecord {
    /** The direction (1 counterclockwise, 2 clockwise). */
    private long arcDirection;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetArcDirection(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the direction (1 counterclockwise, 2 clockwise).
     */
    public final void setArcDirection(long value) {
        arcDirection = value;
    }
}
