package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B00 (11008) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11008 extends RecordNode {
    public RecordType11008() {
        super(0x2B00, false);
    }
}
