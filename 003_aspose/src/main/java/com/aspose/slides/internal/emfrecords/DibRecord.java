package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_NAMEDESCAPE record: an escape function for a named printer driver, with the driver name
 * and the escape data.
 */
public class DibRecord extends EmfRecord {
    /** The escape function. */
    private int escape;
    /** The size of the driver name in bytes. */
    private long driverNameSize;
    /** The size of the escape data in bytes. */
    private long escapeDataSize;
    /** The driver name. */
    private String driverName;
    /** The escape data. */
    private byte[] escapeData;

    /**
     * Makes the record from the header record read before it.
     */
    public DibRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the escape function.
     */
    public final void setUsage(int value) {
        escape = value;
    }

    /**
     * Sets the size of the driver name in bytes.
     */
    public final void setHeaderOffset(long value) {
        driverNameSize = value;
    }

    /**
     * Sets the size of the escape data in bytes.
     */
    public final void setBitsOffset(long value) {
        escapeDataSize = value;
    }

    /**
     * Sets the driver name.
     */
    public final void setInfo(String value) {
        driverName = value;
    }

    /**
     * Sets the escape data.
     */
    public final void setBits(byte[] value) {
        escapeData = value;
    }

    /**
     * Gets the size of the driver name in bytes.
     */
    public final long getHeaderSize() {
        return driverNameSize;
    }

    /**
     * Gets the size of the escape data in bytes.
     */
    public final long getBitsSize() {
        return escapeDataSize;
    }
}
