package com.aspose.slides.internal.encryption;

/**
 * A RegroupItems record (type 0xF118) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType61720 extends RecordNode {
    public RecordType61720() {
        super(0xF118, true);
    }
}
