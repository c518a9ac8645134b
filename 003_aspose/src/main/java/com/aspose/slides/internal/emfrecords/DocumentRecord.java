package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_COMMENT record (type 70) of enhanced metafiles: private data that playback skips, or,
 * in the subclasses, the EMF+ records, a spool record or a public comment that the data starts
 * with.
 */
public class DocumentRecord extends EmfRecord {
    /** The size of the data in bytes. */
    private long dataSize;
    /** The private data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public DocumentRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Makes a comment record whose header fields are set afterwards.
     */
    protected DocumentRecord() {
    }

    /**
     * The size of the data in bytes, the identifier of a special comment included.
     */
    public final long getDataSize() {
        return dataSize;
    }

    public final void setDataSize(long value) {
        dataSize = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the private data.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
