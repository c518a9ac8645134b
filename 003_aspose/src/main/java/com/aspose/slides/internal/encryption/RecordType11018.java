package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B0A (11018) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11018 extends RecordNode {
    public RecordType11018() {
        super(0x2B0A, false);
    }
}
