package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETMAPPERFLAGS record (type 16) of enhanced metafiles: the font mapper flags.
 */
public class EmrSetMapperFlags extends EmfRecord {
    /** The font mapper flags (1: match the aspect ratio of the device). */
    private long flags;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetMapperFlags(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the font mapper flags (1: match the aspect ratio of the device).
     */
    public final void setFlags(long value) {
        flags = value;
    }
}
