package com.aspose.slides.internal.encryption;

/**
 * A SorterViewInfo record (type 0x0408) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType1032 extends RecordNode {
    public RecordType1032() {
        super(0x0408, true);
    }
}
