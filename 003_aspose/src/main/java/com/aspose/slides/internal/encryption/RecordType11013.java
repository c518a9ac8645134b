package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B05 (11013) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11013 extends RecordNode {
    public RecordType11013() {
        super(0x2B05, false);
    }
}
