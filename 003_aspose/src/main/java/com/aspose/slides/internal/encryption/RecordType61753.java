package com.aspose.slides.internal.encryption;

/**
 * A TimeScaleBehavior record (type 0xF139) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61753 extends RecordNode {
    public RecordType61753() {
        super(0xF139, false);
    }
}
