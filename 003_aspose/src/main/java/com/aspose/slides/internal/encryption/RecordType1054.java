package com.aspose.slides.internal.encryption;

/**
 * A RoundTripContentMasterInfo12 record (type 0x041E) as the record factory creates it; a new one
 * is an atom whose body is kept as read.
 */
public class RecordType1054 extends RecordNode {
    public RecordType1054() {
        super(0x041E, false);
    }
}
