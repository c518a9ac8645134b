package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_DELETEOBJECT record (type 40) of enhanced metafiles: an object is removed from the object
 * table.
 */
public class EmrDeleteObject extends EmfRecord {
    /** The object table index. */
    private long objectIndex;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrDeleteObject(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index.
     */
    public final void setObjectIndex(long value) {
        objectIndex = value;
    }

    public final long getObjectIndex() {
        return objectIndex;
    }
}
