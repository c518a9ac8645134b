package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2EEA (12010) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType12010 extends RecordNode {
    public RecordType12010() {
        super(0x2EEA, false);
    }
}
