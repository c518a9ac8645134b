package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that draw or fill: shapes given by a rectangle (coordinates compressed to 16 bits or floating point), paths, rectangles and images.
 */
public abstract class ShapeRecordBase extends RecordBase {
    /**
     * A record with the header fields (type, flags, sizes, stream) of the copy.
     */
    protected ShapeRecordBase(RecordBase copy) {
        super(copy);
    }

    public ShapeRecordBase() {
    }

    /**
     * Sets the size and data size of the record from its data.
     */
    public final void update() {
        updateSizes();
    }
}
