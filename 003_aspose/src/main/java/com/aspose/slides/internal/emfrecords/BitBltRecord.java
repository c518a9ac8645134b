package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfgeometry.Rect;
import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.emfobjects.Matrix;
import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_BITBLT record: a bit-block transfer from a source bitmap to a destination rectangle. The
 * locator getters hand the bitmap locators to the payload reader in the order it takes them.
 */
public class BitBltRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The x of the destination upper-left corner. */
    private int xDest;
    /** The y of the destination upper-left corner. */
    private int yDest;
    /** The destination width. */
    private int cxDest;
    /** The destination height. */
    private int cyDest;
    /** The index of the raster operation in the raster operation table. */
    private long ropIndex;
    /** The x of the source upper-left corner. */
    private int xSrc;
    /** The y of the source upper-left corner. */
    private int ySrc;
    /** The world-to-page transform of the source. */
    private Rect xformSrc;
    /** The background color of the source. */
    private Matrix bkColorSrc;
    /** How the color table of the source bitmap is read. */
    private long usage;
    /** The offset of the bitmap header from the record start. */
    private long offBmi;
    /** The size of the bitmap header. */
    private long cbBmi;
    /** The offset of the bitmap bits from the record start. */
    private long offBits;
    /** The size of the bitmap bits. */
    private long cbBits;
    /** The bitmap. */
    private DeviceIndependentBitmap payload;

    /**
     * Makes the record from the header record read before it.
     */
    public BitBltRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setMode(ModeValue value) {
        bounds = value;
    }

    /**
     * Sets the x of the destination upper-left corner.
     */
    public final void setDestX(int value) {
        xDest = value;
    }

    /**
     * Sets the y of the destination upper-left corner.
     */
    public final void setDestY(int value) {
        yDest = value;
    }

    /**
     * Sets the destination width.
     */
    public final void setDestWidth(int value) {
        cxDest = value;
    }

    /**
     * Sets the destination height.
     */
    public final void setDestHeight(int value) {
        cyDest = value;
    }

    /**
     * Sets the index of the raster operation in the raster operation table.
     */
    public final void setRop(long value) {
        ropIndex = value;
    }

    /**
     * Sets the x of the source upper-left corner.
     */
    public final void setSrcX(int value) {
        xSrc = value;
    }

    /**
     * Sets the y of the source upper-left corner.
     */
    public final void setSrcY(int value) {
        ySrc = value;
    }

    /**
     * Sets the world-to-page transform of the source.
     */
    public final void setBounds(Rect value) {
        xformSrc = value;
    }

    /**
     * Sets the background color of the source.
     */
    public final void setMatrix(Matrix value) {
        bkColorSrc = value;
    }

    /**
     * Sets how the color table of the source bitmap is read.
     */
    public final void setSrcWidth(long value) {
        usage = value;
    }

    /**
     * Sets the offset of the bitmap header from the record start.
     */
    public final void setSrcHeight(long value) {
        offBmi = value;
    }

    /**
     * Sets the size of the bitmap header.
     */
    public final void setColorUsage(long value) {
        cbBmi = value;
    }

    /**
     * Sets the offset of the bitmap bits from the record start.
     */
    public final void setDepth(long value) {
        offBits = value;
    }

    /**
     * Sets the size of the bitmap bits.
     */
    public final void setFlags(long value) {
        cbBits = value;
    }

    /**
     * Sets the bitmap.
     */
    public final void setPayload(DeviceIndependentBitmap value) {
        payload = value;
    }

    /**
     * Gets the record size, the bound within which the payload reader reads the bitmap.
     */
    public final long getLeft() {
        return getSize();
    }

    /**
     * Gets the offset of the bitmap header from the record start.
     */
    public final long getTop() {
        return offBmi;
    }

    /**
     * Gets the size of the bitmap header.
     */
    public final long getRight() {
        return cbBmi;
    }

    /**
     * Gets the offset of the bitmap bits from the record start.
     */
    public final long getBottom() {
        return offBits;
    }

    /**
     * Gets the size of the bitmap bits.
     */
    public final long getFlags() {
        return cbBits;
    }

    /**
     * Gets how the color table of the bitmap is read (DIB_RGB_COLORS 0, DIB_PAL_COLORS 1).
     */
    public final long getCount() {
        return usage;
    }

    public final int getXDest() {
        return xDest;
    }

    public final int getYDest() {
        return yDest;
    }

    public final int getCxDest() {
        return cxDest;
    }

    public final int getCyDest() {
        return cyDest;
    }

    public final long getRopIndex() {
        return ropIndex;
    }

    public final int getXSrc() {
        return xSrc;
    }

    public final int getYSrc() {
        return ySrc;
    }

    public final DeviceIndependentBitmap getPayload() {
        return payload;
    }
}
