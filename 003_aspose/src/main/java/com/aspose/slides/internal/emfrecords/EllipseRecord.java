package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;

/**
 * The EMR_CREATEMONOBRUSH record: a monochrome pattern brush made from a bitmap. Setters take the
 * fields in the order they are stored (object index, color usage, then the bitmap locators); the
 * locator getters hand them to the payload reader in the order it takes them.
 */
public class EllipseRecord extends EmfRecord {
    /** The index of the brush in the object table. */
    private long brushIndex;
    /** How the color table of the bitmap is read. */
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
    public EllipseRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the index of the brush in the object table.
     */
    public final void setMode(long value) {
        brushIndex = value;
    }

    /**
     * Sets how the color table of the bitmap is read.
     */
    public final void setOffset(long value) {
        usage = value;
    }

    /**
     * Sets the offset of the bitmap header from the record start.
     */
    public final void setLeft(long value) {
        offBmi = value;
    }

    /**
     * Sets the size of the bitmap header.
     */
    public final void setTop(long value) {
        cbBmi = value;
    }

    /**
     * Sets the offset of the bitmap bits from the record start.
     */
    public final void setRight(long value) {
        offBits = value;
    }

    /**
     * Sets the size of the bitmap bits.
     */
    public final void setBottom(long value) {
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
}
