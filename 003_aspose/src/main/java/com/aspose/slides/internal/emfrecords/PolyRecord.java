package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfgeometry.Rect;
import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.internal.emfobjects.Matrix;
import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_PLGBLT record: a bit-block transfer into a parallelogram, with an optional mask bitmap.
 * Setters take the fields in the order they are stored; the locator getters hand the bitmap
 * locators to the payload reader in the order it takes them.
 */
public class PolyRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The upper-left, upper-right and lower-left corners of the destination parallelogram. */
    private GdiObject[] destination;
    /** The x of the source upper-left corner. */
    private int xSrc;
    /** The y of the source upper-left corner. */
    private int ySrc;
    /** The source width. */
    private int cxSrc;
    /** The source height. */
    private int cySrc;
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
    /** The x of the mask upper-left corner. */
    private int xMask;
    /** The y of the mask upper-left corner. */
    private int yMask;
    /** How the color table of the mask bitmap is read. */
    private long usageMask;
    /** The offset of the mask bitmap header from the record start. */
    private long offBmiMask;
    /** The size of the mask bitmap header. */
    private long cbBmiMask;
    /** The offset of the mask bitmap bits from the record start. */
    private long offBitsMask;
    /** The size of the mask bitmap bits. */
    private long cbBitsMask;
    /** The bitmap. */
    private DeviceIndependentBitmap payload;
    /** The mask bitmap. */
    private DeviceIndependentBitmap maskPayload;

    /**
     * Makes the record from the header record read before it.
     */
    public PolyRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setMode(ModeValue value) {
        bounds = value;
    }

    /**
     * Sets the upper-left, upper-right and lower-left corners of the destination parallelogram.
     */
    public final void setObjects(GdiObject[] value) {
        destination = value;
    }

    /**
     * Sets the x of the source upper-left corner.
     */
    public final void setLeft(int value) {
        xSrc = value;
    }

    /**
     * Sets the y of the source upper-left corner.
     */
    public final void setTop(int value) {
        ySrc = value;
    }

    /**
     * Sets the source width.
     */
    public final void setRight(int value) {
        cxSrc = value;
    }

    /**
     * Sets the source height.
     */
    public final void setBottom(int value) {
        cySrc = value;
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
    public final void setOffset(long value) {
        usage = value;
    }

    /**
     * Sets the offset of the bitmap header from the record start.
     */
    public final void setWidth(long value) {
        offBmi = value;
    }

    /**
     * Sets the size of the bitmap header.
     */
    public final void setHeight(long value) {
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
    public final void setCount(long value) {
        cbBits = value;
    }

    /**
     * Sets the x of the mask upper-left corner.
     */
    public final void setKind(int value) {
        xMask = value;
    }

    /**
     * Sets the y of the mask upper-left corner.
     */
    public final void setSize(int value) {
        yMask = value;
    }

    /**
     * Sets how the color table of the mask bitmap is read.
     */
    public final void setStyle(long value) {
        usageMask = value;
    }

    /**
     * Sets the offset of the mask bitmap header from the record start.
     */
    public final void setFlags(long value) {
        offBmiMask = value;
    }

    /**
     * Sets the size of the mask bitmap header.
     */
    public final void setOrder(long value) {
        cbBmiMask = value;
    }

    /**
     * Sets the offset of the mask bitmap bits from the record start.
     */
    public final void setExtra(long value) {
        offBitsMask = value;
    }

    /**
     * Sets the size of the mask bitmap bits.
     */
    public final void setExtra2(long value) {
        cbBitsMask = value;
    }

    /**
     * Sets the bitmap.
     */
    public final void setPayload(DeviceIndependentBitmap value) {
        payload = value;
    }

    /**
     * Sets the mask bitmap.
     */
    public final void setPayload2(DeviceIndependentBitmap value) {
        maskPayload = value;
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

    /**
     * Gets the offset of the mask bitmap header from the record start.
     */
    public final long getSecondTop() {
        return offBmiMask;
    }

    /**
     * Gets the size of the mask bitmap header.
     */
    public final long getSecondRight() {
        return cbBmiMask;
    }

    /**
     * Gets the offset of the mask bitmap bits from the record start.
     */
    public final long getSecondBottom() {
        return offBitsMask;
    }

    /**
     * Gets the size of the mask bitmap bits.
     */
    public final long getSecondFlags() {
        return cbBitsMask;
    }

    /**
     * Gets how the color table of the mask bitmap is read.
     */
    public final long getSecondCount() {
        return usageMask;
    }

    /**
     * Gets the three corners of the destination parallelogram.
     */
    public final GdiObject[] getObjects() {
        return destination;
    }
}
