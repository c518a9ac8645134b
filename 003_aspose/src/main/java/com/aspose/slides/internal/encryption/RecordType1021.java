package com.aspose.slides.internal.encryption;

/**
 * A ViewInfoAtom record (type 0x03FD) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType1021 extends RecordNode {
    public RecordType1021() {
        super(0x03FD, false);
    }
}
