package com.aspose.slides.internal.encryption;

/**
 * A Comment2000Summary record (type 0x2EE4) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType12004 extends RecordNode {
    public RecordType12004() {
        super(0x2EE4, true);
    }
}
