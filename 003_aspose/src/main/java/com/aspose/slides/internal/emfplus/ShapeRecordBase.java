package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that draw or fill a shape given by a rectangle, its coordinates compressed (16-bit) or not (floating point).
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
}
