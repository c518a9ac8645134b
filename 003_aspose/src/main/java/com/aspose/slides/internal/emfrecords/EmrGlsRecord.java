package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_GLSRECORD record (type 102) of enhanced metafiles: an OpenGL function call.
 */
public class EmrGlsRecord extends EmfRecord {
    /** The size of the data in bytes. */
    private long dataSize;
    /** The OpenGL data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrGlsRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the size of the data in bytes.
     */
    public final void setDataSize(long value) {
        dataSize = value;
    }

    /**
     * Sets the OpenGL data.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
