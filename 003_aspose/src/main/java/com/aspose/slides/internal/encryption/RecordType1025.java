package com.aspose.slides.internal.encryption;

/**
 * A SSDocInfoAtom record (type 0x0401) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1025 extends RecordNode {
    public RecordType1025() {
        super(0x0401, false);
    }
}
