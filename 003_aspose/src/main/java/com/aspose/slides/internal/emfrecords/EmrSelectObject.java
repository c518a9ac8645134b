package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SELECTOBJECT record (type 37) of enhanced metafiles: an object of the object table, or a
 * stock object, is selected.
 */
public class EmrSelectObject extends EmfRecord {
    /** The object table index, or a stock object with the high bit set. */
    private long objectIndex;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSelectObject(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index, or a stock object with the high bit set.
     */
    public final void setObjectIndex(long value) {
        objectIndex = value;
    }

    public final long getObjectIndex() {
        return objectIndex;
    }
}
