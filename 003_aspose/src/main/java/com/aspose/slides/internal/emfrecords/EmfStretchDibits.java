package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfstructures.XForm;

/**
 * The EMR_MASKBLT record: a bit-block transfer combined with a monochrome mask bitmap.
 */
public class EmfStretchDibits extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The x of the destination upper-left corner. */
    private int xDest;
    /** The y of the destination upper-left corner. */
    private int yDest;
    /** The destination width. */
    private int cxDest;
    /** The destination height. */
    private int cyDest;
    /** The x of the source upper-left corner. */
    private int xSrc;
    /** The y of the source upper-left corner. */
    private int ySrc;
    /** The offset of the source bitmap header from the record start. */
    private long offBmiSrc;
    /** The size of the source bitmap header. */
    private long cbBmiSrc;
    /** The offset of the source bitmap bits from the record start. */
    private long offBitsSrc;
    /** The size of the source bitmap bits. */
    private long cbBitsSrc;
    /** How the source color table is read (DIB_RGB_COLORS 0...). */
    private long usageSrc;
    /** The quaternary raster operation. */
    private EmfRasterOperation rasterOperation;
    /** The world-to-page transform of the source. */
    private XForm xformSrc;
    /** The background color of the source. */
    private ColorRef bkColorSrc;
    /** The x of the mask upper-left corner. */
    private int xMask;
    /** The y of the mask upper-left corner. */
    private int yMask;
    /** How the mask color table is read. */
    private long usageMask;
    /** The offset of the mask bitmap header from the record start. */
    private long offBmiMask;
    /** The size of the mask bitmap header. */
    private long cbBmiMask;
    /** The offset of the mask bitmap bits from the record start. */
    private long offBitsMask;
    /** The size of the mask bitmap bits. */
    private long cbBitsMask;
    /** The source bitmap. */
    private DeviceIndependentBitmap sourceBitmap;
    /** The mask bitmap. */
    private DeviceIndependentBitmap maskBitmap;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfStretchDibits(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the x of the destination upper-left corner.
     */
    public final void setXDest(int value) {
        xDest = value;
    }

    /**
     * Sets the y of the destination upper-left corner.
     */
    public final void setYDest(int value) {
        yDest = value;
    }

    /**
     * Sets the x of the source upper-left corner.
     */
    public final void setXSrc(int value) {
        xSrc = value;
    }

    /**
     * Sets the y of the source upper-left corner.
     */
    public final void setYSrc(int value) {
        ySrc = value;
    }

    /**
     * Sets the offset of the source bitmap header from the record start.
     */
    public final void setOffBmiSrc(long value) {
        offBmiSrc = value;
    }

    /**
     * Sets the size of the source bitmap header.
     */
    public final void setCbBmiSrc(long value) {
        cbBmiSrc = value;
    }

    /**
     * Sets the offset of the source bitmap bits from the record start.
     */
    public final void setOffBitsSrc(long value) {
        offBitsSrc = value;
    }

    /**
     * Sets the size of the source bitmap bits.
     */
    public final void setCbBitsSrc(long value) {
        cbBitsSrc = value;
    }

    /**
     * Sets how the source color table is read (DIB_RGB_COLORS 0...).
     */
    public final void setUsageSrc(long value) {
        usageSrc = value;
    }

    /**
     * Sets the destination width.
     */
    public final void setCxDest(int value) {
        cxDest = value;
    }

    /**
     * Sets the destination height.
     */
    public final void setCyDest(int value) {
        cyDest = value;
    }

    /**
     * Sets the quaternary raster operation.
     */
    public final void setRasterOperation(EmfRasterOperation value) {
        rasterOperation = value;
    }

    /**
     * Sets the world-to-page transform of the source.
     */
    public final void setXformSrc(XForm value) {
        xformSrc = value;
    }

    /**
     * Sets the background color of the source.
     */
    public final void setBkColorSrc(ColorRef value) {
        bkColorSrc = value;
    }

    /**
     * Sets the x of the mask upper-left corner.
     */
    public final void setXMask(int value) {
        xMask = value;
    }

    /**
     * Sets the y of the mask upper-left corner.
     */
    public final void setYMask(int value) {
        yMask = value;
    }

    /**
     * Sets how the mask color table is read.
     */
    public final void setUsageMask(long value) {
        usageMask = value;
    }

    /**
     * Sets the offset of the mask bitmap header from the record start.
     */
    public final void setOffBmiMask(long value) {
        offBmiMask = value;
    }

    /**
     * Sets the size of the mask bitmap header.
     */
    public final void setCbBmiMask(long value) {
        cbBmiMask = value;
    }

    /**
     * Sets the offset of the mask bitmap bits from the record start.
     */
    public final void setOffBitsMask(long value) {
        offBitsMask = value;
    }

    /**
     * Sets the size of the mask bitmap bits.
     */
    public final void setCbBitsMask(long value) {
        cbBitsMask = value;
    }

    /**
     * Sets the source bitmap.
     */
    public final void setSourceBitmap(DeviceIndependentBitmap value) {
        sourceBitmap = value;
    }

    /**
     * Sets the mask bitmap.
     */
    public final void setMaskBitmap(DeviceIndependentBitmap value) {
        maskBitmap = value;
    }

    /**
     * Gets the offset of the source bitmap header from the record start.
     */
    public final long getOffBmiSrc() {
        return offBmiSrc;
    }

    /**
     * Gets the size of the source bitmap header.
     */
    public final long getCbBmiSrc() {
        return cbBmiSrc;
    }

    /**
     * Gets the offset of the source bitmap bits from the record start.
     */
    public final long getOffBitsSrc() {
        return offBitsSrc;
    }

    /**
     * Gets the size of the source bitmap bits.
     */
    public final long getCbBitsSrc() {
        return cbBitsSrc;
    }

    /**
     * Gets how the source color table is read.
     */
    public final long getUsageSrc() {
        return usageSrc;
    }

    /**
     * Gets the offset of the mask bitmap header from the record start.
     */
    public final long getOffBmiMask() {
        return offBmiMask;
    }

    /**
     * Gets the size of the mask bitmap header.
     */
    public final long getCbBmiMask() {
        return cbBmiMask;
    }

    /**
     * Gets the offset of the mask bitmap bits from the record start.
     */
    public final long getOffBitsMask() {
        return offBitsMask;
    }

    /**
     * Gets the size of the mask bitmap bits.
     */
    public final long getCbBitsMask() {
        return cbBitsMask;
    }

    /**
     * Gets how the mask color table is read (DIB_RGB_COLORS 0 until one is read).
     */
    public final long getUsageMask() {
        return usageMask;
    }
}
