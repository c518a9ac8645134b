package com.aspose.slides.internal.encryption;

/**
 * An OutlineViewInfo record (type 0x0407) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType1031 extends RecordNode {
    public RecordType1031() {
        super(0x0407, true);
    }
}
