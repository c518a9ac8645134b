package com.aspose.slides.internal.encryption;

/**
 * A SheetProperties record (type 0x0414) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType1044 extends RecordNode {
    public RecordType1044() {
        super(0x0414, true);
    }
}
