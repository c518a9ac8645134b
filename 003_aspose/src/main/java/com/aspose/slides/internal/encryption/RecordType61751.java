package com.aspose.slides.internal.encryption;

/**
 * A TimeMotionBehavior record (type 0xF137) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61751 extends RecordNode {
    public RecordType61751() {
        super(0xF137, false);
    }
}
