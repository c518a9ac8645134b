package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_DRAWESCAPE record (type 105) of enhanced metafiles: a drawing escape passed to the device
 * driver.
 */
public class EmrDrawEscape extends EmfRecord {
    /** The escape function. */
    private int escapeFunction;
    /** The size of the data in bytes. */
    private long dataSize;
    /** The escape data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrDrawEscape(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the escape function.
     */
    public final void setEscapeFunction(int value) {
        escapeFunction = value;
    }

    /**
     * Sets the size of the data in bytes.
     */
    public final void setDataSize(long value) {
        dataSize = value;
    }

    /**
     * Sets the escape data.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
