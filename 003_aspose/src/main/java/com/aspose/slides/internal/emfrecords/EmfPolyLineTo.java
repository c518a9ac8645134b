package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETICMPROFILEW record: flags, the profile name size, the profile data size and the name
 * and data bytes.
 */
public class EmfPolyLineTo extends EmfRecord {
    /** The flags (SETICMPROFILE_EMBEDED 1). */
    private long flags;
    /** The size of the profile name in bytes. */
    private long nameSize;
    /** The size of the profile data in bytes. */
    private long dataSize;
    /** The profile name followed by the profile data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfPolyLineTo(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the flags (SETICMPROFILE_EMBEDED 1).
     */
    public final void setEscapeFunction(long value) {
        flags = value;
    }

    /**
     * Sets the size of the profile name in bytes.
     */
    public final void setDriverNameSize(long value) {
        nameSize = value;
    }

    /**
     * Sets the size of the profile data in bytes.
     */
    public final void setDataSize(long value) {
        dataSize = value;
    }

    /**
     * Sets the profile name followed by the profile data.
     */
    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * Gets the size of the profile name in bytes.
     */
    public final long getDriverNameSize() {
        return nameSize;
    }

    /**
     * Gets the size of the profile data in bytes.
     */
    public final long getDataSize() {
        return dataSize;
    }
}
