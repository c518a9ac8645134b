package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.emfobjects.LogPenEx;
import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_EXTCREATEPEN record: an extended pen put into the object table, with the pattern bitmap
 * of a pattern pen.
 */
public class HeaderRecord extends EmfRecord {
    /** The index of the pen in the object table. */
    private int penIndex;
    /** The offset of the bitmap header from the record start. */
    private int offBmi;
    /** The size of the bitmap header. */
    private int cbBmi;
    /** The offset of the bitmap bits from the record start. */
    private int offBits;
    /** The size of the bitmap bits. */
    private int cbBits;
    /** The pen. */
    private LogPenEx pen;
    /** The pattern bitmap. */
    private DeviceIndependentBitmap bitmap;

    /**
     * Makes the record from the header record read before it.
     */
    public HeaderRecord(MetafileRecord source) {
        super(source);
    }

    /**
     * Sets the index of the pen in the object table.
     */
    public final void setX(int value) {
        penIndex = value;
    }

    /**
     * Sets the offset of the bitmap header from the record start.
     */
    public final void setY(int value) {
        offBmi = value;
    }

    /**
     * Sets the size of the bitmap header.
     */
    public final void setWidth(int value) {
        cbBmi = value;
    }

    /**
     * Sets the offset of the bitmap bits from the record start.
     */
    public final void setHeight(int value) {
        offBits = value;
    }

    /**
     * Sets the size of the bitmap bits.
     */
    public final void setRasterOperation(int value) {
        cbBits = value;
    }

    /**
     * Sets the pen.
     */
    public final void setTransform(LogPenEx value) {
        pen = value;
    }

    /**
     * Sets the pattern bitmap.
     */
    public final void setBitmap(DeviceIndependentBitmap value) {
        bitmap = value;
    }

    /**
     * Gets the offset of the bitmap header from the record start.
     */
    public final int getInfoOffset() {
        return offBmi;
    }

    /**
     * Gets the size of the bitmap header.
     */
    public final int getInfoSize() {
        return cbBmi;
    }

    /**
     * Gets the offset of the bitmap bits from the record start.
     */
    public final int getBitsOffset() {
        return offBits;
    }

    /**
     * Gets the size of the bitmap bits.
     */
    public final int getBitsSize() {
        return cbBits;
    }

    public final int getPenIndex() {
        return penIndex;
    }

    public final LogPenEx getPen() {
        return pen;
    }
}
