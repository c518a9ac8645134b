package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x36B2 (14002) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType14002 extends RecordNode {
    public RecordType14002() {
        super(0x36B2, false);
    }
}
