package com.aspose.slides.internal.encryption;

/**
 * A SlideViewInfoAtom record (type 0x03FE) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1022 extends RecordNode {
    public RecordType1022() {
        super(0x03FE, false);
    }
}
