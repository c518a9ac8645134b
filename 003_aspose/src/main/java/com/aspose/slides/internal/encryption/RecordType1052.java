package com.aspose.slides.internal.encryption;

/**
 * A CompositeMasterId record (type 0x041C) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1052 extends RecordNode {
    public RecordType1052() {
        super(0x041C, false);
    }
}
