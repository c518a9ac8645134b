package com.aspose.slides.internal.encryption;

/**
 * A TimeAnimateBehavior record (type 0xF134) as the record factory creates it; a new one is an
 * atom whose body is kept as read.
 */
public class RecordType61748 extends RecordNode {
    public RecordType61748() {
        super(0xF134, false);
    }
}
