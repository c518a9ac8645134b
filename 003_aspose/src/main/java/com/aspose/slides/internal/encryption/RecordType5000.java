package com.aspose.slides.internal.encryption;

/**
 * A ProgTags record (type 0x1388) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType5000 extends RecordNode {
    public RecordType5000() {
        super(0x1388, true);
    }
}
