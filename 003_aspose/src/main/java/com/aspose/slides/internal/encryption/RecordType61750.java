package com.aspose.slides.internal.encryption;

/**
 * A TimeEffectBehavior record (type 0xF136) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61750 extends RecordNode {
    public RecordType61750() {
        super(0xF136, false);
    }
}
