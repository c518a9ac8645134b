package com.aspose.slides.internal.encryption;

/**
 * A RoundTripCustomTableStyles12 record (type 0x0428) as the record factory creates it; a new one
 * is an atom whose body is kept as read.
 */
public class RecordType1064 extends RecordNode {
    public RecordType1064() {
        super(0x0428, false);
    }
}
