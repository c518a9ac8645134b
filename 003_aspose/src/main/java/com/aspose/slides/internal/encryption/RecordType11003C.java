package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2AFB (11003) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11003C extends RecordNode {
    public RecordType11003C() {
        super(0x2AFB, false);
    }
}
