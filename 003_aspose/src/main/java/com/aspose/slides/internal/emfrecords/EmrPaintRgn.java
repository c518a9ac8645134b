package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_PAINTRGN record (type 74) of enhanced metafiles: a region is painted with the current
 * brush.
 */
public class EmrPaintRgn extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The size of the region data in bytes. */
    private long regionDataSize;
    /** The RegionData structure. */
    private byte[] regionData;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrPaintRgn(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the size of the region data in bytes.
     */
    public final void setRegionDataSize(long value) {
        regionDataSize = value;
    }

    /**
     * Sets the RegionData structure.
     */
    public final void setRegionData(byte[] value) {
        regionData = value;
    }
}
