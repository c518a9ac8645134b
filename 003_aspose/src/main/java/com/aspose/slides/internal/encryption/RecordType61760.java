package com.aspose.slides.internal.encryption;

/**
 * A TimeIterateData record (type 0xF140) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61760 extends RecordNode {
    public RecordType61760() {
        super(0xF140, false);
    }
}
