package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ property records that hold their whole setting in the record flags and carry no data (rendering, smoothing, text and compositing settings).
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
}
