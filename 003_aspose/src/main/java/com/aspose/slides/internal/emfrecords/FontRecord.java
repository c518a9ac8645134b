package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.GdiObject;

/**
 * The EMR_ANGLEARC record: a line from the current position and an arc of a circle given by
 * centre, radius, start angle and sweep angle (degrees).
 */
public class FontRecord extends EmfRecord {
    /** The centre of the circle in logical units. */
    private GdiObject center;
    /** The radius in logical units. */
    private long radius;
    /** The start angle in degrees. */
    private float startAngle;
    /** The sweep angle in degrees. */
    private float sweepAngle;

    /**
     * Makes the record from the header record read before it.
     */
    public FontRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the centre of the circle in logical units.
     */
    public final void setFont(GdiObject value) {
        center = value;
    }

    /**
     * Sets the radius in logical units.
     */
    public final void setHeight(long value) {
        radius = value;
    }

    /**
     * Sets the start angle, given as the raw bits of a 32-bit float.
     */
    public final void setWeight(long value) {
        startAngle = Float.intBitsToFloat((int) value);
    }

    /**
     * Sets the sweep angle, given as the raw bits of a 32-bit float.
     */
    public final void setOrientation(long value) {
        sweepAngle = Float.intBitsToFloat((int) value);
    }
}
