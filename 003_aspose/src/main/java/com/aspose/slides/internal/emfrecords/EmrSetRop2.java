package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETROP2 record (type 20) of enhanced metafiles: the foreground binary raster operation
 * mix mode.
 */
public class EmrSetRop2 extends EmfRecord {
    /** The binary raster operation (1 to 16). */
    private long rop2Mode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetRop2(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the binary raster operation (1 to 16).
     */
    public final void setRop2Mode(long value) {
        rop2Mode = value;
    }
}
