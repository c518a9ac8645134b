package com.aspose.slides.internal.encryption;

/**
 * A SlideListWithText record (type 0x0FF0) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType4080 extends RecordNode {
    public RecordType4080() {
        super(0x0FF0, true);
    }
}
