package com.aspose.slides.internal.encryption;

/**
 * A SlideAtom record (type 0x03EF) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType1007 extends RecordNode {
    public RecordType1007() {
        super(0x03EF, false);
    }
}
