package com.aspose.slides.internal.encryption;

/**
 * A TimeSequenceData record (type 0xF141) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61761 extends RecordNode {
    public RecordType61761() {
        super(0xF141, false);
    }
}
