package com.aspose.slides.internal.encryption;

/**
 * A MainMaster record (type 0x03F8) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1016 extends RecordNode {
    public RecordType1016() {
        super(0x03F8, true);
    }
}
