package com.aspose.slides.internal.encryption;

/**
 * A TimeRotationBehavior record (type 0xF138) as the record factory creates it; a new one is an
 * atom whose body is kept as read.
 */
public class RecordType61752 extends RecordNode {
    public RecordType61752() {
        super(0xF138, false);
    }
}
