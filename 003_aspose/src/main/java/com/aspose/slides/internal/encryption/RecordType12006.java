package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2EE6 (12006) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType12006 extends RecordNode {
    public RecordType12006() {
        super(0x2EE6, false);
    }
}
