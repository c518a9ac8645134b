package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_EXTSELECTCLIPRGN record (type 75) of enhanced metafiles: a region is combined with the
 * clipping region.
 */
public class EmrExtSelectClipRgn extends EmfRecord {
    /** The size of the region data in bytes. */
    private long regionDataSize;
    /** The combine mode (1 and, 2 or, 3 xor, 4 diff, 5 copy). */
    private long regionMode;
    /** The RegionData structure. */
    private byte[] regionData;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrExtSelectClipRgn(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the size of the region data in bytes.
     */
    public final void setRegionDataSize(long value) {
        regionDataSize = value;
    }

    /**
     * Sets the combine mode (1 and, 2 or, 3 xor, 4 diff, 5 copy).
     */
    public final void setRegionMode(long value) {
        regionMode = value;
    }

    /**
     * Sets the RegionData structure.
     */
    public final void setRegionData(byte[] value) {
        regionData = value;
    }

    public final long getRegionMode() {
        return regionMode;
    }

    public final byte[] getRegionData() {
        return regionData;
    }
}
