package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_EXTESCAPE record (type 106) of enhanced metafiles: a private escape passed to the device
 * driver.
 */
public class EmrExtEscape extends EmfRecord {
    /** The escape function. */
    private int escapeFunction;
    /** The size of the data in bytes. */
    private long dataSize;
    /** The escape data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrExtEscape(EmfRecord source) {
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
