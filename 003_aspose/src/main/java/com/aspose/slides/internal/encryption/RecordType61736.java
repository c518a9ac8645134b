package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF128 (61736) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61736 extends RecordNode {
    public RecordType61736() {
        super(0xF128, false);
    }
}
