package com.aspose.slides.internal.encryption;

/**
 * A RoundTripContentMasterId record (type 0x0422) as the record factory creates it; a new one is
 * an atom whose body is kept as read.
 */
public class RecordType1058 extends RecordNode {
    public RecordType1058() {
        super(0x0422, false);
    }
}
