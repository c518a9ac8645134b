package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETPOLYFILLMODE record (type 19) of enhanced metafiles: the polygon fill mode.
 */
public class EmrSetPolyFillMode extends EmfRecord {
    /** The polygon fill mode (1 alternate, 2 winding). */
    private long polygonFillMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetPolyFillMode(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the polygon fill mode (1 alternate, 2 winding).
     */
    public final void setPolygonFillMode(long value) {
        polygonFillMode = value;
    }

    public final long getPolygonFillMode() {
        return polygonFillMode;
    }
}
