package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETICMMODE record (type 98) of enhanced metafiles: image color management is switched on
 * or off.
 */
public class EmrSetIcmMode extends EmfRecord {
    /** The color management mode. */
    private long icmMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetIcmMode(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the color management mode.
     */
    public final void setIcmMode(long value) {
        icmMode = value;
    }
}
