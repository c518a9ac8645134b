package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETBKMODE record (type 18) of enhanced metafiles: the background mix mode.
 */
public class EmrSetBkMode extends EmfRecord {
    /** The background mode (1 transparent, 2 opaque). */
    private long backgroundMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetBkMode(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the background mode (1 transparent, 2 opaque).
     */
    public final void setBackgroundMode(long value) {
        backgroundMode = value;
    }

    public final long getBackgroundMode() {
        return backgroundMode;
    }
}
