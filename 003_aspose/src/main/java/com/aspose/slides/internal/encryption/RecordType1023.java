package com.aspose.slides.internal.encryption;

/**
 * A VBAInfo record (type 0x03FF) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1023 extends RecordNode {
    public RecordType1023() {
        super(0x03FF, true);
    }
}
