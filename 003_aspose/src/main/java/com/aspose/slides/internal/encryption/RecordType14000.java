package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x36B0 (14000) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType14000 extends RecordNode {
    public RecordType14000() {
        super(0x36B0, false);
    }
}
