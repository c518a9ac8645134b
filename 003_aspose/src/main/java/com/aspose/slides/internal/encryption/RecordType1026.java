package com.aspose.slides.internal.encryption;

/**
 * A Summary record (type 0x0402) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1026 extends RecordNode {
    public RecordType1026() {
        super(0x0402, true);
    }
}
