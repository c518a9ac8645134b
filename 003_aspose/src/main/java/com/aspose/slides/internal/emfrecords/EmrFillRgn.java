package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_FILLRGN record (type 71) of enhanced metafiles: a region is filled with a brush.
 */
public class EmrFillRgn extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The size of the region data in bytes. */
    private long regionDataSize;
    /** The object table index of the brush. */
    private long brushIndex;
    /** The RegionData structure. */
    private byte[] regionData;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrFillRgn(EmfRecord source) {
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
     * Sets the object table index of the brush.
     */
    public final void setBrushIndex(long value) {
        brushIndex = value;
    }

    /**
     * Sets the RegionData structure.
     */
    public final void setRegionData(byte[] value) {
        regionData = value;
    }
}
