package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_SETDIBITSTODEVICE record: device-independent bitmap scan lines set into a destination
 * rectangle.
 */
public class EmfExtTextOut extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The x of the destination upper-left corner. */
    private int xDest;
    /** The y of the destination upper-left corner. */
    private int yDest;
    /** The x of the source upper-left corner. */
    private int xSrc;
    /** The y of the source upper-left corner. */
    private int ySrc;
    /** The source width. */
    private int cxSrc;
    /** The source height. */
    private int cySrc;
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
    /** The first scan line of the bitmap. */
    private long startScan;
    /** The source bitmap. */
    private DeviceIndependentBitmap bitmap;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfExtTextOut(EmfRecord source) {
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
     * Sets the source width.
     */
    public final void setCxSrc(int value) {
        cxSrc = value;
    }

    /**
     * Sets the source height.
     */
    public final void setCySrc(int value) {
        cySrc = value;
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
     * Sets the first scan line of the bitmap.
     */
    public final void setStartScan(long value) {
        startScan = value;
    }

    /**
     * Sets the source bitmap.
     */
    public final void setBitmap(DeviceIndependentBitmap value) {
        bitmap = value;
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

    public final int getXDest() {
        return xDest;
    }

    public final int getYDest() {
        return yDest;
    }

    public final int getXSrc() {
        return xSrc;
    }

    public final int getYSrc() {
        return ySrc;
    }

    public final int getCxSrc() {
        return cxSrc;
    }

    public final int getCySrc() {
        return cySrc;
    }

    public final DeviceIndependentBitmap getBitmap() {
        return bitmap;
    }
}
