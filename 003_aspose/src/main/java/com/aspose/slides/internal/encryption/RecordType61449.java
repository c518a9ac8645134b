package com.aspose.slides.internal.encryption;

/**
 * A GroupShapeRecord record (type 0xF009) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61449 extends RecordNode {
    public RecordType61449() {
        super(0xF009, false);
    }
}
