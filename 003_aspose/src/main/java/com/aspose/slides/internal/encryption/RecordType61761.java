package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF141 (61761) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61761 extends RecordNode {
    public RecordType61761() {
        super(0xF141, false);
    }
}
