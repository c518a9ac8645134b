package com.aspose.slides.internal.encryption;

/**
 * A VBAInfoAtom record (type 0x0400) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType1024 extends RecordNode {
    public RecordType1024() {
        super(0x0400, false);
    }
}
