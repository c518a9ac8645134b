package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x36B1 (14001) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType14001 extends RecordNode {
    public RecordType14001() {
        super(0x36B1, false);
    }
}
