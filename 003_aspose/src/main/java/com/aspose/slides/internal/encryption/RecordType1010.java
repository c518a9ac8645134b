package com.aspose.slides.internal.encryption;

/**
 * An Environment record (type 0x03F2) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1010 extends RecordNode {
    public RecordType1010() {
        super(0x03F2, true);
    }
}
