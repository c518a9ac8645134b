package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2EE7 (12007) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType12007 extends RecordNode {
    public RecordType12007() {
        super(0x2EE7, false);
    }
}
