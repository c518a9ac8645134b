package com.aspose.slides.internal.emfrecords;

/**
 * A record of enhanced metafiles whose type has no reader of its own (unused or unknown types): the
 * bytes after the record header are kept as they are.
 */
public class EmrUnknown extends EmfRecord {
    /** The bytes of the record after its header. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrUnknown(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bytes of the record after its header.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
