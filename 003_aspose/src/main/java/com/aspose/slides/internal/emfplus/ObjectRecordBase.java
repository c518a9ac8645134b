package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that define or wrap a graphics object (brush, pen, path, region, image, font, string format, image attributes) by its object id.
 */
public abstract class ObjectRecordBase extends RecordBase {
    /**
     * A record with the header fields (type, flags, sizes, stream) of the copy.
     */
    protected ObjectRecordBase(RecordBase copy) {
        super(copy);
    }

    public ObjectRecordBase() {
    }

    /**
     * Sets the size and data size of the record from its data.
     */
    public final void update() {
        updateSizes();
    }
}
