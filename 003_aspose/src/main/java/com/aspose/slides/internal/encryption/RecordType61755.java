package com.aspose.slides.internal.encryption;

/**
 * A TimeCommandBehavior record (type 0xF13B) as the record factory creates it; a new one is an
 * atom whose body is kept as read.
 */
public class RecordType61755 extends RecordNode {
    public RecordType61755() {
        super(0xF13B, false);
    }
}
