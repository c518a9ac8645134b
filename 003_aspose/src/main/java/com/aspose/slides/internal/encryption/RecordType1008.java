package com.aspose.slides.internal.encryption;

/**
 * A Notes record (type 0x03F0) as the record factory creates it; a new one is a container of child
 * records.
 */
public class RecordType1008 extends RecordNode {
    public RecordType1008() {
        super(0x03F0, true);
    }
}
