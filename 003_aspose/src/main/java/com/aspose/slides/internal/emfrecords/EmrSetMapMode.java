package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETMAPMODE record (type 17) of enhanced metafiles: the mapping mode of the playback
 * device context.
 */
public class EmrSetMapMode extends EmfRecord {
    /** The mapping mode (1 text ... 8 anisotropic). */
    private long mapMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetMapMode(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the mapping mode (1 text ... 8 anisotropic).
     */
    public final void setMapMode(long value) {
        mapMode = value;
    }

    public final long getMapMode() {
        return mapMode;
    }
}
