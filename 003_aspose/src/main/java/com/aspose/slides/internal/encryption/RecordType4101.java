package com.aspose.slides.internal.encryption;

/**
 * An ExVideoContainer record (type 0x1005) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType4101 extends RecordNode {
    public RecordType4101(int recInstance) {
        super(0x1005, true);
        getHeader().setRecInstance(recInstance);
    }
}
