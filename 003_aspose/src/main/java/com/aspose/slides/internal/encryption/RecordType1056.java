package com.aspose.slides.internal.encryption;

/**
 * A RoundTripHFPlaceholder12 record (type 0x0420) as the record factory creates it; a new one is
 * an atom whose body is kept as read.
 */
public class RecordType1056 extends RecordNode {
    public RecordType1056() {
        super(0x0420, false);
    }
}
