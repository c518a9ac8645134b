package com.aspose.slides.internal.encryption;

/**
 * A TimeAnimationValue record (type 0xF143) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61763 extends RecordNode {
    public RecordType61763() {
        super(0xF143, false);
    }
}
