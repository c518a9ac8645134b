package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that open a metafile or a part of it: the EMF+ header record.
 */
public abstract class HeaderRecordBase extends RecordBase {
    /**
     * A record with the header fields (type, flags, sizes, stream) of the copy.
     */
    protected HeaderRecordBase(RecordBase copy) {
        super(copy);
    }

    public HeaderRecordBase() {
    }
}
