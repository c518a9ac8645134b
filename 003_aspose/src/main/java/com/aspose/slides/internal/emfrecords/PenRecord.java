package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_INVERTRGN record: bounds and the region data whose colors are inverted.
 */
public class PenRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The size of the region data in bytes. */
    private long regionDataSize;
    /** The region data (a RegionData structure). */
    private byte[] regionData;

    /**
     * Makes the record from the header record read before it.
     */
    public PenRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setMode(ModeValue value) {
        bounds = value;
    }

    /**
     * Sets the size of the region data in bytes.
     */
    public final void setStyle(long value) {
        regionDataSize = value;
    }

    /**
     * Sets the region data (a RegionData structure).
     */
    public final void setData(byte[] value) {
        regionData = value;
    }

    /**
     * Gets the size of the region data in bytes.
     */
    public final long getDataSize() {
        return regionDataSize;
    }
}
