package com.aspose.slides.internal.encryption;

/**
 * A SlideViewInfo record (type 0x03FA) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType1018 extends RecordNode {
    public RecordType1018() {
        super(0x03FA, true);
    }
}
