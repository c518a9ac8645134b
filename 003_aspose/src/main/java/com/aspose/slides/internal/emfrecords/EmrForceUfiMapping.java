package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_FORCEUFIMAPPING record (type 109) of enhanced metafiles: fonts are mapped by a universal
 * font identifier.
 */
public class EmrForceUfiMapping extends EmfRecord {
    /** The checksum of the font file. */
    private long checksum;
    /** The index of the font in the font file. */
    private long index;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrForceUfiMapping(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the checksum of the font file.
     */
    public final void setChecksum(long value) {
        checksum = value;
    }

    /**
     * Sets the index of the font in the font file.
     */
    public final void setIndex(long value) {
        index = value;
    }
}
