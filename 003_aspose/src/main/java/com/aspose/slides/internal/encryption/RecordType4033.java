package com.aspose.slides.internal.encryption;

/**
 * A MetaFile record (type 0x0FC1) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType4033 extends RecordNode {
    public RecordType4033() {
        super(0x0FC1, false);
    }
}
