package com.aspose.slides.internal.encryption;

/**
 * A GuideAtom record (type 0x03FB) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType1019 extends RecordNode {
    public RecordType1019() {
        super(0x03FB, false);
    }
}
