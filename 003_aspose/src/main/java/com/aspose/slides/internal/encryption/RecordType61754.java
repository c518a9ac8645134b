package com.aspose.slides.internal.encryption;

/**
 * A TimeSetBehavior record (type 0xF13A) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61754 extends RecordNode {
    public RecordType61754() {
        super(0xF13A, false);
    }
}
