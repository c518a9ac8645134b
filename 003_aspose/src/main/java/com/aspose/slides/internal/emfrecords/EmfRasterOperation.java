package com.aspose.slides.internal.emfrecords;

/**
 * A quaternary raster operation of a masked bit-block record, kept as read: the high word picks the
 * ternary operation for the background (mask bit 0), the low word the one for the foreground.
 */
public class EmfRasterOperation {
    private final long value;

    public EmfRasterOperation(long value) {
        this.value = value & 0xFFFFFFFFL;
    }
}
