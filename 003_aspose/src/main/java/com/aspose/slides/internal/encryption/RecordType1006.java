package com.aspose.slides.internal.encryption;

/**
 * A Slide record (type 0x03EE) as the record factory creates it; a new one is a container of child
 * records.
 */
public class RecordType1006 extends RecordNode {
    public RecordType1006() {
        super(0x03EE, true);
    }
}
