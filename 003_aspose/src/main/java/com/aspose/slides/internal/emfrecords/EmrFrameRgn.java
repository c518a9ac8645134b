package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_FRAMERGN record (type 72) of enhanced metafiles: a border is drawn around a region with a
 * brush.
 */
public class EmrFrameRgn extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The size of the region data in bytes. */
    private long regionDataSize;
    /** The object table index of the brush. */
    private long brushIndex;
    /** The width of the vertical strokes. */
    private int width;
    /** The height of the horizontal strokes. */
    private int height;
    /** The RegionData structure. */
    private byte[] regionData;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrFrameRgn(EmfRecord source) {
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
     * Sets the width of the vertical strokes.
     */
    public final void setWidth(int value) {
        width = value;
    }

    /**
     * Sets the height of the horizontal strokes.
     */
    public final void setHeight(int value) {
        height = value;
    }

    /**
     * Sets the RegionData structure.
     */
    public final void setRegionData(byte[] value) {
        regionData = value;
    }
}
