package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that carry a counted list of values (points, rectangles) after the record header.
 */
public abstract class ListRecordBase extends RecordBase {
    /**
     * A record with the header fields (type, flags, sizes, stream) of the copy.
     */
    protected ListRecordBase(RecordBase copy) {
        super(copy);
    }

    public ListRecordBase() {
    }
}
