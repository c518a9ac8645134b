package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B01 (11009) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11009 extends RecordNode {
    public RecordType11009() {
        super(0x2B01, false);
    }
}
