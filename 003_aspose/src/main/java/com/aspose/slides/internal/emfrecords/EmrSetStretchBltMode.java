package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETSTRETCHBLTMODE record (type 21) of enhanced metafiles: the bitmap stretching mode.
 */
public class EmrSetStretchBltMode extends EmfRecord {
    /** The stretching mode (1 to 4). */
    private long stretchMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetStretchBltMode(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the stretching mode (1 to 4).
     */
    public final void setStretchMode(long value) {
        stretchMode = value;
    }
}
