package com.aspose.slides.internal.encryption;

/**
 * A TimeColorBehavior record (type 0xF135) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61749 extends RecordNode {
    public RecordType61749() {
        super(0xF135, false);
    }
}
