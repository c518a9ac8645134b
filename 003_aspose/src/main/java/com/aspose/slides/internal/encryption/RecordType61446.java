package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF006 (61446) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61446 extends RecordNode {
    public RecordType61446() {
        super(0xF006, false);
    }
}
