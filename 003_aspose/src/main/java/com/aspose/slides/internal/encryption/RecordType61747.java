package com.aspose.slides.internal.encryption;

/**
 * A TimeBehavior record (type 0xF133) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61747 extends RecordNode {
    public RecordType61747() {
        super(0xF133, false);
    }
}
