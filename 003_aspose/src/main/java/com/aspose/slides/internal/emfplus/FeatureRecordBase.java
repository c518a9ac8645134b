package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that change a setting of the graphics: rendering and interpolation modes held in the record flags, the clip and the world transform.
 */
public abstract class FeatureRecordBase extends RecordBase {
    /**
     * A record with the header fields (type, flags, sizes, stream) of the copy.
     */
    protected FeatureRecordBase(RecordBase copy) {
        super(copy);
    }

    public FeatureRecordBase() {
    }

    /**
     * Sets the size and data size of the record from its data.
     */
    public final void update() {
        updateSizes();
    }
}
