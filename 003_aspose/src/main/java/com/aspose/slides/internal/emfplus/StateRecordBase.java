package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that work on the state of the graphics (save and restore of the state, drawing of images with a page unit in the flags).
 */
public abstract class StateRecordBase extends RecordBase {
    /**
     * A record with the header fields (type, flags, sizes, stream) of the copy.
     */
    protected StateRecordBase(RecordBase copy) {
        super(copy);
    }

    public StateRecordBase() {
    }
}
