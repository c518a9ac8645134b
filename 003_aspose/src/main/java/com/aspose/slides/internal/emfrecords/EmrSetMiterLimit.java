package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETMITERLIMIT record (type 58) of enhanced metafiles: the limit for the length of miter
 * joins.
 */
public class EmrSetMiterLimit extends EmfRecord {
    /** The miter length limit. */
    private long miterLimit;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetMiterLimit(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the miter length limit.
     */
    public final void setMiterLimit(long value) {
        miterLimit = value;
    }

    public final long getMiterLimit() {
        return miterLimit;
    }
}
