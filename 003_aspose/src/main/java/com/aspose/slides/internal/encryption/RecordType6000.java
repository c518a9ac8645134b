package com.aspose.slides.internal.encryption;

/**
 * A PrintOptions record (type 0x1770) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType6000 extends RecordNode {
    public RecordType6000() {
        super(0x1770, false);
    }
}
